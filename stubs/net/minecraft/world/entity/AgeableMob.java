// Stand-in for net.minecraft.world.entity.AgeableMob (host stand-in, not the real code): a mob with a baby form (always adult here).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }
}
