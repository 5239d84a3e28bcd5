/*
 * Thin wrappers for opening a screen, showing a chat line and sending a payload, so the other
 * client classes route these three calls through one place.
 */
package name.modid.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

final class ClientCompat {
    private ClientCompat() {}

    static void openScreen(Minecraft client, Screen screen) {
        client.setScreenAndShow(screen);
    }

    static void showChat(Minecraft client, Component message) {
        // Does nothing while no local player exists, such as before a world is joined.
        if (client.player != null) client.player.sendSystemMessage(message);
    }

    static void sendToServer(CustomPacketPayload payload) {
        ClientPacketDistributor.sendToServer(payload);
    }
}
