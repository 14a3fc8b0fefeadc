/*
 * Registers the mod's chat commands when the server's command event fires: first the profile and
 * wallet commands from their own classes, then an operator-only /tier tree. /tier get reports a
 * player's stored tier level. /tier set, /tier lock and the short form /tier <player> <tierName>
 * all route to setPlayerTier, which maps a name to a level and writes it to the player's
 * UNLOCKED_TIER attachment.
 */
package Ege.ege_horizon.tier;

import Ege.ege_horizon.wallet.WalletCommand;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "ege_horizon")
public class TierCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        ProfileCommand.register(dispatcher);
        WalletCommand.register(dispatcher);
        // The requires(hasPermission(2)) call sits on the /tier node itself, so every subcommand,
        // get included, needs permission level 2.
        dispatcher.register(
                Commands.literal("tier")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.literal("get")
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(ctx -> {
                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
                                            int currentLevel = target.getData(ModAttachments.UNLOCKED_TIER);
                                            TierManager.PlayerTier pt = TierManager.PlayerTier.fromLevel(currentLevel);
                                            // Passing false keeps this read-only report out of
                                            // other operators' chat and out of the server log.
                                            ctx.getSource().sendSuccess(() -> Component.literal("ℹ️ " + target.getName().getString() + "'s unlocked tier is: §l" + pt.getDisplayName() + " Tier§r (Level " + currentLevel + ")"), false);
                                            return 1;
                                        })))
                        .then(Commands.literal("set")
                                .then(Commands.argument("player", EntityArgument.player())
                                        .then(Commands.argument("tierName", StringArgumentType.word())
                                                .executes(ctx -> {
                                                    return setPlayerTier(ctx.getSource(),
                                                            EntityArgument.getPlayer(ctx, "player"),
                                                            StringArgumentType.getString(ctx, "tierName"));
                                                }))))
                        .then(Commands.literal("lock")
                                .then(Commands.argument("player", EntityArgument.player())
                                        .then(Commands.argument("tierName", StringArgumentType.word())
                                                .executes(ctx -> {
                                                    return setPlayerTier(ctx.getSource(),
                                                            EntityArgument.getPlayer(ctx, "player"),
                                                            StringArgumentType.getString(ctx, "tierName"));
                                                }))))
                        .then(Commands.argument("player", EntityArgument.player())
                                .then(Commands.argument("tierName", StringArgumentType.word())
                                        .executes(ctx -> {
                                            return setPlayerTier(ctx.getSource(),
                                                    EntityArgument.getPlayer(ctx, "player"),
                                                    StringArgumentType.getString(ctx, "tierName"));
                                        })))
        );
    }

    /**
     * Maps the name to a level from 0 (iron) to 5 (ancient) without regard to case, so "Diamond"
     * becomes "diamond" and then level 3. A name that matches no case leaves newLevel at -1, which
     * sends the failure message and returns 0 without touching the stored tier.
     */
    private static int setPlayerTier(CommandSourceStack source, ServerPlayer target, String tierName) {
        int newLevel = -1;
        switch (tierName.toLowerCase()) {
            case "iron" -> newLevel = 0;
            case "gold" -> newLevel = 1;
            case "steel" -> newLevel = 2;
            case "diamond" -> newLevel = 3;
            case "netherite" -> newLevel = 4;
            case "ancient" -> newLevel = 5;
        }

        if (newLevel < 0) {
            source.sendFailure(Component.literal("❌ Unknown tier! Valid tiers: gold, iron, steel, diamond, netherite, ancient"));
            return 0;
        }

        // The stored value is replaced outright, so the same call can raise or lower a player's
        // tier.
        target.setData(ModAttachments.UNLOCKED_TIER, newLevel);
        
        TierManager.PlayerTier pt = TierManager.PlayerTier.fromLevel(newLevel);
        // Passing true also sends the confirmation to other operators and the server log. The
        // target player gets a separate message of their own.
        source.sendSuccess(() -> Component.literal("🔒 Set " + target.getName().getString() + "'s unlocked tier to " + pt.getDisplayName() + " Tier"), true);
        target.sendSystemMessage(Component.literal("🔒 §eYour unlocked tier has been set to: §l" + pt.getDisplayName() + " Tier§r!"));
        
        return 1;
    }
}
