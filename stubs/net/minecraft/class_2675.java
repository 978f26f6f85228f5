// Stand-in for Minecraft's ParticleS2CPacket.
package net.minecraft;

public record class_2675(class_2394 field_12259, boolean field_12254, double field_12258, double field_12257, double field_12256,
        float field_12255, float field_12252, float field_12251, float field_12260, int field_12253) implements class_2596<Object> {}
