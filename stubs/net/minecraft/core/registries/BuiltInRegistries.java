// Stand-in for Minecraft's registries: items alone.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
    /**
     * Only these five items are registered here, while Minecraft's item registry holds every item.
     */
    public static final ItemRegistry ITEM = new ItemRegistry(List.of(Items.AIR, Items.DIRT, Items.ROTTEN_FLESH, Items.BONE, Items.ARROW));

    public record ItemRegistry(List<Item> items) implements Iterable<Item> {
        public Optional<Holder.Reference<Item>> get(Identifier id) {
            return items.stream().filter(item -> item.id().equals(id)).findFirst().map(Holder.Reference::new);
        }

        public Identifier getKey(Item item) { return item.id(); }

        @Override
        public Iterator<Item> iterator() { return items.iterator(); }
    }
}
