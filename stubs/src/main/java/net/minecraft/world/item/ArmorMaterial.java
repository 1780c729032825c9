// Stand-in for Minecraft's ArmorMaterial: an armor's material.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.crafting.*;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, int enchantmentValue, Holder<SoundEvent> equipSound, Supplier<Ingredient> repairIngredient, List<ArmorMaterial.Layer> layers, float toughness, float knockbackResistance) {
	/**
	 * Layer holds nothing in this stub, unlike Minecraft's armor texture layer.
	 */
	public static final class Layer {
	}
}
