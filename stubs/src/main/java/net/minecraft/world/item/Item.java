// Stand-in for Minecraft's Item: an item type with its durability.
package net.minecraft.world.item;

import net.minecraft.world.level.*;

public class Item implements ItemLike {
	final int maxDamage;

	public Item(Item.Properties properties) {
		this.maxDamage = properties.maxDamage;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public static class Properties {
		private int maxDamage;

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			return this;
		}
	}
}
