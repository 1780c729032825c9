// Stand-in for Minecraft's BuiltInRegistries: the registries, found by their keys.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = new HashMap<>();
	public static final Registry<SoundEvent> SOUND_EVENT = registry(Registries.SOUND_EVENT);
	public static final Registry<Item> ITEM = registry(Registries.ITEM);

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
		// Any key gets a new empty registry here, unlike Minecraft's fixed built-in set.
		return (Registry<T>) BY_KEY.computeIfAbsent(key, k -> new Registry<>());
	}
}
