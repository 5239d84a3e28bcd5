// Stand-in for Minecraft's Scoreboard: objectives by name, and scores kept per objective and player.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<String, Integer> scores = new HashMap<>();

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName,
            ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, Object numberFormat) {
        Objective objective = new Objective(name);
        // Replaces an objective of the same name, where Minecraft's addObjective throws when the
        // name is already taken.
        objectives.put(name, objective);
        return objective;
    }

    public ScoreAccess getOrCreatePlayerScore(Player player, Objective objective) {
        String key = objective.name() + "/" + player.getName().getString();
        scores.putIfAbsent(key, 0);
        return new ScoreAccess() {
            public int get() {
                return scores.get(key);
            }

            public void set(int value) {
                scores.put(key, value);
            }
        };
    }
}
