// Stand-in for net.minecraft.network.syncher.EntityDataSerializer (host stand-in, not the real code): the value type of a synced data slot.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default EntityDataAccessor<T> createAccessor(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
