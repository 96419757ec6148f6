// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public record Item(Identifier id) {
    public int getDefaultMaxStackSize() { return 64; }
}
