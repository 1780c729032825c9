// Stand-in for Minecraft's LivingEntity: equipment and effects.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
	public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();

	public LivingEntity(Level level, UUID uuid) {
		super(level, uuid);
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
		if (!level().isClientSide() && stack.getItem() instanceof ArmorItem armor) {
			System.out.println("sound " + armor.getMaterial().value().equipSound().value().getLocation());
		}
	}

	/**
	 * This stub always returns true and replaces any current instance, while Minecraft can refuse
	 * the effect or merge it with the one already present.
	 */
	public boolean addEffect(MobEffectInstance effect) {
		effects.put(effect.getEffect(), effect);
		System.out.println("effect " + effect.getEffect().value() + " " + effect.getDuration());
		return true;
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		if (effects.remove(effect) == null) {
			return false;
		}
		System.out.println("effect " + effect.value() + " removed");
		return true;
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return effects.get(effect);
	}

	@Override
	public void tick() {
		super.tick();
		effects.values().removeIf(effect -> !effect.tick());
	}
}
