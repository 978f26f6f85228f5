// Stand-in for Minecraft's EntityDimensions.
package net.minecraft;

public record class_4048(float comp_2185, float comp_2186) {
    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height); }
    public class_238 method_30757(class_243 pos) { return new class_238(pos.field_1352 - comp_2185 / 2, pos.field_1351, pos.field_1350 - comp_2185 / 2, pos.field_1352 + comp_2185 / 2, pos.field_1351 + comp_2186, pos.field_1350 + comp_2185 / 2); }
}
