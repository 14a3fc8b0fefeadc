// Stand-in for the vanilla /op command (host stand-in, not the real code): makes a player a server operator.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

import java.util.List;

public class OpCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("op")
            .requires(s -> s.hasPermission(3))
            .then(Commands.argument("targets", CommandArgs.token())
                .executes(c -> op(c.getSource(), CommandArgs.players(c.getSource(), CommandArgs.get(c, "targets"))))));
    }

    private static int op(CommandSourceStack source, List<ServerPlayer> players) {
        if (players.isEmpty()) return 0;
        PlayerList list = source.getServer().getPlayerList();
        int done = 0;
        for (ServerPlayer player : players) {
            if (list.isOp(player.getGameProfile())) continue;
            list.op(player.getGameProfile());
            done++;
            String name = player.getName().getString();
            source.sendSuccess(() -> Component.literal("Made " + name + " a server operator"), true);
        }
        // The failure text is sent as a message and 0 is returned normally here, whereas the
        // game's /op throws a command exception carrying this text.
        if (done == 0) {
            source.sendFailure(Component.literal("Nothing changed. The player already is an operator"));
        }
        return done;
    }
}
