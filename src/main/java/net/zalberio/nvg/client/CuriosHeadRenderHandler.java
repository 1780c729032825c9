/*
 * Makes goggles worn through Curios show on the player model: before each player render, when
 * Curios is loaded and the vanilla head slot is empty, it puts a copy of the equipped goggles
 * helmet into that slot, then puts the slot back after rendering. Two maps keyed by player UUID
 * link the Pre and Post events, and Post acts only when Pre recorded an injection.
 */
package net.zalberio.nvg.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.zalberio.nvg.compat.CuriosCompat;
import net.zalberio.nvg.init.NvgModItems;

@EventBusSubscriber(modid = "nvg", value = Dist.CLIENT)
public class CuriosHeadRenderHandler {

	private static final Map<UUID, ItemStack> ORIGINAL_HEAD = new HashMap<>();
	private static final Map<UUID, Boolean> INJECTED = new HashMap<>();

	@SubscribeEvent
	public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
		Player player = event.getEntity();

		if (!CuriosCompat.isLoaded()) return;

		ItemStack vanillaHead =
				player.getItemBySlot(EquipmentSlot.HEAD);

		// A real helmet is never replaced, so the saved original is always an empty stack.
		if (!vanillaHead.isEmpty()) {
			return;
		}

		ItemStack curiosHead =
				CuriosCompat.getHeadEquippedItem(
						player,
						NvgModItems.NIGHT_VISION_GOGGLES_HELMET.get()
				);

		if (curiosHead.isEmpty()) return;

		UUID id = player.getUUID();

		ORIGINAL_HEAD.put(id, vanillaHead.copy());
		INJECTED.put(id, true);

		player.setItemSlot(EquipmentSlot.HEAD, curiosHead.copy());
	}

	@SubscribeEvent
	public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
		Player player = event.getEntity();
		UUID id = player.getUUID();

		// Removing the entries makes each injection undo at most once; a missing entry yields
		// null, which fails the check.
		if (!Boolean.TRUE.equals(INJECTED.remove(id))) return;

		ItemStack original = ORIGINAL_HEAD.remove(id);

		player.setItemSlot(
				EquipmentSlot.HEAD,
				original == null ? ItemStack.EMPTY : original
		);
	}
}
