// Stand-in for Minecraft's ItemStack: one item, or none.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Item item;

	public ItemStack(ItemLike item) {
		this.item = item == null ? null : item.asItem();
	}

	public boolean isEmpty() {
		return item == null;
	}

	/**
	 * This stub copies only the item, while Minecraft's copy also keeps the count and components.
	 */
	public ItemStack copy() {
		return new ItemStack(item);
	}

	public boolean is(Item item) {
		return this.item == item;
	}

	public Item getItem() {
		return item;
	}

	public int getMaxDamage() {
		return item.maxDamage;
	}

	@Override
	public String toString() {
		return isEmpty() ? "none" : String.valueOf(BuiltInRegistries.ITEM.getKey(item));
	}
}
