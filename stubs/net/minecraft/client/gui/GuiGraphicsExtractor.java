// Stand-in for Minecraft's GuiGraphicsExtractor: keeps each line of text drawn, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<String> lines = new ArrayList<>();

    public void centeredText(Font font, String text, int x, int y, int color) {
        lines.add(text);
    }
}
