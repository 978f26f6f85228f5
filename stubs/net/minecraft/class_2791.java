// Stand-in for Minecraft's Chunk.
package net.minecraft;

public record class_2791(class_1937 world, int chunkX, int chunkZ) {
    /**
     * Ignores the heightmap type and scans blocks for any non-air, unlike Minecraft's stored
     * per-type heightmaps.
     */
    public int method_12005(class_2902.class_2903 type, int x, int z) {
        int bottom = world.method_31607();
        for (int y = bottom + world.method_8597().comp_652() - 1; y >= bottom; y--) {
            if (!world.method_8320(new class_2338(chunkX * 16 + x, y, chunkZ * 16 + z)).method_26215()) { return y; }
        }
        return bottom - 1;
    }
}
