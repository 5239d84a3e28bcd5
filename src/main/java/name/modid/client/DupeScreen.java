/*
 * Menu screen with one centred button that sends a dupe request and closes, plus three text lines
 * showing the counts cached in DupeClientState. The counts are read on every render, so an update
 * arriving while the screen is open shows on the next frame.
 */
package name.modid.client;

import name.modid.DupeClientState;
import name.modid.DupePayload;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DupeScreen extends Screen {
    public DupeScreen() {
        super(Component.literal("Dupe Mod"));
    }

    @Override
    protected void init() {
        int w = 200;
        int h = 20;
        // Centres the button, e.g. a 480-wide screen gives x = (480 - 200) / 2 = 140.
        int x = (width - w) / 2;
        int y = (height - h) / 2;

        addRenderableWidget(
                Button.builder(Component.literal("Dupe Held Item"), button -> {
                    ClientCompat.sendToServer(new DupePayload());
                    // Closes at once; the outcome arrives from the server as a chat message.
                    onClose();
                }).bounds(x, y, w, h).build()
        );
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gfx, int mouseX, int mouseY, float delta) {
        super.extractRenderState(gfx, mouseX, mouseY, delta);

        int remaining = DupeClientState.getRemainingDupes();
        int total = DupeClientState.getTotalDupes();
        int used = DupeClientState.getUsedDupes();

        // Green while tokens remain, red at zero or below.
        String text = "Dupe Tokens: " + (remaining > 0 ? "§a" : "§c") + remaining;
        String subText = "§7(" + used + "/" + total + " Used)";

        gfx.centeredText(font, title.getString(), width / 2, 20, 0xFFFFFFFF);
        gfx.centeredText(font, text, width / 2, 40, 0xFFFFFFFF);
        gfx.centeredText(font, subText, width / 2, 52, 0xFFFFFFFF);
    }
}
