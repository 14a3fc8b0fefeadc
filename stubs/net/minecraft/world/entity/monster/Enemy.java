// Stand-in for net.minecraft.world.entity.monster.Enemy (host stand-in, not the real code): marker for hostile entities.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
