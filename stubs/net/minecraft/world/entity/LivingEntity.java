// Stand-in for Minecraft's living entity, at the origin; it drops nothing itself.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    private final EntityType type;
    private final ServerLevel level;
    private Player lastHurtByPlayer;

    public LivingEntity(EntityType type, ServerLevel level) {
        this.type = type;
        this.level = level;
    }

    /**
     * Unlike Minecraft, death here only records a killing player and drops loot. recentlyHit stays
     * true once any player is recorded, with no time limit.
     */
    public void die(DamageSource source) {
        if (source.getEntity() instanceof Player player) {
            lastHurtByPlayer = player;
        }
        dropFromLootTable(level, source, lastHurtByPlayer != null);
    }

    protected void dropFromLootTable(ServerLevel level, DamageSource source, boolean recentlyHit) {}

    public Optional<ResourceKey<LootTable>> getLootTable() {
        return Optional.of(new ResourceKey<>(new Identifier(type.id().namespace(), "entities/" + type.id().path())));
    }

    public EntityType getType() { return type; }

    public Player getLastHurtByPlayer() { return lastHurtByPlayer; }

    public long getLootTableSeed() { return 0; }

    public Vec3 position() { return new Vec3(getX(), getY(), getZ()); }

    public double getX() { return 0; }

    public double getY() { return 0; }

    public double getZ() { return 0; }
}
