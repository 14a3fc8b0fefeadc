// Stand-in for Brigadier's ParseResults (host stand-in, not the real code): how far a typed command parsed, and why it stopped.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.Map;

public class ParseResults<S> {
    private final S source;
    private final Map<String, Object> arguments;
    private final Command<S> command;
    /**
     * Brigadier keeps the parsed nodes with their text ranges in a context builder; this stub
     * keeps only their count.
     */
    private final int parsedNodes;
    private final StringReader reader;
    private final Map<CommandNode<S>, CommandSyntaxException> exceptions;

    public ParseResults(S source, Map<String, Object> arguments, Command<S> command, int parsedNodes, StringReader reader,
            Map<CommandNode<S>, CommandSyntaxException> exceptions) {
        this.source = source;
        this.arguments = arguments;
        this.command = command;
        this.parsedNodes = parsedNodes;
        this.reader = reader;
        this.exceptions = exceptions;
    }

    public S getSource() {
        return source;
    }

    public Map<String, Object> getArguments() {
        return arguments;
    }

    public Command<S> getCommand() {
        return command;
    }

    public int getParsedNodes() {
        return parsedNodes;
    }

    public StringReader getReader() {
        return reader;
    }

    public Map<CommandNode<S>, CommandSyntaxException> getExceptions() {
        return exceptions;
    }
}
