// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();
    public final class_3225 field_13974 = new class_3225();
    public class_3222(MinecraftServer server, class_3218 world) { super(world); }
    /**
     * Logs just the sound, not Minecraft's sound packet.
     */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { field_13987.sent.add(sound); }
}
