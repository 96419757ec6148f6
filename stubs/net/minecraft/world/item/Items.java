// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

/**
 * Only five items, unlike Minecraft's registry.
 */
public interface Items {
    Item AIR = new Item(Identifier.parse("air"));
    Item DIRT = new Item(Identifier.parse("dirt"));
    Item ROTTEN_FLESH = new Item(Identifier.parse("rotten_flesh"));
    Item BONE = new Item(Identifier.parse("bone"));
    Item ARROW = new Item(Identifier.parse("arrow"));
}
