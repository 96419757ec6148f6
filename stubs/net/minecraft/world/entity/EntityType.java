// Stand-in for Minecraft's entity type.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;

public record EntityType(Identifier id) {
    public static Identifier getKey(EntityType type) { return type.id(); }
}
