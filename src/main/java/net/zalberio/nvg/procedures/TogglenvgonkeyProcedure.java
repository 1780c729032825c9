/*
 * Handles the night-vision toggle key on the server and provides the helpers the tick handler
 * calls. A key press passes a forced-disable lock and a 4-tick debounce, both kept per player UUID
 * in static maps. It then switches the mode off, or switches it on only when the goggles are worn.
 * Enabling and disabling each store the flag, sync it, add or remove the effect and message the
 * client.
 */
package net.zalberio.nvg.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.zalberio.nvg.compat.CuriosCompat;
import net.zalberio.nvg.init.NvgModItems;
import net.zalberio.nvg.network.NvgModMessages;
import net.zalberio.nvg.network.NvgModVariables;

public class TogglenvgonkeyProcedure {

	/**
	 * Longer than the 20-tick refresh interval, so the effect is renewed well before it runs out.
	 */
	private static final int NIGHT_VISION_DURATION_TICKS = 340;
	private static final long F4_LOCK_TICKS = 10L;
	/**
	 * Game time of each player's last accepted toggle press.
	 */
	private static final Map<UUID, Long> LAST_TOGGLE_TICK = new HashMap<>();
	/**
	 * Game time until which each player's presses are ignored after a forced disable with fromF4
	 * set.
	 */
	private static final Map<UUID, Long> F4_LOCK_UNTIL_TICK = new HashMap<>();

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (!(entity instanceof ServerPlayer player)) {
			return;
		}
		long gameTime = player.level().getGameTime();
		UUID uuid = player.getUUID();
		// Ignore key presses while a forced disable lock is active; one set at a later game time, as
		// in a world left before, no longer holds.
		long lockUntil = F4_LOCK_UNTIL_TICK.getOrDefault(uuid, -1L);
		// For example, a lock set at tick 100 ends at 110, so a press at 105 is dropped (110 - 105
		// = 5 ≤ 10) and one at 110 goes through.
		if (gameTime < lockUntil && lockUntil - gameTime <= F4_LOCK_TICKS) {
			return;
		}
		// Debounce repeated toggles within a few ticks
		long lastToggle = LAST_TOGGLE_TICK.getOrDefault(uuid, -100L);
		// The default of -100 lets the first press through. For example, a press at tick 10 after
		// one at tick 7 is dropped (10 - 7 = 3 < 4). A press at a lower game time than the last
		// one, as in another world, is let through.
		if (gameTime >= lastToggle && gameTime - lastToggle < 4) {
			return;
		}
		// Recorded before the goggles check, so a press without goggles still starts the debounce
		// window.
		LAST_TOGGLE_TICK.put(uuid, gameTime);
		NvgModVariables.PlayerVariables vars = player.getData(NvgModVariables.PLAYER_VARIABLES);
		if (vars.nvg_enabled) {
			// Turning the mode off does not require the goggles to be worn.
			disableNvg(player, true);
			return;
		}
		if (!hasNvgEquipped(player)) {
			return;
		}
		enableNvg(player, true);
	}

	public static void forceDisable(ServerPlayer player, boolean playSound) {
		forceDisable(player, playSound, false);
	}

	public static void forceDisable(ServerPlayer player, boolean playSound, boolean fromF4) {
		NvgModVariables.PlayerVariables vars = player.getData(NvgModVariables.PLAYER_VARIABLES);
		if (fromF4) {
			long gameTime = player.level().getGameTime();
			// For example, a forced disable at tick 200 blocks presses until tick 210.
			long lockUntil = gameTime + F4_LOCK_TICKS;
			F4_LOCK_UNTIL_TICK.put(player.getUUID(), lockUntil);
		}
		// The lock above is set even when the mode is already off.
		if (!vars.nvg_enabled) {
			return;
		}
		disableNvg(player, playSound);
	}

	public static void applyNightVision(ServerPlayer player) {
		// Amplifier 0, not ambient, with no particles and no HUD icon.
		player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, NIGHT_VISION_DURATION_TICKS, 0, false, false, false));
	}

	public static boolean hasNvgEquipped(ServerPlayer player) {
		ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
		boolean vanillaHead = helmet.is(NvgModItems.NIGHT_VISION_GOGGLES_HELMET.get());
		// A helmet in either the armour slot or a Curios slot counts.
		boolean curiosHead = CuriosCompat.hasEquippedItem(player, NvgModItems.NIGHT_VISION_GOGGLES_HELMET.get());
		return vanillaHead || curiosHead;
	}

	private static void enableNvg(ServerPlayer player, boolean playSound) {
		NvgModVariables.PlayerVariables vars = player.getData(NvgModVariables.PLAYER_VARIABLES);
		vars.nvg_enabled = true;
		// The changed data is stored before the sync, so the client receives the new flag.
		player.setData(NvgModVariables.PLAYER_VARIABLES, vars);
		vars.syncPlayerVariables(player);

		applyNightVision(player);

		// Tells the client the new state and whether to play the toggle sound.
		NvgModMessages.sendToPlayer(player, new NvgModMessages.ToggleNvgClientMessage(true, playSound));
	}

	private static void disableNvg(ServerPlayer player, boolean playSound) {
		NvgModVariables.PlayerVariables vars = player.getData(NvgModVariables.PLAYER_VARIABLES);
		vars.nvg_enabled = false;
		player.setData(NvgModVariables.PLAYER_VARIABLES, vars);
		vars.syncPlayerVariables(player);

		// Removes the night vision effect right away instead of letting the refreshed effect run
		// out.
		player.removeEffect(MobEffects.NIGHT_VISION);

		NvgModMessages.sendToPlayer(player, new NvgModMessages.ToggleNvgClientMessage(false, playSound));
	}
}
