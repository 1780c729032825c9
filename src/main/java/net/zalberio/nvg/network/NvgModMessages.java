/*
 * Defines the mod's three network payloads: two empty serverbound requests, one to toggle night
 * vision and one to force it off, and a clientbound message carrying an enabled flag and a
 * play-sound flag. All three are registered during common setup with their codec and handler, and
 * the send helpers wrap PacketDistributor for each direction. Each handler first checks the
 * packet's direction, then defers its work to the main thread with enqueueWork. If that queued
 * work throws, the handler disconnects the connection, using the exception message as the reason.
 */
package net.zalberio.nvg.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.zalberio.nvg.NvgMod;
import net.zalberio.nvg.client.NvgClientEffects;
import net.zalberio.nvg.procedures.TogglenvgonkeyProcedure;

/**
 * Subscribed on the mod event bus so that init runs on FMLCommonSetupEvent.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NvgModMessages {

    @SubscribeEvent
    public static void init(final FMLCommonSetupEvent event) {
        NvgMod.addNetworkMessage(ToggleNvgServerMessage.TYPE, ToggleNvgServerMessage.STREAM_CODEC, ToggleNvgServerMessage::handleData);
        NvgMod.addNetworkMessage(DisableNvgServerMessage.TYPE, DisableNvgServerMessage.STREAM_CODEC, DisableNvgServerMessage::handleData);
        NvgMod.addNetworkMessage(ToggleNvgClientMessage.TYPE, ToggleNvgClientMessage.STREAM_CODEC, ToggleNvgClientMessage::handleData);
    }

    /**
     * The overloads accept only the two serverbound records, so a clientbound message cannot be
     * passed to sendToServer.
     */
    public static void sendToServer(ToggleNvgServerMessage message) {
        PacketDistributor.sendToServer(message);
    }

    public static void sendToServer(DisableNvgServerMessage message) {
        PacketDistributor.sendToServer(message);
    }

    /**
     * The clientbound toggle message is the only one with a helper, and it goes to the single
     * given player.
     */
    public static void sendToPlayer(ServerPlayer player, ToggleNvgClientMessage message) {
        PacketDistributor.sendToPlayer(player, message);
    }

    /**
     * The payload has no fields, so StreamCodec.unit writes nothing and decodes every packet to
     * the one instance built on the next line.
     */
    public record ToggleNvgServerMessage() implements CustomPacketPayload {

        public static final CustomPacketPayload.Type<ToggleNvgServerMessage> TYPE =
                new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("nvg", "toggle_nvg_server"));
        public static final StreamCodec<RegistryFriendlyByteBuf, ToggleNvgServerMessage> STREAM_CODEC =
                StreamCodec.unit(new ToggleNvgServerMessage());

        @Override
        public Type<ToggleNvgServerMessage> type() {
            return TYPE;
        }

        public static void handleData(final ToggleNvgServerMessage message, final IPayloadContext context) {
            // A copy that arrives in the wrong direction is ignored, so this work runs only on the
            // receiving server.
            if (context.flow() == PacketFlow.SERVERBOUND) {
                // The procedure is given the level and the player, so the work is queued on the
                // main thread rather than run on the network thread.
                context.enqueueWork(() -> {
                            // The call is skipped when the context player is not a ServerPlayer.
                            if (context.player() instanceof ServerPlayer player) {
                                // The player's current level and coordinates are passed along with
                                // the player itself.
                                TogglenvgonkeyProcedure.execute(player.level(), player.getX(), player.getY(), player.getZ(), player);
                            }
                        })
                        .exceptionally(e -> {
                            // A failure in the queued work closes the sender's connection, with
                            // the exception message as the shown reason.
                            context.connection().disconnect(Component.literal(e.getMessage()));
                            return null;
                        });
            }
        }
    }

    public record DisableNvgServerMessage() implements CustomPacketPayload {

        public static final CustomPacketPayload.Type<DisableNvgServerMessage> TYPE =
                new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("nvg", "disable_nvg_server"));
        public static final StreamCodec<RegistryFriendlyByteBuf, DisableNvgServerMessage> STREAM_CODEC =
                StreamCodec.unit(new DisableNvgServerMessage());

        @Override
        public Type<DisableNvgServerMessage> type() {
            return TYPE;
        }

        /**
         * Follows the same direction check, queuing and failure handling as the toggle handler
         * above.
         */
        public static void handleData(final DisableNvgServerMessage message, final IPayloadContext context) {
            if (context.flow() == PacketFlow.SERVERBOUND) {
                context.enqueueWork(() -> {
                            if (context.player() instanceof ServerPlayer player) {
                                // Unlike the toggle path, no level or position is passed, only the
                                // player and two flags that are both set to true.
                                TogglenvgonkeyProcedure.forceDisable(player, true, true);
                            }
                        })
                        .exceptionally(e -> {
                            context.connection().disconnect(Component.literal(e.getMessage()));
                            return null;
                        });
            }
        }
    }

    /**
     * The two booleans go on the wire in the order enabled, then playSound, and the composite
     * codec reads them back in that same order into the constructor.
     */
    public record ToggleNvgClientMessage(boolean enabled, boolean playSound) implements CustomPacketPayload {
        public static final Type<ToggleNvgClientMessage> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("nvg", "toggle_nvg_client"));
        public static final StreamCodec<RegistryFriendlyByteBuf, ToggleNvgClientMessage> STREAM_CODEC =
                StreamCodec.composite(
                        ByteBufCodecs.BOOL, ToggleNvgClientMessage::enabled,
                        ByteBufCodecs.BOOL, ToggleNvgClientMessage::playSound,
                        ToggleNvgClientMessage::new);

        @Override
        public Type<ToggleNvgClientMessage> type() {
            return TYPE;
        }

        public static void handleData(final ToggleNvgClientMessage message, final IPayloadContext context) {
            // This is acted on only when the client receives it, and both flags are handed
            // unchanged to the client-side effects on the main thread.
            if (context.flow() == PacketFlow.CLIENTBOUND) {
                context.enqueueWork(() -> NvgClientEffects.handleToggle(message.enabled(), message.playSound()))
                        .exceptionally(e -> {
                            context.connection().disconnect(Component.literal(e.getMessage()));
                            return null;
                        });
            }
        }
    }
}
