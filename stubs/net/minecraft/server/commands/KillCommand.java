// Stand-in for the vanilla /kill command (host stand-in, not the real code): kills the targets.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

import java.util.List;

public class KillCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("kill")
            .requires(s -> s.hasPermission(2))
            .executes(c -> {
                Entity self = c.getSource().getEntity();
                if (self == null) {
                    c.getSource().sendFailure(Component.literal("An entity is required to run this command here"));
                    return 0;
                }
                return kill(c.getSource(), List.of(self));
            })
            .then(Commands.argument("targets", CommandArgs.token())
                .executes(c -> kill(c.getSource(), CommandArgs.targets(c.getSource(), CommandArgs.get(c, "targets"))))));
    }

    /**
     * An empty target list returns 0 with no message, whereas the game's entities argument throws
     * a no-entity-found error before this point.
     */
    private static int kill(CommandSourceStack source, List<Entity> targets) {
        if (targets.isEmpty()) return 0;
        String first = targets.get(0).getName().getString();
        for (Entity e : targets) {
            e.kill();
        }
        if (targets.size() == 1) {
            source.sendSuccess(() -> Component.literal("Killed " + first), true);
        } else {
            source.sendSuccess(() -> Component.literal("Killed " + targets.size() + " entities"), true);
        }
        return targets.size();
    }
}
