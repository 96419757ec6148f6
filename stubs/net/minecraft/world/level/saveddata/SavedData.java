// Stand-in for Minecraft's saved data; nothing is saved here.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    public void setDirty() {}
}
