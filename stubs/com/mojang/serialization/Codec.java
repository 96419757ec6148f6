// Stand-in for DataFixerUpper's codec; it saves nothing.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Function;

public class Codec<A> {
    public static final Codec<String> STRING = new Codec<>();

    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) { return new Codec<>(); }

    public Codec<List<A>> listOf() { return new Codec<>(); }

    /**
     * xmap ignores both functions here, while DataFixerUpper's codec converts through them.
     */
    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return new Codec<>(); }
}
