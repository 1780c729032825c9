// Stand-in for Minecraft's HolderLookup: its Provider type.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
