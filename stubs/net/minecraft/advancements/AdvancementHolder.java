// Stand-in for Minecraft's AdvancementHolder: an advancement's id, and its title when it is shown to players.
package net.minecraft.advancements;

import java.util.Optional;

import net.minecraft.network.chat.Component;

public record AdvancementHolder(String id, Advancement value) {
    public record Advancement(Optional<Component> display) {}
}
