// Stand-in for Minecraft's Font: text is kept as strings, so it has nothing to hold.
package net.minecraft.client.gui;

public class Font {}
