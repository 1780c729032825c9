/*
 * GeckoLib armor renderer for the goggles helmet, built on its model class; it sets up the eight
 * armor bones itself and draws with a translucent entity render type.
 */
package net.zalberio.nvg.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.zalberio.nvg.item.NightVisionGooglesItem;
import net.zalberio.nvg.item.model.NightVisionGooglesModel;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class NightVisionGooglesArmorRenderer extends GeoArmorRenderer<NightVisionGooglesItem> {

	public NightVisionGooglesArmorRenderer() {
		super(new NightVisionGooglesModel());
		// Only the head bone is given a name; the seven body, arm, leg and boot bones are created
		// unnamed and without a parent.
		this.head = new GeoBone(null, "armorHead", false, 0.0, false, false);
		this.body = new GeoBone(null, "", false, 0.0, false, false);
		this.rightArm = new GeoBone(null, "", false, 0.0, false, false);
		this.leftArm = new GeoBone(null, "", false, 0.0, false, false);
		this.rightLeg = new GeoBone(null, "", false, 0.0, false, false);
		this.leftLeg = new GeoBone(null, "", false, 0.0, false, false);
		this.rightBoot = new GeoBone(null, "", false, 0.0, false, false);
		this.leftBoot = new GeoBone(null, "", false, 0.0, false, false);
	}

	@Override
	public RenderType getRenderType(NightVisionGooglesItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is ignored; the texture comes from the model for this animatable,
		// and the translucent type lets alpha in that texture blend.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
