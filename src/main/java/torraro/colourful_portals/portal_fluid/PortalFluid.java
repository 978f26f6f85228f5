/*
 * Defines portal fluid as a fluid that never moves. Both form getters return this, so the still
 * and the flowing fluid are one object. Flow speed 0 and a level drop of 8 per block mean a full
 * block reaches no neighbour. Every state reports itself still at level 8 and becomes the portal
 * fluid block's default state, so the world holds only one form of it.
 */
package torraro.colourful_portals.portal_fluid;

import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

import torraro.colourful_portals.ColourfulPortalsMod;

/**
 * A still fluid: it is its own still and flowing form, always full, and flows no distance, so it
 * never spreads.
 */
public class PortalFluid extends class_3609 {
    @Override
    public class_3611 method_15750() {
        return this;
    }

    @Override
    public class_3611 method_15751() {
        return this;
    }

    /**
     * Returns false, so portal fluid never forms new fluid of its own.
     */
    @Override
    protected boolean method_15737(class_1937 world) {
        return false;
    }

    /**
     * Left empty, so nothing happens before this fluid replaces a block.
     */
    @Override
    protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
    }

    /**
     * Works together with the 8 below: no flow distance, and a full level 8 lost per block, gives
     * 8 - 8 = 0 at any neighbour.
     */
    @Override
    protected int method_15733(class_4538 world) {
        return 0;
    }

    @Override
    protected int method_15739(class_4538 world) {
        return 8;
    }

    @Override
    public class_1792 method_15774() {
        return ColourfulPortalsMod.PORTAL_FLUID_BUCKET_ITEM;
    }

    /**
     * Returns false for every fluid and direction, so nothing takes this fluid's place.
     */
    @Override
    protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
        return false;
    }

    @Override
    public int method_15789(class_4538 world) {
        return 5;
    }

    @Override
    protected float method_15784() {
        return 100.0f;
    }

    @Override
    protected class_2680 method_15790(class_3610 state) {
        return ColourfulPortalsMod.PORTAL_FLUID_BLOCK.method_9564();
    }

    /**
     * Every state is still and at full level 8, matching the single block state returned above.
     */
    @Override
    public boolean method_15793(class_3610 state) {
        return true;
    }

    @Override
    public int method_15779(class_3610 state) {
        return 8;
    }
}
