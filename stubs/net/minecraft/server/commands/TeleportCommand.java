// Stand-in for the vanilla /tp command (host stand-in, not the real code): moves targets to a position in their level.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import java.util.List;

public class TeleportCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        for (String name : new String[] {"tp", "teleport"}) {
            dispatcher.register(Commands.literal(name)
                .requires(s -> s.hasPermission(2))
                .then(Commands.argument("targets", CommandArgs.token())
                    .then(Commands.argument("x", CommandArgs.token())
                        .then(Commands.argument("y", CommandArgs.token())
                            .then(Commands.argument("z", CommandArgs.token())
                                .executes(c -> tp(c.getSource(), CommandArgs.get(c, "targets"), CommandArgs.get(c, "x"),
                                    CommandArgs.get(c, "y"), CommandArgs.get(c, "z"))))))));
        }
    }

    private static int tp(CommandSourceStack source, String targets, String x, String y, String z) {
        List<Entity> list = CommandArgs.targets(source, targets);
        if (list.isEmpty()) return 0;
        Vec3 pos = CommandArgs.pos(source, x, y, z);
        if (pos == null) return 0;
        for (Entity e : list) {
            // Each target stays in its own level, whereas Minecraft moves every target into the
            // command source's level.
            e.teleportTo(pos.x, pos.y, pos.z);
        }
        String who = list.size() == 1 ? list.get(0).getName().getString() : list.size() + " entities";
        String at = String.format(java.util.Locale.ROOT, "%f, %f, %f", pos.x, pos.y, pos.z);
        source.sendSuccess(() -> Component.literal("Teleported " + who + " to " + at), true);
        return list.size();
    }
}
