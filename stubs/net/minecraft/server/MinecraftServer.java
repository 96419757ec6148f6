// Stand-in for Minecraft's server: one level, two loot tables, a player who kills mobs.
package net.minecraft.server;

import java.util.List;

import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
    private final ServerLevel level = new ServerLevel(this);

    public ServerLevel overworld() { return level; }

    public MinecraftServer reloadableRegistries() { return this; }

    /**
     * Only zombie and skeleton tables exist here. They are matched by path alone, so the namespace
     * is ignored, and any other key gives an empty table.
     */
    public LootTable getLootTable(ResourceKey<LootTable> key) {
        return switch (key.location().path()) {
            case "entities/zombie" -> new LootTable(new ItemStack(Items.ROTTEN_FLESH, 2));
            case "entities/skeleton" -> new LootTable(new ItemStack(Items.BONE, 2), new ItemStack(Items.ARROW, 2));
            default -> new LootTable();
        };
    }

    public List<ItemStack> kill(String entityId) {
        Player player = new Player(level);
        EntityType type = new EntityType(Identifier.parse(entityId));
        level.drops.clear();
        (type.equals(player.getType()) ? player : new LivingEntity(type, level)).die(new DamageSource(player, player));
        return List.copyOf(level.drops);
    }

    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        for (String entityId : args) {
            System.out.println(entityId + " dropped " + server.kill(entityId));
        }
    }
}
