// Stand-in for NeoForge's bus Event (host stand-in, not the real code): base class of every event.
package net.neoforged.bus.api;

public abstract class Event {
    boolean canceled;

    protected Event() {
    }
}
