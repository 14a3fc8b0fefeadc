// Stand-in for net.minecraft.world.level.ServerLevelAccessor (host stand-in, not the real code): a level accessor backed by a server level.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();
}
