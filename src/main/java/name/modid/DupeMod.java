/*
 * Server side of the dupe feature: it registers the three payloads, and on a client's dupe request
 * drops a copy of the player's main-hand item if completed advancements exceed dupes already used.
 * Only advancements with a display are counted, and used dupes are kept per player in a dummy
 * scoreboard objective created on first access. After a successful dupe, a refresh request or a
 * login, syncCount sends both numbers to that player's client. Packet handlers move their work
 * onto the server thread with enqueueWork before touching the player or scoreboard.
 */
package name.modid;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(DupeMod.MOD_ID)
public class DupeMod {
    public static final String MOD_ID = "dupe_mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Version string the registrar uses for all three payloads.
     */
    private static final String NETWORK_VERSION = "1";
    /**
     * The used count lives in the world scoreboard under this objective, not in mod state.
     */
    private static final String OBJECTIVE_NAME = "dupe_mod.used";

    public DupeMod(IEventBus modEventBus) {
        modEventBus.addListener(DupeMod::registerPayloads);
        // Puts static @SubscribeEvent methods such as onPlayerLoggedIn on the game bus; the
        // payload listener above goes on the mod bus.
        NeoForge.EVENT_BUS.register(DupeMod.class);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(NETWORK_VERSION);

        registrar.playToServer(
                DupePayload.TYPE,
                DupePayload.CODEC,
                DupeMod::handleDupeRequest
        );

        registrar.playToServer(
                DupeRefreshPayload.TYPE,
                DupeRefreshPayload.CODEC,
                DupeMod::handleRefreshRequest
        );

        // Server-to-client direction, handled by DupeCountPayload.handleOnClient.
        registrar.playToClient(
                DupeCountPayload.TYPE,
                DupeCountPayload.CODEC,
                DupeCountPayload::handleOnClient
        );
    }

    private static void handleRefreshRequest(DupeRefreshPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                syncCount(player);
            }
        });
    }

    private static void handleDupeRequest(DupePayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Requests without a server player end here; the pattern also binds player for the
            // rest of the lambda.
            if (!(context.player() instanceof ServerPlayer player)) return;

            MinecraftServer server = player.level().getServer();
            if (server == null) return;

            int used = getUsedCount(player, server.getScoreboard());
            // Both counts are computed on the server at request time; the client sends no numbers.
            int total = countCompletedAdvancements(player, server);

            // Example: 5 completed and 4 used allows one dupe and reports 5 - (4 + 1) = 0 left; 5
            // and 5 goes to the else branch.
            if (total > used) {
                ItemStack heldItem = player.getMainHandItem();
                if (!heldItem.isEmpty()) {
                    ItemStack dupe = heldItem.copy();
                    // The copy is dropped into the world rather than inserted into the inventory,
                    // and the held stack is left unchanged.
                    player.drop(dupe, false);

                    Scoreboard scoreboard = server.getScoreboard();
                    ScoreAccess score = scoreboard.getOrCreatePlayerScore(player, getOrCreateObjective(scoreboard));
                    // Stores the used + 1 checked above, so the score matches the numbers in the
                    // message.
                    score.set(used + 1);

                    player.sendSystemMessage(Component.literal("Dupe Successful! (" + (total - (used + 1)) + " left)"));
                    // Pushes the new counts so the client cache matches the scoreboard.
                    syncCount(player);
                } else {
                    player.sendSystemMessage(Component.literal("Hold an item to dupe it!"));
                }
            } else {
                player.sendSystemMessage(Component.literal("Earn more achievements to dupe!"));
            }
        });
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            syncCount(player);
        }
    }

    /**
     * Recomputes both counts and sends them only to this player; every sync also writes a log
     * line.
     */
    private static void syncCount(ServerPlayer player) {
        MinecraftServer server = player.level().getServer();
        if (server == null) return;

        int total = countCompletedAdvancements(player, server);
        int used = getUsedCount(player, server.getScoreboard());
        PacketDistributor.sendToPlayer(player, new DupeCountPayload(total, used));

        LOGGER.info("DupeMod Sync - Player: {}, Total: {}, Used: {}", player.getName().getString(), total, used);
    }

    /**
     * Advancements without a display are skipped, so only those with a display entry count toward
     * the total.
     */
    private static int countCompletedAdvancements(ServerPlayer player, MinecraftServer server) {
        int total = 0;
        for (AdvancementHolder advancement : server.getAdvancements().getAllAdvancements()) {
            if (advancement.value().display().isPresent() && player.getAdvancements().getOrStartProgress(advancement).isDone()) {
                total++;
            }
        }
        return total;
    }

    private static int getUsedCount(ServerPlayer player, Scoreboard scoreboard) {
        // A player with no score yet gets one created, so first reads return 0.
        ScoreAccess score = scoreboard.getOrCreatePlayerScore(player, getOrCreateObjective(scoreboard));
        return score.get();
    }

    private static Objective getOrCreateObjective(Scoreboard scoreboard) {
        Objective obj = scoreboard.getObjective(OBJECTIVE_NAME);
        // Created lazily as a dummy objective, which changes only through code or commands; later
        // calls find it by name.
        if (obj == null) {
            obj = scoreboard.addObjective(OBJECTIVE_NAME, ObjectiveCriteria.DUMMY, Component.literal("Dupe Uses"), ObjectiveCriteria.RenderType.INTEGER, true, null);
        }
        return obj;
    }
}
