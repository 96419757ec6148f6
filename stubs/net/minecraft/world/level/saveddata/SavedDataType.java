// Stand-in for Minecraft's saved data type.
package net.minecraft.world.level.saveddata;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;

public record SavedDataType<T>(Identifier id, Supplier<T> constructor, Codec<T> codec, Object dataFixType) {}
