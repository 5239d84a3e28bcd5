// Stand-in for Minecraft's ObjectiveCriteria: DUMMY scores change only when set.
package net.minecraft.world.scores.criteria;

public enum ObjectiveCriteria {
    DUMMY;

    public enum RenderType { INTEGER }
}
