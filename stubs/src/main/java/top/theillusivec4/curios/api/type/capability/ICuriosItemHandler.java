// Stand-in for Curios' ICuriosItemHandler: an entity's curio slots.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;

public class ICuriosItemHandler {
	private final LivingEntity entity;
	private final List<SlotResult> slots = new ArrayList<>();

	public ICuriosItemHandler(LivingEntity entity) {
		this.entity = entity;
	}

	/**
	 * This stub accepts any identifier and index, while Curios fills only slots that the entity
	 * has.
	 */
	public void setEquippedCurio(String identifier, int index, ItemStack stack) {
		slots.removeIf(slot -> slot.slotContext().identifier().equals(identifier) && slot.slotContext().index() == index);
		slots.add(new SlotResult(new SlotContext(identifier, entity, index, false, true), stack));
	}

	public Optional<SlotResult> findFirstCurio(Item item) {
		return slots.stream().filter(slot -> slot.stack().is(item)).findFirst();
	}

	public boolean isEquipped(Item item) {
		return findFirstCurio(item).isPresent();
	}
}
