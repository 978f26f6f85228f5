package torraro.colourful_portals.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_5574;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * The server world's list of the entities it ticks.
 */
@Mixin(class_3218.class)
public interface ServerWorldAccessor {
    @Accessor("field_26934")
    class_5574<class_1297> getEntityList();
}
