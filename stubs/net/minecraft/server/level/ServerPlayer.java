// Stand-in for Minecraft's ServerPlayer: the server's side of a player, with its completed advancements.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final Level level;
    private final Advancements advancements = new Advancements();

    public ServerPlayer(String name, MinecraftServer server) {
        super(name);
        this.level = new Level(server);
    }

    public Level level() {
        return level;
    }

    public Advancements getAdvancements() {
        return advancements;
    }

    public record Level(MinecraftServer server) {
        public MinecraftServer getServer() {
            return server;
        }
    }

    public record Progress(boolean done) {
        public boolean isDone() {
            return done;
        }
    }

    public static class Advancements {
        private final Set<AdvancementHolder> done = new HashSet<>();

        public Progress getOrStartProgress(AdvancementHolder advancement) {
            return new Progress(done.contains(advancement));
        }

        /**
         * Completes the advancement at once, where Minecraft's award takes one criterion name and
         * completes the advancement only when its criteria are met.
         */
        public void award(AdvancementHolder advancement) {
            done.add(advancement);
        }

        public void revoke(AdvancementHolder advancement) {
            done.remove(advancement);
        }
    }
}
