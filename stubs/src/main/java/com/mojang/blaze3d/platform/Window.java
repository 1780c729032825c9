// Stand-in for Minecraft's Window: a handle with no real GLFW window behind it.
package com.mojang.blaze3d.platform;

public class Window {
	public long getWindow() {
		return 1L;
	}
}
