// Stand-in for Minecraft's level: saved data in memory, and the drops.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.SavedDataType;

public class ServerLevel {
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<SavedDataType<?>, Object> savedData = new HashMap<>();
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    public ServerLevel getDataStorage() { return this; }

    @SuppressWarnings("unchecked")
    public <T> T computeIfAbsent(SavedDataType<T> type) { return (T) savedData.computeIfAbsent(type, key -> type.constructor().get()); }

    /**
     * This only records the stack in drops, whereas Minecraft adds the item entity to the world.
     */
    public void addFreshEntity(ItemEntity entity) { drops.add(entity.stack()); }
}
