// Stand-in for Minecraft's NbtIntArray.
package net.minecraft;

public record class_2495(int[] field_11333) implements class_2520 {
    public byte method_10711() { return 11; }
    /**
     * Prints a plain Java array, not the SNBT text Minecraft gives.
     */
    public String toString() { return java.util.Arrays.toString(field_11333); }
}
