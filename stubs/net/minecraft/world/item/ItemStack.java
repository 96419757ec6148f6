// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {
    public int getCount() { return count; }

    /**
     * Only a zero count is empty here, while Minecraft also treats air and counts below one as
     * empty.
     */
    public boolean isEmpty() { return count == 0; }

    @Override
    public String toString() { return count + " " + item.id(); }
}
