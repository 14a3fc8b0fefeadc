// Stand-in for net.minecraft.world.entity.SpawnGroupData (host stand-in, not the real code): data shared by a spawned group.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
