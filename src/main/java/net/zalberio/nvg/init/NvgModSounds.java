/*
 * Registers the mod's three sound events in a deferred register under the "nvg" namespace; the
 * nvg_on and nvg_off ids match the ones the client effects class looks up in the sound registry.
 */
package net.zalberio.nvg.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NvgModSounds {
	/**
	 * Each event is variable-range, so its audible distance follows the volume it is played at
	 * rather than a fixed range.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "nvg");
	
	/// Equipping NVG
	public static final DeferredHolder<SoundEvent, SoundEvent> NVG_EQUIP = REGISTRY.register("nvg_equip",
		() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("nvg", "nvg_equip")));

	/// Switching NVG off
	public static final DeferredHolder<SoundEvent, SoundEvent> NVG_OFF = REGISTRY.register("nvg_off",
		() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("nvg", "nvg_off")));

	/// Switching NVG on
	public static final DeferredHolder<SoundEvent, SoundEvent> NVG_ON = REGISTRY.register("nvg_on",
		() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("nvg", "nvg_on")));
}
