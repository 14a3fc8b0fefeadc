// Stand-in for net.minecraft.world.level.block.AirBlock (host stand-in, not the real code): empty space.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class AirBlock extends Block {
    public AirBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
