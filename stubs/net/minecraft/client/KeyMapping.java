// Stand-in for Minecraft's KeyMapping: a key binding that counts its queued presses.
package net.minecraft.client;

public class KeyMapping {
    public final int key;
    private int clicks;

    public KeyMapping(String name, int key, Category category) {
        this.key = key;
    }

    public void click() {
        clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public record Category(String id) {
        public static final Category MISC = new Category("misc");
    }
}
