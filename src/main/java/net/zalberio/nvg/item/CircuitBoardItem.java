/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.zalberio.nvg.item;

import net.minecraft.world.item.Item;

public class CircuitBoardItem extends Item {
	public CircuitBoardItem() {
		super(new Item.Properties());
	}
}
