// Stand-in for Minecraft's ServerTask.
package net.minecraft;

public class class_3738 implements Runnable {
    private final int field_16575;
    private final Runnable field_16574;

    public class_3738(int creationTicks, Runnable runnable) {
        this.field_16575 = creationTicks;
        this.field_16574 = runnable;
    }

    public void run() { field_16574.run(); }
}
