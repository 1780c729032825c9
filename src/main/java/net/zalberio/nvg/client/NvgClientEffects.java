/*
 * Plays the local on/off sound and switches the goggles post-processing shader; the key handler
 * calls enableShader directly to reload the shader on later ticks.
 */
package net.zalberio.nvg.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class NvgClientEffects {

	private static final ResourceLocation NVG_ON_SOUND = ResourceLocation.fromNamespaceAndPath("nvg", "nvg_on");
	private static final ResourceLocation NVG_OFF_SOUND = ResourceLocation.fromNamespaceAndPath("nvg", "nvg_off");

	private static final ResourceLocation NVG_SHADER =
		ResourceLocation.fromNamespaceAndPath("nvg", "shaders/post/nvg.json");

	private NvgClientEffects() {}

	/**
	 * Does nothing without a player or level; a sound id absent from the registry only skips the
	 * sound, and the shader is still switched.
	 */
	public static void handleToggle(boolean enabled, boolean playSound) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null) return;

		ClientLevel level = mc.level;
		if (level == null) return;

		if (playSound) {
			SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(enabled ? NVG_ON_SOUND : NVG_OFF_SOUND);
			if (sound != null) {
				level.playLocalSound(
					mc.player.getX(),
					mc.player.getY(),
					mc.player.getZ(),
					sound,
					SoundSource.PLAYERS,
					1.0F,
					1.0F,
					false
				);
			}
		}

		if (enabled) {
			enableShader(mc);
		} else {
			disableShader(mc);
		}
	}

	public static void enableShader(Minecraft mc) {
		// Any active post effect, the goggles shader included, is shut down before loading, so
		// repeated calls replace it rather than stacking.
		mc.gameRenderer.shutdownEffect();
		mc.gameRenderer.loadEffect(NVG_SHADER);
	}

	public static void disableShader(Minecraft mc) {
		mc.gameRenderer.shutdownEffect();
	}
}
