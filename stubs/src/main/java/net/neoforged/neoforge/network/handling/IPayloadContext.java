// Stand-in for NeoForge's IPayloadContext: a payload's context.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.*;

import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.entity.player.*;

/**
 * Lacks NeoForge's reply and disconnect methods.
 */
public interface IPayloadContext {
	PacketFlow flow();

	CompletableFuture<Void> enqueueWork(Runnable task);

	Player player();

	Connection connection();
}
