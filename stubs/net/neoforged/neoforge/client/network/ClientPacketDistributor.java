// Stand-in for NeoForge's ClientPacketDistributor: sends a payload from the client to its server player, set at login.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    public static ServerPlayer serverPlayer;

    private ClientPacketDistributor() {}

    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.send(payload, serverPlayer);
    }
}
