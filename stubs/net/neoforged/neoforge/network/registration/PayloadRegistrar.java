// Stand-in for NeoForge's PayloadRegistrar: each payload type's codec and its receiving side's handler.
// Sending through it is the connection between the one client and the server in this process.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    private record Handler<T>(StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {}

    private static final Map<CustomPacketPayload.Type<?>, Handler<?>> HANDLERS = new HashMap<>();

    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        HANDLERS.put(type, new Handler<>(codec, handler));
    }

    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        HANDLERS.put(type, new Handler<>(codec, handler));
    }

    /** Encodes the payload, decodes it and hands it to its handler, with the receiving side's player. */
    @SuppressWarnings("unchecked")
    public static <T> void send(CustomPacketPayload payload, Player receiver) {
        Handler<T> handler = (Handler<T>) HANDLERS.get(payload.type());
        if (handler == null) throw new IllegalStateException("Unregistered payload: " + payload);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        handler.codec().encode(buf, (T) payload);
        handler.handler().accept(handler.codec().decode(buf), new IPayloadContext() {
            public Player player() {
                return receiver;
            }

            public void enqueueWork(Runnable task) {
                task.run();
            }
        });
    }
}
