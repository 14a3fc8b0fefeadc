// Stand-in for NeoForge's ICancellableEvent (host stand-in, not the real code): cancel flag kept in Event.
package net.neoforged.bus.api;

public interface ICancellableEvent {
    default void setCanceled(boolean canceled) {
        ((Event) this).canceled = canceled;
    }

    default boolean isCanceled() {
        return ((Event) this).canceled;
    }
}
