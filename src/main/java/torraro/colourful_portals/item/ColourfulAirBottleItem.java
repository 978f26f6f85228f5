package torraro.colourful_portals.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

/**
 * The block item of colourful air. Its colour component decides the colour it places
 * (ColourfulAirBlock.method_9605) and the colour its tooltip names (ColourfulAirBlock.method_9568).
 */
public class ColourfulAirBottleItem extends class_1747 {
    public ColourfulAirBottleItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
}
