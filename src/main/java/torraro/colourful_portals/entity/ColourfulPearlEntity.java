package torraro.colourful_portals.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

import torraro.colourful_portals.ColourfulPortalsMod;
import torraro.colourful_portals.util.TeleportHelper;
import torraro.colourful_portals.util.TeleportParticleHelper;

/**
 * A thrown colourful pearl. On impact the entity it hits, or else its thrower, is sent to a random
 * place, unless its type is in COLOURFUL_PEARL_NOT_TELEPORTABLE; then the pearl is gone.
 */
public class ColourfulPearlEntity extends class_3857 {
    public ColourfulPearlEntity(class_1299<? extends ColourfulPearlEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected class_1792 method_16942() {
        return ColourfulPortalsMod.COLOURFUL_PEARL_ITEM;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        class_1297 target = hitResult instanceof class_3966 entityHit ? entityHit.method_17782() : method_24921();
        if (target != null && !target.method_5864().method_20210(ColourfulPortalsMod.COLOURFUL_PEARL_NOT_TELEPORTABLE)) {
            // The sound and the teleport happen on the server; the particles on either side.
            if (method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_45445(null, target.method_24515(), ColourfulPortalsMod.TELEPORT_AWAY_SOUND, class_3419.field_15254, 1.0f, 1.0f);
                TeleportHelper.markForTeleport(target, target.method_19538().method_46409(), serverWorld);
            }
            TeleportParticleHelper.spawnTeleportationParticles(target, method_37908());
        }
        method_31472();
    }
}
