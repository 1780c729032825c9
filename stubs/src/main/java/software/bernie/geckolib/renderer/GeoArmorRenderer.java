// Stand-in for GeckoLib's GeoArmorRenderer: prints what it draws.
package software.bernie.geckolib.renderer;

import java.util.stream.*;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.model.*;

/**
 * Draws nothing: render prints the render type and the non-empty bone names, and all eight bone
 * fields must be set first, where GeckoLib draws the model.
 */
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel {
	private final GeoModel<T> model;
	protected GeoBone head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot;

	public GeoArmorRenderer(GeoModel<T> model) {
		this.model = model;
	}

	public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.armorCutoutNoCull(texture);
	}

	public ResourceLocation getTextureLocation(T animatable) {
		return model.getTextureResource(animatable);
	}

	@SuppressWarnings("unchecked")
	public void render(ItemStack stack) {
		T animatable = (T) stack.getItem();
		String bones = Stream.of(head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot).map(GeoBone::getName).filter(name -> !name.isEmpty()).collect(Collectors.joining(" "));
		System.out.println("draw " + getRenderType(animatable, getTextureLocation(animatable), null, 0.0F) + " bones " + bones);
	}
}
