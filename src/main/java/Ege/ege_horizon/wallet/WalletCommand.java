/*
 * Defines the chat commands that show a player's coin wallet and let operators change it. Reads
 * and writes all go through WalletManager, so edits made here reach the target's stored balance
 * and their client copy. /wallet, /wallet balance, /balance and /coins all share displayWallet.
 * The add and set subcommands need permission level 2, and their copper argument is validated by
 * Brigadier before the handler runs.
 */
package Ege.ege_horizon.wallet;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class WalletCommand {

    /**
     * Must be given the server's command dispatcher; registering the add and set branches under
     * the wallet literal makes /wallet add and /wallet set separate paths that share the target
     * and copper argument names.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // /wallet
        // /wallet balance
        dispatcher.register(Commands.literal("wallet")
            .executes(context -> displayWallet(context.getSource().getPlayerOrException()))
            .then(Commands.literal("balance")
                .executes(context -> displayWallet(context.getSource().getPlayerOrException()))
            )
            // /wallet add <target> <copper> (OP Level 2)
            .then(Commands.literal("add")
                .requires(source -> source.hasPermission(2))
                .then(Commands.argument("target", EntityArgument.player())
                    .then(Commands.argument("copper", LongArgumentType.longArg(1))
                        .executes(context -> {
                            ServerPlayer target = EntityArgument.getPlayer(context, "target");
                            // The longArg(1) bound means amount is at least 1 here, so addCopper
                            // never silently ignores it.
                            long amount = LongArgumentType.getLong(context, "copper");
                            WalletManager.addCopper(target, amount);
                            // The message echoes the added amount, not the resulting balance;
                            // passing true to sendSuccess also broadcasts the feedback to other
                            // operators.
                            context.getSource().sendSuccess(() -> Component.literal("✔ Added " + WalletManager.formatCoins(amount) + " to " + target.getName().getString() + "'s wallet."), true);
                            // Returning 1 reports a single successful execution to Brigadier.
                            return 1;
                        })
                    )
                )
            )
            // /wallet set <target> <copper> (OP Level 2)
            .then(Commands.literal("set")
                .requires(source -> source.hasPermission(2))
                .then(Commands.argument("target", EntityArgument.player())
                    .then(Commands.argument("copper", LongArgumentType.longArg(0))
                        .executes(context -> {
                            ServerPlayer target = EntityArgument.getPlayer(context, "target");
                            // The longArg(0) bound lets an operator empty a wallet, and setBalance
                            // clamps anything below 0 anyway, so the stored value stays
                            // non-negative.
                            long amount = LongArgumentType.getLong(context, "copper");
                            WalletManager.setBalance(target, amount);
                            context.getSource().sendSuccess(() -> Component.literal("✔ Set " + target.getName().getString() + "'s wallet to " + WalletManager.formatCoins(amount) + "."), true);
                            return 1;
                        })
                    )
                )
            )
        );
        
        // Aliases
        dispatcher.register(Commands.literal("balance")
            .executes(context -> displayWallet(context.getSource().getPlayerOrException()))
        );
        // Like /wallet itself, these aliases have no permission check but only work when the
        // source is a player.
        dispatcher.register(Commands.literal("coins")
            .executes(context -> displayWallet(context.getSource().getPlayerOrException()))
        );
    }

    /**
     * Splits the stored copper total into coins for display, e.g. 1,234,567 copper gives 1
     * platinum, 23 gold, 45 silver and 67 copper. The player comes from getPlayerOrException,
     * which makes the command fail for non-player sources such as the console.
     */
    private static int displayWallet(ServerPlayer player) {
        long bal = WalletManager.getBalance(player);
        long p = WalletManager.getPlatinum(bal);
        long g = WalletManager.getGold(bal);
        long s = WalletManager.getSilver(bal);
        long c = WalletManager.getCopper(bal);

        // Each line goes as a separate system message to the viewing player only; the § codes are
        // Minecraft's colour and style formatting.
        player.sendSystemMessage(Component.literal("§6§l╔═══════════════[ HORIZON WALLET ]═══════════════╗"));
        player.sendSystemMessage(Component.literal("§e👤 Owner: §f" + player.getName().getString()));
        player.sendSystemMessage(Component.literal("§e💰 Total Balance: §f" + WalletManager.formatCoins(bal)));
        player.sendSystemMessage(Component.literal("   §b💎 Platinum Coins: §f" + p + " §7(x1,000,000 copper)"));
        player.sendSystemMessage(Component.literal("   §6🟡 Gold Coins:     §f" + g + " §7(x10,000 copper)"));
        player.sendSystemMessage(Component.literal("   §f⚪ Silver Coins:   §f" + s + " §7(x100 copper)"));
        player.sendSystemMessage(Component.literal("   §c🟤 Copper Coins:   §f" + c + " §7(x1 copper)"));
        player.sendSystemMessage(Component.literal("§7(1 Platinum = 100 Gold = 10,000 Silver = 1,000,000 Copper)"));
        player.sendSystemMessage(Component.literal("§6§l╚════════════════════════════════════════════════╝"));
        
        return 1;
    }
}
