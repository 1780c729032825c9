/*
 * Keeps night vision in step with the goggles on the server after each player tick. It turns the
 * mode off when the goggles are no longer worn, and while they stay on it reapplies the effect
 * every 20 ticks.
 */
package net.zalberio.nvg.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.zalberio.nvg.network.NvgModVariables;

@EventBusSubscriber(modid = "nvg")
public class ChenvgtickProcedure {

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Client-side ticks stop here, so state changes only happen on the server.
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}
		NvgModVariables.PlayerVariables vars = player.getData(NvgModVariables.PLAYER_VARIABLES);
		boolean hasGoggles = TogglenvgonkeyProcedure.hasNvgEquipped(player);
		if (!hasGoggles && vars.nvg_enabled) {
			// Returning here skips the refresh for a player whose mode was just switched off.
			TogglenvgonkeyProcedure.forceDisable(player, true);
			return;
		}
		// Refresh the effect once per second while the goggles are active
		if (hasGoggles && vars.nvg_enabled && player.tickCount % 20 == 0) {
			TogglenvgonkeyProcedure.applyNightVision(player);
		}
	}
}
