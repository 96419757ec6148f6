// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.Optional;

import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.storage.loot.LootTable;

public class Player extends LivingEntity {
    public Player(ServerLevel level) { super(new EntityType(Identifier.parse("player")), level); }

    @Override
    public Optional<ResourceKey<LootTable>> getLootTable() { return Optional.empty(); }

    /**
     * This is always zero, whereas Minecraft reads the player's luck attribute.
     */
    public float getLuck() { return 0; }
}
