// Stand-in for Minecraft's ScoreAccess: one player's score in one objective.
package net.minecraft.world.scores;

public interface ScoreAccess {
    int get();

    void set(int value);
}
