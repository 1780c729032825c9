/*
 * Helmet-type armor item drawn through GeckoLib. It builds its own armor material, so equipping it
 * plays nvg_equip. It gives GeckoLib a render provider that makes a
 * NightVisionGooglesArmorRenderer the first time one is asked for and reuses it after that. No
 * animation controllers are registered, so the cache from GeckoLibUtil holds only the per-item
 * state that GeckoLib asks for through getAnimatableInstanceCache.
 */
package net.zalberio.nvg.item;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.zalberio.nvg.client.renderer.NightVisionGooglesArmorRenderer;
import net.zalberio.nvg.init.NvgModSounds;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class NightVisionGooglesItem extends ArmorItem implements GeoItem {
	/**
	 * The goggles' own material, so putting them on plays nvg_equip.
	 */
	private static final Holder<ArmorMaterial> MATERIAL = Holder.direct(new ArmorMaterial(Map.of(ArmorItem.Type.HELMET, 1), 9, NvgModSounds.NVG_EQUIP, () -> Ingredient.EMPTY, List.of(), 0.0F, 0.0F));
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public NightVisionGooglesItem(ArmorItem.Type type, Item.Properties properties) {
		super(MATERIAL, type, properties);
	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		consumer.accept(new GeoRenderProvider() {
			private NightVisionGooglesArmorRenderer renderer;

			@Override
			public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(T livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<T> original) {
				// The renderer is made lazily and kept for the provider's life, so every entity
				// and stack drawn through this provider shares one renderer.
				if (this.renderer == null)
					this.renderer = new NightVisionGooglesArmorRenderer();
				return this.renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
