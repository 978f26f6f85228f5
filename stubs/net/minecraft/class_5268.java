// Stand-in for Minecraft's ServerWorldProperties.
package net.minecraft;

public interface class_5268 {}
