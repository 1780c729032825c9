// Stand-in for NeoForge's RenderPlayerEvent: around drawing a player.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.event.entity.player.*;

/**
 * Carries only the player; NeoForge's event also carries the renderer and buffers.
 */
public abstract class RenderPlayerEvent extends PlayerEvent {
	protected RenderPlayerEvent(Player player) {
		super(player);
	}

	public static class Pre extends RenderPlayerEvent {
		public Pre(Player player) {
			super(player);
		}
	}

	public static class Post extends RenderPlayerEvent {
		public Post(Player player) {
			super(player);
		}
	}
}
