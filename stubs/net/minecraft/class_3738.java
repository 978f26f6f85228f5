// Stand-in for Minecraft's ServerTask.
package net.minecraft;

public class class_3738 implements Runnable {
    private final Runnable runnable;
    /**
     * Drops creationTicks, which Minecraft keeps.
     */
    public class_3738(int creationTicks, Runnable runnable) { this.runnable = runnable; }
    public void run() { runnable.run(); }
}
