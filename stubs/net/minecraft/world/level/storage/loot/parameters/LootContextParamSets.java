// Stand-in for Minecraft's loot parameter sets.
package net.minecraft.world.level.storage.loot.parameters;

public interface LootContextParamSets {
    String ENTITY = "entity";
}
