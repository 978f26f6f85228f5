// Stand-in for Minecraft's ServerTickManager.
package net.minecraft;

public class class_8915 {
    public long method_54750() { return 50_000_000L; }
}
