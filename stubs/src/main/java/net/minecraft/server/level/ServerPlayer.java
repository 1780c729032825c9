// Stand-in for Minecraft's ServerPlayer: the server's copy of the player.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
	public ServerPlayer(Level level, UUID uuid) {
		super(level, uuid);
	}
}
