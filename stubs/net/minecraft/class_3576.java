// Stand-in for Minecraft's EmptyFluid.
package net.minecraft;

public class class_3576 extends class_3611 {}
