/*
 * Registers a toggle key mapping and, on every client tick, reads F4, F5 and that key to send
 * messages to the server and keep the night-vision post shader loaded. Edge detection and
 * countdowns live in static fields shared across ticks; they all reset whenever there is no
 * player, so the next tick with a player counts as a fresh world join. The shader is reloaded on
 * each tick while F5 is held, and for a countdown of ticks after a join, after the synced flag
 * turns on, and after an F5 press or release. F4 sends a disable message and mutes the toggle key.
 */
package net.zalberio.nvg;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.zalberio.nvg.client.NvgClientEffects;
import net.zalberio.nvg.network.NvgModMessages;
import net.zalberio.nvg.network.NvgModVariables;

@EventBusSubscriber(modid = "nvg", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NVGKeyHandler {

	public static final KeyMapping NVG_KEY = new KeyMapping("key.nvg.toggle", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, 78, "key.categories.nvg");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(NVG_KEY);
	}

	@EventBusSubscriber(modid = "nvg", value = Dist.CLIENT)
	public static class ForgeEvents {

		/**
		 * Each "WasDown" flag holds last tick's key state, so an action fires only on the tick a
		 * key goes down, not on every tick it is held.
		 */
		private static boolean f4WasDown = false;
		private static boolean f5WasDown = false;
		private static boolean nvgKeyWasDown = false;
		private static boolean hadPlayerLastTick = false;
		private static boolean lastKnownNvgEnabled = false;
		private static int restoreShaderTicks = 0;
		private static int suppressToggleTicks = 0;

		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			Minecraft mc = Minecraft.getInstance();

			if (mc.player == null) {
				f4WasDown = false;
				f5WasDown = false;
				nvgKeyWasDown = false;
				hadPlayerLastTick = false;
				lastKnownNvgEnabled = false;
				restoreShaderTicks = 0;
				suppressToggleTicks = 0;
				return;
			}

			boolean justJoinedWorld = !hadPlayerLastTick;
			hadPlayerLastTick = true;

			long window = mc.getWindow().getWindow();

			// GLFW key codes for F4 and F5
			boolean f4Down = InputConstants.isKeyDown(window, 293);
			boolean f5Down = InputConstants.isKeyDown(window, 294);
			boolean nvgDown = NVG_KEY.isDown();

			NvgModVariables.PlayerVariables vars = mc.player.getData(NvgModVariables.PLAYER_VARIABLES);

			boolean nvgEnabled = vars.nvg_enabled;

			if (justJoinedWorld && nvgEnabled) {
				restoreShaderTicks = 20;
			}

			if (nvgEnabled && !lastKnownNvgEnabled) {
				restoreShaderTicks = Math.max(restoreShaderTicks, 20);
			}

			// Clearing here stops a pending countdown from reloading the shader after the flag is
			// turned off.
			if (!nvgEnabled) {
				restoreShaderTicks = 0;
			}

			lastKnownNvgEnabled = nvgEnabled;

			if (f4Down && !f4WasDown) {
				suppressToggleTicks = 8;
				NvgModMessages.sendToServer(
					new NvgModMessages.DisableNvgServerMessage()
				);
			}

			// Both edges of F5 arm a short countdown, which is kept only if it is longer than any
			// pending one.
			if (f5Down && !f5WasDown && nvgEnabled) {
				restoreShaderTicks = Math.max(restoreShaderTicks, 6);
			}

			if (!f5Down && f5WasDown && nvgEnabled) {
				restoreShaderTicks = Math.max(restoreShaderTicks, 6);
			}

			f4WasDown = f4Down;
			f5WasDown = f5Down;

			if (nvgEnabled) {
				if (f5Down) {
					NvgClientEffects.enableShader(mc);
				} else if (restoreShaderTicks > 0) {
					restoreShaderTicks--;
					NvgClientEffects.enableShader(mc);
				}
			}

			// While F4 is held, toggle presses are ignored, but the key state is still recorded so
			// releasing F4 does not fire a stale press.
			if (f4Down) {
				nvgKeyWasDown = nvgDown;
				return;
			}

			// This counter only decrements on ticks without F4 held, so the 8-tick mute starts
			// after F4 is released.
			if (suppressToggleTicks > 0) {
				suppressToggleTicks--;
				nvgKeyWasDown = nvgDown;
				return;
			}

			if (nvgDown && !nvgKeyWasDown) {
				NvgModMessages.sendToServer(
					new NvgModMessages.ToggleNvgServerMessage()
				);
			}

			nvgKeyWasDown = nvgDown;
		}
	}
}
