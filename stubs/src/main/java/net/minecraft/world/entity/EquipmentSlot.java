// Stand-in for Minecraft's EquipmentSlot: the head slot.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	HEAD
}
