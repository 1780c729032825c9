/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations in the nvg namespace for
 * the night vision goggles item; every getter ignores its argument, so all instances share the
 * same three assets.
 */
package net.zalberio.nvg.item.model;

import net.minecraft.resources.ResourceLocation;
import net.zalberio.nvg.item.NightVisionGooglesItem;

import software.bernie.geckolib.model.GeoModel;

public class NightVisionGooglesModel extends GeoModel<NightVisionGooglesItem> {
    @Override
    public ResourceLocation getAnimationResource(NightVisionGooglesItem animatable) {
        return ResourceLocation.parse("nvg:animations/gpnvg.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(NightVisionGooglesItem animatable) {
        return ResourceLocation.parse("nvg:geo/gpnvg.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(NightVisionGooglesItem animatable) {
        return ResourceLocation.parse("nvg:textures/item/nvg_texture.png");
    }
}
