/*
 * Keeps a persistent, per-mob table that maps each loot drop slot to a randomly chosen item. The
 * table is saved through the overworld's saved-data storage, so one mapping serves every
 * dimension. Callers first try getReplacementForSlot, and if it gives null they call
 * assignReplacementForSlot. That call rolls new items for any missing slots and marks the data
 * dirty so it is written out. Stored item ids are turned back into items through the item
 * registry.
 */
package net.selnonia.randomloot;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public class RandomLootMod implements ModInitializer {
    public static final String MODID = "randomloot";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * One shared generator is used for every slot assignment, and it has no fixed seed.
     */
    public static final Random RANDOM = new Random();

    @Override
    public void onInitialize() {
        LOGGER.info("RandomLoot mod initialized!");
    }

    /**
     * Maps each mob type id to a list of item ids, where list index i is the replacement for drop
     * slot i.
     */
    public static class MobDropData extends SavedData {
        private static final Codec<Map<String, List<String>>> MOB_DROPS_CODEC =
                Codec.unboundedMap(Codec.STRING, Codec.STRING.listOf());

        public static final Codec<MobDropData> CODEC =
                MOB_DROPS_CODEC.xmap(MobDropData::new, data -> data.mobReplacements);

        public static final SavedDataType<@NotNull MobDropData> TYPE =
                new SavedDataType<>(
                        Identifier.fromNamespaceAndPath(MODID, "mob_drops"),
                        MobDropData::new,
                        CODEC,
                        null
                );

        private final Map<String, List<String>> mobReplacements;

        public MobDropData() {
            this.mobReplacements = new HashMap<>();
        }

        private MobDropData(Map<String, List<String>> mobReplacements) {
            // Copies the outer map so that new mob keys can be added after loading.
            this.mobReplacements = new HashMap<>(mobReplacements);
        }

        public static MobDropData get(ServerLevel level) {
            // Always reads from the overworld, whichever level is passed, so every dimension
            // shares one mapping.
            return level.getServer().overworld().getDataStorage().computeIfAbsent(TYPE);
        }

        public Item getReplacementForSlot(String mobId, int slotIndex) {
            List<String> slots = mobReplacements.get(mobId);
            // A null result also covers a mob with some slots but not this one, for example two
            // stored slots and slotIndex 2.
            if (slots != null && slotIndex < slots.size()) {
                return resolveItem(slots.get(slotIndex));
            }
            return null;
        }

        public Item assignReplacementForSlot(String mobId, int slotIndex) {
            List<String> slots = mobReplacements.computeIfAbsent(mobId, s -> new ArrayList<>());
            // Fills every gap up to slotIndex, not just the one slot. For example, with one stored
            // slot and slotIndex 3, it rolls slots 1, 2 and 3 in that order.
            while (slots.size() <= slotIndex) {
                String itemId = pickRandomItemId();
                slots.add(itemId);
                LOGGER.info("RandomLoot: assigned replacement for {} slot {}: {}", mobId, slots.size() - 1, itemId);
            }
            // Without this the new assignments would not be saved with the world.
            setDirty();
            return resolveItem(slots.get(slotIndex));
        }

        private Item resolveItem(String itemId) {
            return BuiltInRegistries.ITEM
                    .get(Identifier.parse(itemId))
                    .map(Holder.Reference::value)
                    .filter(item -> item != Items.AIR)
                    .orElse(Items.DIRT); // safe fallback
        }

        private String pickRandomItemId() {
            // Collect all real (non-air) items
            List<Item> allItems = new ArrayList<>();
            // Rebuilds the whole list from the registry on every call, and each non-air item has
            // the same chance.
            for (Item item : BuiltInRegistries.ITEM) {
                if (item != Items.AIR) {
                    allItems.add(item);
                }
            }

            Item chosen = allItems.get(RANDOM.nextInt(allItems.size()));
            // Stores the registry key string in "namespace:path" form so it can be parsed again by
            // resolveItem.
            return BuiltInRegistries.ITEM.getKey(chosen).toString();
        }
    }
}
