/*
 * Registers the /bounty command tree when NeoForge fires RegisterCommandsEvent. The bare command
 * and its gui, list and reroll branches all open the bounty board menu; reroll first reports the
 * time left until the automatic refresh. The claim and deliver branches take a 1-based slot and
 * pass it to BountyManager as a 0-based index. Opening the menu writes the player's serialized
 * bounties and then the refresh time into the menu's extra-data buffer.
 */
package Ege.ege_horizon.bounty;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "ege_horizon")
public class BountyCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("bounty")
                        .executes(context -> {
                            // getPlayerOrException makes the command fail for non-player sources
                            // such as the console or a command block.
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            openBountyGui(player);
                            return 1;
                        })
                        .then(Commands.literal("gui")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                    openBountyGui(player);
                                    return 1;
                                })
                        )
                        .then(Commands.literal("list")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                    openBountyGui(player);
                                    return 1;
                                })
                        )
                        .then(Commands.literal("claim")
                                .then(Commands.argument("slot", IntegerArgumentType.integer(1, 3))
                                        .executes(context -> {
                                            ServerPlayer player = context.getSource().getPlayerOrException();
                                            // For example, /bounty claim 2 reaches BountyManager
                                            // as slot 1.
                                            int slot = IntegerArgumentType.getInteger(context, "slot") - 1;
                                            BountyManager.claimReward(player, slot);
                                            // The command reports a result of 1 whether or not the
                                            // manager actually granted a reward.
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.literal("deliver")
                                .then(Commands.argument("slot", IntegerArgumentType.integer(1, 3))
                                        .executes(context -> {
                                            ServerPlayer player = context.getSource().getPlayerOrException();
                                            int slot = IntegerArgumentType.getInteger(context, "slot") - 1;
                                            BountyManager.turnInDelivery(player, slot);
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.literal("reroll")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                    // The value is in milliseconds, which is why it is divided by
                                    // 1000 before splitting into minutes and seconds.
                                    long remaining = BountyManager.getTimeUntilNextRefresh(player);
                                    long minutes = remaining / 1000 / 60;
                                    // Worked example: 754000 ms is 754 s, which gives 12 minutes
                                    // with 34 seconds left over (754 % 60).
                                    long seconds = (remaining / 1000) % 60;
                                    // The 30-minute figure is fixed text in this message and is
                                    // not read from BountyManager.
                                    player.sendSystemMessage(Component.literal("📜 §eBounties automatically reroll every 30 minutes! §7Next refresh in: §f" + minutes + "m " + seconds + "s"));
                                    // This branch changes no bounties; it only reports the timer
                                    // and opens the board.
                                    openBountyGui(player);
                                    return 1;
                                })
                        )
        );
    }

    public static void openBountyGui(ServerPlayer player) {
        player.openMenu(new SimpleMenuProvider(
                (containerId, playerInventory, p) -> new BountyMenu(containerId, playerInventory),
                Component.literal("Horizon Bounty Board")
        ), buf -> {
            // The string is written before the long, and whatever reads this buffer must read them
            // in that order. Both values are fetched fresh each time the menu opens.
            buf.writeUtf(BountyManager.getPlayerBountiesRaw(player));
            buf.writeLong(BountyManager.getTimeUntilNextRefresh(player));
        });
    }
}
