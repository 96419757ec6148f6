// Stand-in for Minecraft's holder.
package net.minecraft.core;

public interface Holder<T> {
    record Reference<T>(T value) implements Holder<T> {}
}
