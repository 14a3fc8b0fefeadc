// Stand-in for net.minecraft.network.syncher.EntityDataAccessor (host stand-in, not the real code): the key of a synced data slot.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
