/*
 * Looks up an item in an entity's Curios slots and answers ItemStack.EMPTY or false when Curios is
 * not loaded or the entity has no Curios inventory.
 */
package net.zalberio.nvg.compat;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Curios is optional: its classes are only reached after isLoaded() says it is there.
 */
public class CuriosCompat {

	public static boolean isLoaded() {
		return ModList.get().isLoaded("curios");
	}

	public static ItemStack getHeadEquippedItem(LivingEntity entity, Item item) {
		if (!isLoaded()) return ItemStack.EMPTY;
		// Only the first match is checked, so if that copy sits outside the "head" slot the result
		// is empty, even when another copy is in a head slot.
		return CuriosApi.getCuriosInventory(entity)
				.flatMap(handler -> handler.findFirstCurio(item))
				.filter(result -> "head".equals(result.slotContext().identifier()))
				.map(SlotResult::stack)
				.orElse(ItemStack.EMPTY);
	}

	public static boolean hasEquippedItem(LivingEntity entity, Item item) {
		return isLoaded() && CuriosApi.getCuriosInventory(entity).map(handler -> handler.isEquipped(item)).orElse(false);
	}
}
