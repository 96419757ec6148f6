// Stand-in for Minecraft's dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public record ItemEntity(ServerLevel level, double x, double y, double z, ItemStack stack) {
    /**
     * This does nothing here, whereas Minecraft sets a pickup delay.
     */
    public void setDefaultPickUpDelay() {}
}
