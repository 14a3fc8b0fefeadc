/*
 * Keeps each player's money as one copper count and converts it into platinum, gold, silver and
 * copper coins, each worth 100 of the next smaller. On the server the count lives in the
 * WALLET_COPPER player attachment, and setBalance pushes each write to that player's client
 * through sync. On the client, reads and writes use the ClientWalletData copy instead. addCopper,
 * removeCopper and hasCopper are built on getBalance and setBalance.
 */
package Ege.ege_horizon.wallet;

import Ege.ege_horizon.network.ClientWalletData;
import Ege.ege_horizon.network.SyncWalletPayload;
import Ege.ege_horizon.tier.ModAttachments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

public class WalletManager {
    
    // Core conversion rates (base is copper)
    public static final long COPPER_VALUE = 1L;
    public static final long SILVER_VALUE = 100L;
    public static final long GOLD_VALUE = 10000L;
    public static final long PLATINUM_VALUE = 1000000L;

    /**
     * Server & Client compatible. Reads from ClientWalletData on client.
     */
    public static long getBalance(Player player) {
        if (player == null) return 0L;
        if (player.level().isClientSide()) {
            // On the client the player argument only guards against null; the cached value is
            // returned whatever player is passed.
            return ClientWalletData.getBalance();
        }
        return player.getData(ModAttachments.WALLET_COPPER);
    }

    public static void setBalance(Player player, long amount) {
        if (player == null) return;
        // Negative amounts become 0, so neither copy of the balance goes below zero.
        long clamped = Math.max(0, amount);
        if (!player.level().isClientSide()) {
            player.setData(ModAttachments.WALLET_COPPER, clamped);
            // Sync to client
            if (player instanceof ServerPlayer sp) {
                sync(sp);
            }
        } else {
            ClientWalletData.setBalance(clamped);
        }
    }

    public static void addCopper(Player player, long amount) {
        if (amount <= 0 || player == null) return;
        long current = getBalance(player);
        setBalance(player, current + amount);
    }

    public static boolean removeCopper(Player player, long amount) {
        // A zero or negative request counts as paid without changing the balance, even for a null
        // player.
        if (amount <= 0) return true;
        if (player == null) return false;
        long current = getBalance(player);
        // The balance changes only when it covers the full amount, so a false result leaves it
        // untouched.
        if (current >= amount) {
            setBalance(player, current - amount);
            return true;
        }
        return false;
    }

    public static boolean hasCopper(Player player, long amount) {
        if (amount <= 0) return true;
        // A null player reads as balance 0, so any positive amount fails.
        return getBalance(player) >= amount;
    }

    public static void sync(ServerPlayer player) {
        // Sends the attachment value, not a caller-supplied one, and does nothing for a player
        // with no network connection.
        if (player == null || player.connection == null) return;
        long bal = player.getData(ModAttachments.WALLET_COPPER);
        PacketDistributor.sendToPlayer(player, new SyncWalletPayload(bal));
    }

    public static long getPlatinum(long copper) { return copper / PLATINUM_VALUE; }
    /**
     * Gold and silver are reduced modulo 100 because the next larger coin holds the rest, e.g.
     * 5,070,809 copper gives 5 platinum, 7 gold, 8 silver, 9 copper.
     */
    public static long getGold(long copper) { return (copper / GOLD_VALUE) % 100; }
    public static long getSilver(long copper) { return (copper / SILVER_VALUE) % 100; }
    public static long getCopper(long copper) { return copper % 100; }

    public static String formatCoins(long copper) {
        if (copper <= 0) return "§80c"; // Gray zero
        long p = getPlatinum(copper);
        long g = getGold(copper);
        long s = getSilver(copper);
        long c = getCopper(copper);

        StringBuilder sb = new StringBuilder();
        if (p > 0) {
            sb.append("§b").append(p).append("p ");
        }
        // Zero middle coins are still printed when both a larger and a smaller coin are present,
        // so 1,000,005 shows as 1p 0g 0s 5c, while 150 gives just 1s 50c.
        if (g > 0 || (p > 0 && (s > 0 || c > 0))) {
            sb.append("§6").append(g).append("g ");
        }
        if (s > 0 || ((p > 0 || g > 0) && c > 0)) {
            sb.append("§f").append(s).append("s ");
        }
        if (c > 0 || sb.isEmpty()) {
            sb.append("§c").append(c).append("c");
        }
        // trim drops the trailing space left when copper is not printed, so exactly 1,000,000
        // yields only the platinum part.
        return sb.toString().trim();
    }
}
