/*
 * Keeps one saved per-player flag, nvg_enabled, as a NeoForge data attachment, and defines the
 * packet that copies it from server to client. The attachment type goes through ATTACHMENT_TYPES,
 * which NvgMod hooks onto the mod bus. The sync message is queued with NvgMod during common setup,
 * and on each login the server sends that player its stored value. On the client, handleData
 * writes the received value into the local player's attachment on the main thread and ignores
 * copies that travel toward the server.
 */
package net.zalberio.nvg.network;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.zalberio.nvg.NvgMod;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NvgModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, NvgMod.MODID);
	/**
	 * Saved with the player; the server's copy is the one that counts, the client's is synced from it.
	 */
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(PlayerVariables::new).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// NvgMod registers only what is queued when RegisterPayloadHandlersEvent fires, so this
		// must run before that event.
		NvgMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@EventBusSubscriber(modid = "nvg")
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// getData creates the default attachment (false) if the player has none. Without this
			// send, the client would keep its own default until some other sync arrives.
			event.getEntity().getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * A saved tag without the key also reads back as false, because getBoolean gives false for
		 * an absent key.
		 */
		public boolean nvg_enabled = false;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putBoolean("nvg_enabled", nvg_enabled);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			nvg_enabled = nbt.getBoolean("nvg_enabled");
		}

		public void syncPlayerVariables(Entity entity) {
			// On a client-side entity this does nothing, so the client can never push its copy to
			// the server this way.
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(nvg_enabled));
		}
	}

	public record PlayerVariablesSyncMessage(boolean nvg_enabled) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("nvg", "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC =
				StreamCodec.composite(ByteBufCodecs.BOOL, PlayerVariablesSyncMessage::nvg_enabled, PlayerVariablesSyncMessage::new);

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// The payload is registered for both directions, so a copy that arrives at the server
			// is dropped here rather than letting a client set its own flag.
			if (context.flow() == PacketFlow.CLIENTBOUND) {
				// The write runs on the main thread, not the network thread. If it throws, the
				// exception's message becomes the disconnect reason.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).nvg_enabled = message.nvg_enabled())
						.exceptionally(e -> {
							context.connection().disconnect(Component.literal(e.getMessage()));
							return null;
						});
			}
		}
	}
}
