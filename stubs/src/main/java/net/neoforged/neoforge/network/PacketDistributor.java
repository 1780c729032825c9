// Stand-in for NeoForge's PacketDistributor: a loopback to the other side.
package net.neoforged.neoforge.network;

import java.util.concurrent.*;

import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public class PacketDistributor {
	private static final Connection CONNECTION = new Connection();

	public static void sendToServer(CustomPacketPayload payload) {
		deliver(payload, PacketFlow.SERVERBOUND, Main.server);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		// The player argument is ignored, and the payload goes to the local client player.
		deliver(payload, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void deliver(T payload, PacketFlow flow, Player receiver) {
		PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
		if (registration == null) {
			throw new IllegalStateException("Unknown payload " + payload.type().id());
		}
		// Nobody is connected at the other end while the client is away.
		if (receiver == null) {
			return;
		}
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		registration.codec().encode(buffer, payload);
		registration.handler().handle(registration.codec().decode(buffer), new Context(flow, receiver));
	}

	private record Context(PacketFlow flow, Player player) implements IPayloadContext {
		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			// This stub runs the task at once on the calling thread, while NeoForge queues it for
			// the main thread.
			try {
				task.run();
				return CompletableFuture.completedFuture(null);
			} catch (RuntimeException e) {
				return CompletableFuture.failedFuture(e);
			}
		}

		@Override
		public Connection connection() {
			return CONNECTION;
		}
	}
}
