// Stand-in for Minecraft's Level: side, game time, client sounds.
package net.minecraft.world.level;

import net.minecraft.sounds.*;

public class Level implements LevelAccessor {
	private final boolean clientSide;
	public long gameTime;

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean isClientSide() {
		return clientSide;
	}

	public long getGameTime() {
		return gameTime;
	}

	/**
	 * This stub prints the sound id instead of playing the sound.
	 */
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (clientSide) {
			System.out.println("sound " + sound.getLocation());
		}
	}
}
