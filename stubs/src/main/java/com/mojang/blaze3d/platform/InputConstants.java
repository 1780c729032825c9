// Stand-in for Minecraft's InputConstants: the keys held down.
package com.mojang.blaze3d.platform;

import java.util.*;

public class InputConstants {
	public static final Set<Integer> DOWN = new HashSet<>();

	public static boolean isKeyDown(long window, int key) {
		return DOWN.contains(key);
	}

	public enum Type {
		KEYSYM
	}
}
