/*
 * Spawns 64 particles around an entity, each starting at a random point of a 0.25 by 0.25 box at
 * the entity's position. That point is shifted by a random offset sized to the entity's bounding
 * box. Each particle gets the negated offset as its motion, so it heads back toward the entity.
 */
package torraro.colourful_portals.util;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_4048;

import org.joml.Random;
import org.joml.Vector3f;

public class TeleportParticleHelper {
    private static final Random random = new Random();
    
    public static void spawnTeleportationParticles(class_1297 entity, class_1937 world) {
        for (int i = 0; i < 64; i++) {
            class_238 box = entity.method_5829();

            // Random offset scaled by the entity's bounding box, using cube roots to push it outwards
            float xOffset = (float) (AdditionalMath.root(random.nextFloat() * 2 - 1, 3) / 2 * box.method_17939() * 2);
            float yOffset = (float) (AdditionalMath.root(random.nextFloat(), 3) * box.method_17940() * 2);
            float zOffset = (float) (AdditionalMath.root(random.nextFloat() * 2 - 1, 3) / 2 * box.method_17941() * 2);

            Vector3f offset = new Vector3f(xOffset, yOffset, zOffset);
            class_4048 dimensions = class_4048.method_18385(0.25f, 0.25f);
            Vector3f endPos = randomInside(dimensions.method_30757(entity.method_19538())).add(offset);

            world.method_8406(class_2398.field_11214, endPos.x, endPos.y, endPos.z, -offset.x, -offset.y, -offset.z);
        }
    }
    
    private static Vector3f randomInside(class_238 box) {
        return box.method_61125().method_46409().add(
                (float) box.method_17939() * random.nextFloat(),
                (float) box.method_17940() * random.nextFloat(),
                (float) box.method_17941() * random.nextFloat()
        );
    }
}
