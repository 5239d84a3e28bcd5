// Stand-in for the game's start: loads the mod as NeoForge does, logs one player into a server in this
// process, and takes that player's actions as typed commands, one a line.
package net.minecraft.client.main;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Optional;
import java.util.Scanner;

import name.modid.DupeMod;
import name.modid.client.DupeModClient;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.lwjgl.glfw.GLFW;

public final class Main {
    private static RegisterKeyMappingsEvent keys;
    public static MinecraftServer server;
    public static ServerPlayer player;

    private Main() {}

    public static void main(String[] args) {
        startServer();
        logIn();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                run(line);
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                System.out.println("Missing or wrong words in: " + line);
            }
        }
    }

    /** Loads the mod once: NeoForge.EVENT_BUS is static, so one JVM holds one loaded mod. */
    private static synchronized void load() {
        if (keys != null) return;
        IEventBus modBus = BusBuilder.builder().build();
        new DupeMod(modBus);
        // Always acts as the client side and scans only DupeModClient, where NeoForge finds every
        // annotated class of the mod and registers it only for the side it runs on.
        if (Arrays.asList(DupeModClient.class.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.CLIENT)) {
            for (Method method : DupeModClient.class.getMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
                Class<? extends Event> type = method.getParameterTypes()[0].asSubclass(Event.class);
                (IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS).addListener(type, event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        keys = modBus.post(new RegisterKeyMappingsEvent());
    }

    /** Loads the mod and starts a new server with its one player, not yet logged in. */
    public static void startServer() {
        load();
        server = new MinecraftServer();
        player = new ServerPlayer("Player", server);
    }

    /** Logs the player in, on the server's side and then the client's. */
    public static void logIn() {
        Minecraft.getInstance().player = new Player("Player");
        Minecraft.getInstance().screen = null;
        ClientPacketDistributor.serverPlayer = player;
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
    }

    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        Screen screen = Minecraft.getInstance().screen;
        if (screen == null && (words[0].equals("click") || words[0].equals("draw"))) {
            System.out.println("No screen is open");
            return;
        }
        switch (words[0]) {
            case "advancement" -> server.getAdvancements().byId.put(words[1], new AdvancementHolder(words[1],
                    new AdvancementHolder.Advancement(words.length > 2 && words[2].equals("hidden")
                            ? Optional.empty() : Optional.of(Component.literal(words[1])))));
            case "grant", "revoke" -> {
                AdvancementHolder advancement = server.getAdvancements().byId.get(words[1]);
                if (advancement == null) System.out.println("No advancement " + words[1]);
                else if (words[0].equals("grant")) player.getAdvancements().award(advancement);
                else player.getAdvancements().revoke(advancement);
            }
            case "hold" -> player.mainHand = words.length > 2
                    ? new ItemStack(words[1], Integer.parseInt(words[2])) : ItemStack.EMPTY;
            case "key" -> {
                for (KeyMapping mapping : keys.mappings) if (mapping.key == GLFW.GLFW_KEY_RIGHT_CONTROL) mapping.click();
                NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            }
            case "click" -> screen.buttons.get(0).onPress();
            case "draw" -> {
                GuiGraphicsExtractor gfx = new GuiGraphicsExtractor();
                screen.extractRenderState(gfx, 0, 0, 0);
                gfx.lines.forEach(System.out::println);
            }
            default -> System.out.println("Unknown command: " + line.trim());
        }
    }
}
