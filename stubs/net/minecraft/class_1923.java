// Stand-in for Minecraft's ChunkPos.
package net.minecraft;

public class class_1923 {
    public final int field_9181, field_9180;
    public class_1923(class_2338 pos) { field_9181 = class_4076.method_18675(pos.method_10263()); field_9180 = class_4076.method_18675(pos.method_10260()); }
}
