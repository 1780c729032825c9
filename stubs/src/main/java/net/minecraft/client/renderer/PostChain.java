// Stand-in for Minecraft's PostChain: a loaded post effect, known by its id.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public record PostChain(ResourceLocation id) {
	public String getName() {
		return id.toString();
	}
}
