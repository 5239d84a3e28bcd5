// Stand-in for Minecraft's server: its scoreboard and the advancements it knows.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer {
    private final Scoreboard scoreboard = new Scoreboard();
    private final Advancements advancements = new Advancements();

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public Advancements getAdvancements() {
        return advancements;
    }

    public static class Advancements {
        public final Map<String, AdvancementHolder> byId = new LinkedHashMap<>();

        public Collection<AdvancementHolder> getAllAdvancements() {
            return byId.values();
        }
    }
}
