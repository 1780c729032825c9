// Stand-in for Minecraft's ArmorItem: an armor item.
package net.minecraft.world.item;

import net.minecraft.core.*;

/**
 * Its Type holds only HELMET, unlike Minecraft's, which also lists the other armor slots.
 */
public class ArmorItem extends Item {
	private final Holder<ArmorMaterial> material;

	public ArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
		super(properties);
		this.material = material;
	}

	public Holder<ArmorMaterial> getMaterial() {
		return material;
	}

	public enum Type {
		HELMET;

		public int getDurability(int multiplier) {
			return 11 * multiplier;
		}
	}
}
