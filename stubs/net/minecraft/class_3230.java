// Stand-in for Minecraft's ChunkTicketType.
package net.minecraft;

public class class_3230<T> {
    public static final class_3230<class_2338> field_19280 = new class_3230<>();
}
