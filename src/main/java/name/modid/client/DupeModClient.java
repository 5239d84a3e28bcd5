/*
 * Client side of the dupe feature: it registers a Right Ctrl key mapping and, on each client tick,
 * turns each press into a refresh request plus opening the dupe screen. The mapping is built by
 * reflection; any error while registering is caught and kept in failed and failReason, and the key
 * then stays null so ticks do nothing. On login a chat line reports either that failure or that
 * the mod loaded.
 */
package name.modid.client;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import name.modid.DupeMod;
import name.modid.DupeRefreshPayload;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventBusSubscriber(modid = DupeMod.MOD_ID, value = Dist.CLIENT)
public final class DupeModClient {
    public static final Logger LOGGER = LoggerFactory.getLogger("dupe-mod-client");
    private static KeyMapping DUPE_KEY;

    /**
     * Set only when key registration throws; read at login to pick the chat message.
     */
    private static boolean failed = false;
    private static String failReason = "";

    private DupeModClient() {}

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        try {
            DUPE_KEY = createKeyMapping();
            event.register(DUPE_KEY);
            LOGGER.info("DupeModClient initialized successfully.");
        } catch (Throwable t) {
            failed = true;
            failReason = t.getClass().getSimpleName() + ": " + t.getMessage();
            LOGGER.error("CRITICAL DUPE MOD ERROR", t);
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Null when registration failed or has not run yet, so the tick is skipped.
        if (DUPE_KEY == null) return;
        // Drains every buffered press: two presses in one tick send two refresh requests and open
        // the screen twice.
        while (DUPE_KEY.consumeClick()) {
            ClientCompat.sendToServer(new DupeRefreshPayload());
            ClientCompat.openScreen(Minecraft.getInstance(), new DupeScreen());
        }
    }

    @SubscribeEvent
    public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        if (failed) {
            showChat(Component.literal("§c[DupeMod] FAILED TO LOAD: §e" + failReason));
            showChat(Component.literal("§7Check log for details."));
        } else {
            showChat(Component.literal("§aDupe Mod Loaded! Press §6Right Ctrl §ato open menu."));
        }
    }

    private static void showChat(Component message) {
        ClientCompat.showChat(Minecraft.getInstance(), message);
    }

    // Looks for a (String, int, category) constructor and uses the first static
    // category constant found, so the key mapping works across signature changes.
    private static KeyMapping createKeyMapping() throws Exception {
        // Collects every constructor signature so the final exception lists what was available.
        StringBuilder seen = new StringBuilder();

        for (Constructor<?> c : KeyMapping.class.getConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            seen.append('(');
            for (Class<?> t : types) seen.append(t.getName()).append(", ");
            seen.append("); ");

            // The third parameter must not be String, so only constructors taking a category
            // object match.
            if (types.length == 3
                    && types[0] == String.class
                    && types[1] == int.class
                    && types[2] != String.class) {

                Object category = null;
                try {
                    for (Field f : types[2].getDeclaredFields()) {
                        // Takes the first non-null static field whose type fits the category type,
                        // such as a predefined category constant.
                        if (Modifier.isStatic(f.getModifiers()) && types[2].isAssignableFrom(f.getType())) {
                            category = f.get(null);
                            if (category != null) break;
                        }
                    }
                } catch (Exception ignored) {}

                // Without a constant this constructor is skipped; if none matches, the exception
                // below reaches the register handler's catch.
                if (category != null) {
                    return (KeyMapping) c.newInstance("key.dupe_mod.open_gui", GLFW.GLFW_KEY_RIGHT_CONTROL, category);
                }
            }
        }
        throw new RuntimeException("No KeyMapping constructor! Found: " + seen);
    }
}
