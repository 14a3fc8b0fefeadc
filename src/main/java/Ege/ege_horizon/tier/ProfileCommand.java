/*
 * Opens a read-only profile screen for the player who runs /profile or /stats. The server builds
 * the menu with ProfileMenu's two-argument constructor and also writes six values in a fixed
 * order, so the client side of the menu can fill its fields from the buffer.
 */
package Ege.ege_horizon.tier;

import Ege.ege_horizon.reforge.ItemQuality;
import Ege.ege_horizon.reforge.QualityManager;
import Ege.ege_horizon.reputation.ReputationManager;
import Ege.ege_horizon.wallet.WalletManager;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.ItemStack;

public class ProfileCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("profile")
                .executes(ctx -> displayProfile(ctx.getSource().getPlayerOrException())));
        dispatcher.register(Commands.literal("stats")
                .executes(ctx -> displayProfile(ctx.getSource().getPlayerOrException())));
    }

    /**
     * getPlayerOrException throws when the command source is not a player, so neither alias gets
     * here from the console. The method always returns 1 because opening the screen has no failure
     * path.
     */
    private static int displayProfile(ServerPlayer player) {
        player.openMenu(new SimpleMenuProvider(
                (id, inv, p) -> new ProfileMenu(id, inv),
                Component.literal("Character Dossier")
        ), buf -> {
            buf.writeUtf(player.getName().getString());
            buf.writeInt(player.getData(ModAttachments.UNLOCKED_TIER));
            buf.writeInt(ReputationManager.getReputation(player));
            buf.writeLong(WalletManager.getBalance(player));

            ItemStack weapon = player.getMainHandItem();
            if (!weapon.isEmpty()) {
                buf.writeUtf(weapon.getHoverName().getString());
                ItemQuality q = QualityManager.getQuality(weapon);
                buf.writeUtf(q != null ? q.getBadge() : "§8[Unreforged]");
            } else {
                buf.writeUtf("None");
                buf.writeUtf("§8[None]");
            }
        });
        return 1;
    }
}
