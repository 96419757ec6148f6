// Stand-in for Minecraft's loot table: each item rolls 0 to its maximum.
package net.minecraft.world.level.storage.loot;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final ItemStack[] maximums;

    public LootTable(ItemStack... maximums) { this.maximums = maximums; }

    public void getRandomItems(LootParams params, long seed, Consumer<ItemStack> output) {
        for (ItemStack maximum : maximums) {
            output.accept(new ItemStack(maximum.item(), (int) (Math.random() * (maximum.count() + 1))));
        }
    }
}
