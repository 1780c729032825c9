/*
 * Entry point that hooks the mod's sound, item and attachment registers onto the mod event bus and
 * collects network payloads to register later. Other code queues a payload with addNetworkMessage,
 * as NvgModVariables does during common setup. When RegisterPayloadHandlersEvent arrives,
 * registerNetworking hands every queued entry to the registrar for namespace "nvg". Anything
 * queued after that event has fired misses the registration.
 */
package net.zalberio.nvg;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.zalberio.nvg.init.NvgModItems;
import net.zalberio.nvg.init.NvgModSounds;
import net.zalberio.nvg.network.NvgModVariables;

@Mod("nvg")
public class NvgMod {
	public static final String MODID = "nvg";
	/**
	 * Filled during common setup and registered once the payload handlers are asked for.
	 */
	private static final List<NetworkMessage<?>> MESSAGES = new ArrayList<>();

	public NvgMod(IEventBus modEventBus) {
		NvgModSounds.REGISTRY.register(modEventBus);
		NvgModItems.REGISTRY.register(modEventBus);
		NvgModVariables.ATTACHMENT_TYPES.register(modEventBus);
		// This only adds a listener; MESSAGES is read when the event fires, not now.
		modEventBus.addListener(this::registerNetworking);
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		MESSAGES.add(new NetworkMessage<>(type, codec, handler));
	}

	private void registerNetworking(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar(MODID);
		MESSAGES.forEach(message -> message.register(registrar));
	}

	private record NetworkMessage<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		void register(PayloadRegistrar registrar) {
			// Bidirectional means both sides accept the payload, so each handler must check the
			// flow itself, as PlayerVariablesSyncMessage.handleData does.
			registrar.playBidirectional(type, codec, handler);
		}
	}
}
