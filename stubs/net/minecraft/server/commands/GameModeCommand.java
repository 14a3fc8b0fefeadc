// Stand-in for the vanilla /gamemode command (host stand-in, not the real code): sets a player's game mode.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

import java.util.List;

public class GameModeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("gamemode")
            .requires(s -> s.hasPermission(2))
            .then(Commands.argument("gamemode", CommandArgs.token())
                .executes(c -> {
                    if (!(c.getSource().getEntity() instanceof ServerPlayer self)) {
                        c.getSource().sendFailure(Component.literal("A player is required to run this command here"));
                        return 0;
                    }
                    return set(c.getSource(), CommandArgs.get(c, "gamemode"), List.of(self));
                })
                .then(Commands.argument("target", CommandArgs.token())
                    .executes(c -> set(c.getSource(), CommandArgs.get(c, "gamemode"),
                        CommandArgs.players(c.getSource(), CommandArgs.get(c, "target")))))));
    }

    public static GameType byName(String name) {
        for (GameType type : GameType.values()) {
            if (type.getName().equalsIgnoreCase(name)) return type;
        }
        return null;
    }

    private static int set(CommandSourceStack source, String modeName, List<ServerPlayer> players) {
        GameType mode = byName(modeName);
        if (mode == null) {
            source.sendFailure(Component.literal("Unknown game mode: " + modeName));
            return 0;
        }
        if (players.isEmpty()) return 0;
        String modeText = mode.getLongDisplayName().getString();
        int done = 0;
        for (ServerPlayer player : players) {
            if (!player.setGameMode(mode)) continue;
            done++;
            if (source.getEntity() == player) {
                source.sendSuccess(() -> Component.literal("Set own game mode to " + modeText), true);
            } else {
                // The target is told every time here, while Minecraft sends this message only when
                // the sendCommandFeedback game rule is on.
                player.sendSystemMessage(Component.literal("Your game mode has been updated to " + modeText));
                source.sendSuccess(() -> Component.literal("Set " + player.getName().getString() + "'s game mode to " + modeText), true);
            }
        }
        return done;
    }
}
