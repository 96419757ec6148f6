// Stand-in for Minecraft's loot parameters.
package net.minecraft.world.level.storage.loot.parameters;

/**
 * These are plain strings here, while Minecraft uses typed key objects.
 */
public interface LootContextParams {
    String THIS_ENTITY = "this_entity";
    String ORIGIN = "origin";
    String DAMAGE_SOURCE = "damage_source";
    String ATTACKING_ENTITY = "attacking_entity";
    String DIRECT_ATTACKING_ENTITY = "direct_attacking_entity";
    String LAST_DAMAGE_PLAYER = "last_damage_player";
}
