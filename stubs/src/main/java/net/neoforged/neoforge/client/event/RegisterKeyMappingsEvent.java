// Stand-in for NeoForge's RegisterKeyMappingsEvent: collects key mappings.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;

/**
 * Mappings go to a public list here, not into the game options as in NeoForge.
 */
public class RegisterKeyMappingsEvent extends Event {
	public final List<KeyMapping> mappings = new ArrayList<>();

	public void register(KeyMapping mapping) {
		mappings.add(mapping);
	}
}
