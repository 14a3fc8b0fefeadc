/*
 * Runs scripted sessions through Host and checks four things: the wallet commands' chat
 * transcript, the copper total stored on the player, the client's balance, and WalletManager's
 * coin formatting. In a script, the 'as' steps switch who sends the lines that follow, as the
 * [console] and [Alex] prefixes in the expected text show. Each assertion passes the whole
 * transcript as its message, so a failure prints it.
 */
package Ege.ege_horizon.wallet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ege.ege_horizon.Host;
import Ege.ege_horizon.network.ClientWalletData;
import Ege.ege_horizon.tier.ModAttachments;
import net.minecraft.server.console.Console;
import org.junit.jupiter.api.Test;

class WalletJobsTest {

    /** J2: /wallet, /wallet balance, /balance and /coins show the split panel; the console is refused. */
    @Test
    void walletPanelShowsTheSplit() {
        String out = Host.run("join Steve", "as console", "/wallet set Steve 1234567", "as Steve",
                "/wallet", "/wallet balance", "/balance", "/coins", "as console", "/wallet");
        // 1234567 copper reads as 1p 23g 45s 67c at 100 per tier. Four panels give five pieces
        // when split. This count holds because String.split drops only trailing empty pieces, and
        // the transcript ends with the console's refusal, not with a panel.
        assertEquals(5, out.split("Total Balance: 1p 23g 45s 67c").length, out);
        assertTrue(out.contains("Platinum Coins: 1 ") && out.contains("Gold Coins:     23 ")
                && out.contains("Silver Coins:   45 ") && out.contains("Copper Coins:   67 "), out);
        assertTrue(out.endsWith("> /wallet\n[console] A player is required to run this command here\n"), out);
    }

    /** J3: /wallet add and set need op level 2; add refuses 0, set accepts it; the client gets the balance. */
    @Test
    void addAndSetReachTheClient() {
        // Alex is not yet op, so the first add fails with the unknown-argument error, because
        // nodes whose requirement fails are skipped while parsing. After /op, the same add goes
        // through.
        String out = Host.run("join Steve", "join Alex", "as Alex", "/wallet add Steve 5", "as console", "/wallet add Steve 0",
                "/wallet set Steve 0", "/wallet add Steve 1234567", "/op Alex", "as Alex", "/wallet add Steve 5");
        for (String line : new String[] {"[Alex] Incorrect argument for command", "Long must not be less than 1, found 0",
                "[console] ✔ Set Steve's wallet to 0c.", "[console] ✔ Added 1p 23g 45s 67c to Steve's wallet.",
                "[Alex] ✔ Added 5c to Steve's wallet."}) {
            assertTrue(out.contains(line), line + " missing in\n" + out);
        }
        // Balance trace: set to 0, add 1234567, then Alex adds 5, giving 1234572. The refused add
        // of 0 changes nothing.
        assertEquals(1234572L, Console.start().player("Steve").getData(ModAttachments.WALLET_COPPER));
        assertEquals(1234572L, ClientWalletData.getBalance());
    }

    /** J2/J3: formatCoins keeps inner zero tiers, drops trailing ones, and greys a non-positive sum. */
    @Test
    void formatCoinsRules() {
        // 1_000_005 splits into 1p 0g 0s 5c, so inner zero tiers stay. 1_000_100 ends at 1s
        // because its zero copper is trailing. 10_005 starts at gold because platinum is 0.
        assertEquals("§b1p §60g §f0s §c5c", WalletManager.formatCoins(1_000_005));
        assertEquals("§b1p §60g §f1s", WalletManager.formatCoins(1_000_100));
        assertEquals("§61g §f0s §c5c", WalletManager.formatCoins(10_005));
        assertEquals("§f3s", WalletManager.formatCoins(300));
        assertEquals("§80c", WalletManager.formatCoins(0));
        assertEquals("§80c", WalletManager.formatCoins(-5));
        assertEquals(64, WalletManager.getPlatinum(64_000_000L));
        assertEquals(99, WalletManager.getGold(999_999));
    }
}
