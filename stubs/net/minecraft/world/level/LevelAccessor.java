// Stand-in for net.minecraft.world.level.LevelAccessor (host stand-in, not the real code): read/write access to a level's blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {
    boolean isClientSide();

    BlockState getBlockState(BlockPos pos);

    boolean setBlock(BlockPos pos, BlockState state, int flags);

    RandomSource getRandom();
}
