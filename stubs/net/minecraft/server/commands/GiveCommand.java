// Stand-in for the vanilla /give command (host stand-in, not the real code): gives an item stack to players.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.List;

public class GiveCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("give")
            .requires(s -> s.hasPermission(2))
            .then(Commands.argument("targets", CommandArgs.token())
                .then(Commands.argument("item", CommandArgs.token())
                    .executes(c -> give(c.getSource(), CommandArgs.get(c, "targets"), CommandArgs.get(c, "item"), 1))
                    .then(Commands.argument("count", IntegerArgumentType.integer(1))
                        .executes(c -> give(c.getSource(), CommandArgs.get(c, "targets"), CommandArgs.get(c, "item"),
                            IntegerArgumentType.getInteger(c, "count")))))));
    }

    private static int give(CommandSourceStack source, String targets, String itemId, int count) {
        Item item = CommandArgs.lookup(BuiltInRegistries.ITEM, itemId);
        if (item == null) {
            source.sendFailure(Component.literal("Unknown item '" + itemId + "'"));
            return 0;
        }
        List<ServerPlayer> players = CommandArgs.players(source, targets);
        if (players.isEmpty()) return 0;
        String name = "";
        for (ServerPlayer player : players) {
            // One stack holds the whole count, whereas Minecraft splits the count into stacks of
            // the item's maximum size and refuses counts above 100 such stacks.
            ItemStack stack = new ItemStack(item, count);
            name = stack.getHoverName().getString();
            if (!player.getInventory().add(stack) || !stack.isEmpty()) {
                if (!stack.isEmpty()) player.drop(stack, false);
            }
        }
        String finalName = name;
        String who = players.size() == 1 ? players.get(0).getName().getString() : players.size() + " players";
        source.sendSuccess(() -> Component.literal("Gave " + count + " [" + finalName + "] to " + who), true);
        return players.size();
    }
}
