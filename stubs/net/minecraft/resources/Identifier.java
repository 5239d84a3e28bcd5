// Stand-in for Minecraft's Identifier: a namespaced id such as dupe_mod:dupe_count.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }
}
