/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.zalberio.nvg.item;

import net.minecraft.world.item.Item;

public class InfraredFilterItem extends Item {
	public InfraredFilterItem() {
		super(new Item.Properties());
	}
}
