// Stand-in for Minecraft's RegistryFriendlyByteBuf: a payload buffer.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
