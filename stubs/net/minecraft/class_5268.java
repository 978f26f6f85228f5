// Stand-in for Minecraft's ServerWorldProperties: the level that level components attach to.
package net.minecraft;

public interface class_5268 {
}
