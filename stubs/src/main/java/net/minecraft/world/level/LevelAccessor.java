// Stand-in for Minecraft's LevelAccessor: the side a level is on.
package net.minecraft.world.level;

public interface LevelAccessor {
	boolean isClientSide();
}
