// Stand-in for Minecraft's GameRenderer: loads and prints post effects.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public class GameRenderer {
	private PostChain postEffect;

	public void loadEffect(ResourceLocation id) {
		shutdownEffect();
		// This only checks that the file exists, while the real renderer parses and builds the
		// chain.
		if (GameRenderer.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath()) == null) {
			System.out.println("post effect " + id + " missing");
			return;
		}
		postEffect = new PostChain(id);
		System.out.println("post effect " + id);
	}

	public void shutdownEffect() {
		if (postEffect != null) {
			postEffect = null;
			System.out.println("post effect off");
		}
	}

	public PostChain currentEffect() {
		return postEffect;
	}
}
