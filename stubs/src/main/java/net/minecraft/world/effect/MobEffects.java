// Stand-in for Minecraft's MobEffects: the night vision effect.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public class MobEffects {
	public static final Holder<MobEffect> NIGHT_VISION = Holder.direct(new MobEffect("minecraft:night_vision"));
}
