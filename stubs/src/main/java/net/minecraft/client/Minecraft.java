// Stand-in for Minecraft's Minecraft: the client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;

public class Minecraft {
	/**
	 * This instance is built at class load, while Minecraft's real instance is set by its
	 * constructor.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	private final Window window = new Window();
	public LocalPlayer player;
	public ClientLevel level;
	public final GameRenderer gameRenderer = new GameRenderer();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public Window getWindow() {
		return window;
	}
}
