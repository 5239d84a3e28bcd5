// Stand-in for Minecraft's Player: its chat lines and dropped stacks are printed.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final Component name;
    public ItemStack mainHand = ItemStack.EMPTY;

    public Player(String name) {
        this.name = Component.literal(name);
    }

    public Component getName() {
        return name;
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[Chat] " + message.getString());
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    /**
     * Only prints, where Minecraft's drop spawns the stack as an item entity.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) {
        System.out.println("[World] " + name.getString() + " dropped " + stack);
    }
}
