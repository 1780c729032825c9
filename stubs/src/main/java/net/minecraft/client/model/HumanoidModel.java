// Stand-in for Minecraft's HumanoidModel: the base type of armor models.
package net.minecraft.client.model;

import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> {
}
