// Stand-in for NeoForge's DeferredItem: an item entry.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
	protected DeferredItem(ResourceLocation id, Supplier<? extends T> supplier) {
		super(id, supplier);
	}

	@Override
	public Item asItem() {
		return get();
	}
}
