// Stand-in for NeoForge's EventPriority (host stand-in, not the real code): listener order, highest first.
package net.neoforged.bus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
