// Stand-in for Brigadier's CommandContext (host stand-in, not the real code): the source and parsed arguments of a run.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;

    public CommandContext(S source, String input, Map<String, Object> arguments) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
    }

    public S getSource() {
        return source;
    }

    public String getInput() {
        return input;
    }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name)) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        Object result = arguments.get(name);
        // Brigadier also maps byte, short and char to their wrappers. Here those stay primitive,
        // so asking for them always fails the check.
        Class<?> boxed = clazz == int.class ? Integer.class : clazz == long.class ? Long.class
                : clazz == boolean.class ? Boolean.class : clazz == float.class ? Float.class
                : clazz == double.class ? Double.class : clazz;
        if (!boxed.isInstance(result)) {
            throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName()
                    + ", not " + clazz);
        }
        return (V) result;
    }
}
