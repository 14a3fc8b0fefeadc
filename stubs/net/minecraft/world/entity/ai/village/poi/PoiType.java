// Stand-in for net.minecraft.world.entity.ai.village.poi.PoiType (host stand-in, not the real code): a point-of-interest kind (block states that count).
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;
import net.minecraft.world.level.block.state.BlockState;

public record PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
    public boolean is(BlockState state) {
        return matchingStates.contains(state);
    }
}
