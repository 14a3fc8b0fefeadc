// Stand-in for the vanilla /setblock command (host stand-in, not the real code): places a block's default state.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public class SetBlockCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("setblock")
            .requires(s -> s.hasPermission(2))
            .then(Commands.argument("x", CommandArgs.token())
                .then(Commands.argument("y", CommandArgs.token())
                    .then(Commands.argument("z", CommandArgs.token())
                        .then(Commands.argument("block", CommandArgs.token())
                            .executes(c -> set(c.getSource(), CommandArgs.get(c, "x"), CommandArgs.get(c, "y"),
                                CommandArgs.get(c, "z"), CommandArgs.get(c, "block"))))))));
    }

    private static int set(CommandSourceStack source, String x, String y, String z, String blockId) {
        Vec3 pos = CommandArgs.pos(source, x, y, z);
        if (pos == null) return 0;
        Block block = CommandArgs.lookup(BuiltInRegistries.BLOCK, blockId);
        if (block == null) {
            source.sendFailure(Component.literal("Unknown block type '" + blockId + "'"));
            return 0;
        }
        BlockPos bp = BlockPos.containing(pos.x, pos.y, pos.z);
        // Any block of the same type counts as unchanged, even in another state, while Minecraft
        // fails only when the new state equals the old one.
        if (source.getLevel().getBlockState(bp).getBlock() == block) {
            source.sendFailure(Component.literal("Could not set the block"));
            return 0;
        }
        // Only a bare block id is read, while Minecraft's /setblock also takes block state
        // properties, NBT and a destroy, keep or replace mode.
        source.getLevel().setBlockAndUpdate(bp, block.defaultBlockState());
        source.sendSuccess(() -> Component.literal("Changed the block at " + bp.getX() + ", " + bp.getY() + ", " + bp.getZ()), true);
        return 1;
    }
}
