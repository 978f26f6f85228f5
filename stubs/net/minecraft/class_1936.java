// Stand-in for Minecraft's WorldAccess.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538 {
    void method_39279(class_2338 pos, class_2248 block, int delay);
    class_6756<class_2248> method_8397();
    class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative);
    void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ);
    MinecraftServer method_8503();
}
