// Stand-in for net.minecraft.client.multiplayer.ClientLevel (host stand-in, not the real code): the client's level; entities and blocks are read from the server player's level.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Minecraft minecraft;

    /** Host: one process, so the client sees the server's entities and blocks directly. */
    public ClientLevel(Minecraft minecraft, ServerPlayer mirrored) {
        super(mirrored.level().dimension(), true);
        this.minecraft = minecraft;
    }

    private Level serverLevel() {
        ServerPlayer server = minecraft.hostServerPlayer();
        return server == null ? null : server.level();
    }

    @Override
    public Entity getEntity(int id) {
        Level level = serverLevel();
        return level == null ? null : level.getEntity(id);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        Level level = serverLevel();
        return level == null ? super.getBlockState(pos) : level.getBlockState(pos);
    }
}
