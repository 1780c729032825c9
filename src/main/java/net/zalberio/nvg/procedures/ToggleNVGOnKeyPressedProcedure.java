/*
 * Toggles a per-entity nvg_enabled flag in the NvgModVariables capability, but only when the head
 * slot holds NIGHT_VISION_GOGGLES_HELMET; otherwise the call does nothing. Switching on stores
 * true, syncs it, adds a MobEffectInstance, plays nvg:nvg_on and may load the nvg.json post
 * shader. Switching off stores false, syncs it, removes that effect, plays nvg:nvg_off and calls
 * m_109086_ when m_109149_ is non-null.
 */
package net.zalberio.nvg.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalberio.nvg.configuration.NvgConfigConfiguration;
import net.zalberio.nvg.init.NvgModItems;
import net.zalberio.nvg.network.NvgModVariables;

public class ToggleNVGOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean exists = false;
		// Entities that are not LivingEntity use ItemStack.f_41583_ in place of a head slot, and
		// the check compares that stack's item.
		exists = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_41720_() == NvgModItems.NIGHT_VISION_GOGGLES_HELMET.get());
		// Toggles night vision only while the goggles are worn on the head
		if (exists && !(entity.getCapability(NvgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NvgModVariables.PlayerVariables()).nvg_enabled)) {
			{
				// With no capability attached, the condition reads nvg_enabled from a new
				// PlayerVariables, and ifPresent skips both the write and the sync.
				boolean _setval = true;
				entity.getCapability(NvgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.nvg_enabled = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 2147483647, 1, false, false));
			// Sound and shader steps need world.m_5776_() true, the opposite of the check guarding
			// the effect.
			if (world.m_5776_()) {
				if (world instanceof Level _level) {
					_level.m_7785_(x, y, z,
							(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("nvg:nvg_on")), SoundSource.NEUTRAL, 1, 1, false);
				}
				// A shader loads only when m_109149_() is null and OVERLAY is enabled.
				if (Minecraft.m_91087_().f_91063_.m_109149_() == null && (boolean) NvgConfigConfiguration.OVERLAY.get()) {
					Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/nvg.json"));
				}
			}
		} else if (exists && (entity.getCapability(NvgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NvgModVariables.PlayerVariables()).nvg_enabled)) {
			{
				boolean _setval = false;
				entity.getCapability(NvgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.nvg_enabled = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Unlike the add, removal is not gated on m_5776_().
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (world.m_5776_()) {
				if (world instanceof Level _level) {
					_level.m_7785_(x, y, z,
							(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("nvg:nvg_off")), SoundSource.NEUTRAL, 1, 1, false);
				}
				// Runs whether or not OVERLAY is set.
				if (Minecraft.m_91087_().f_91063_.m_109149_() != null) {
					Minecraft.m_91087_().f_91063_.m_109086_();
				}
			}
		}
	}
}
