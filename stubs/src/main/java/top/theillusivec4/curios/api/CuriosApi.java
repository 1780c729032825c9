// Stand-in for Curios' CuriosApi: each living entity's curio slots.
package top.theillusivec4.curios.api;

import java.util.*;

import net.minecraft.world.entity.*;
import top.theillusivec4.curios.api.type.capability.*;

public class CuriosApi {
	private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

	/**
	 * In this stub the result is never empty, because slots are made on first use, while Curios
	 * gives empty when the entity has no curio inventory.
	 */
	public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
		return Optional.of(INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new));
	}
}
