// Stand-in for Minecraft's ParticleType.
package net.minecraft;

public abstract class class_2396<T> {}
