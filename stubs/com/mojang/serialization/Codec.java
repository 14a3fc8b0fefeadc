// Stand-in for DataFixerUpper's Codec (host stand-in, not the real code): a named marker for a value's saved form.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = () -> "int";
    Codec<Long> LONG = () -> "long";
    Codec<String> STRING = () -> "string";
    Codec<Boolean> BOOL = () -> "bool";
    Codec<Float> FLOAT = () -> "float";
    Codec<Double> DOUBLE = () -> "double";

    /** Host-internal: what the codec stores. */
    String name();
}
