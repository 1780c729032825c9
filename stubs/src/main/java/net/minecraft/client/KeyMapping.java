// Stand-in for Minecraft's KeyMapping: a named key, down while the launcher holds it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import net.neoforged.neoforge.client.settings.*;

public class KeyMapping {
	private final String name;
	private final int key;

	public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int key, String category) {
		this.name = name;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public int getDefaultKey() {
		return key;
	}

	public boolean isDown() {
		return InputConstants.isKeyDown(0L, key);
	}
}
