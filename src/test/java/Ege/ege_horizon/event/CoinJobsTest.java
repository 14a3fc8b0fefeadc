/*
 * Tests coin behaviour by running the scripted console and reading its text output. Summoned mobs
 * are killed as Steve, and the test checks which coins drop by mob class. Coins that are picked up
 * or given are checked to be turned into wallet value and removed. Login, dimension change and
 * respawn are checked to push the wallet and soul values into the client-side holders. Each test
 * first sets up the world with Host.run, then keeps working on that same world through
 * Console.start().
 */
package Ege.ege_horizon.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ege.ege_horizon.Host;
import Ege.ege_horizon.item.ModItems;
import Ege.ege_horizon.network.ClientSoulData;
import Ege.ege_horizon.network.ClientWalletData;
import Ege.ege_horizon.tier.ModAttachments;
import java.util.regex.Pattern;
import net.minecraft.server.console.Console;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class CoinJobsTest {

    /** J8: normal, rare and boss mobs killed by a player drop the coins of their class; a wither skeleton is rare, not a wither. */
    @Test
    void hostileDeathsDropCoinsByClass() {
        Console.start().server().overworld().random.setSeed(7); // no champion among them
        String out = Host.run("join Steve", "as console", "/summon minecraft:zombie 1 64 1", "/summon minecraft:blaze 9 64 1",
                "/summon minecraft:wither 20 64 1", "/summon minecraft:wither_skeleton 30 64 1");
        // Reads the ids from the "Summoned new ... (id n)" lines in summon order, so id[0] is the
        // zombie, id[1] the blaze, id[2] the wither and id[3] the wither skeleton. The lazy .*?
        // stops each match at the first id on a line.
        String[] id = Pattern.compile("Summoned new .*?\\(id (\\d+)\\)").matcher(out).results()
                .map(r -> r.group(1)).toArray(String[]::new);
        // Every kill names Steve as the source, so each drop is a player-kill drop. The wither
        // gets 99999 because its 300 health outlasts the 100 that is enough for the others.
        out = Console.start().run("/damage " + id[0] + " 100 by Steve", "/damage " + id[1] + " 100 by Steve",
                "/damage " + id[2] + " 99999 by Steve", "/damage " + id[3] + " 100 by Steve", "entities");
        // Drops are told apart by the x of each mob's death spot. The zombie at 1 gives copper,
        // the blaze at 9 gives silver and copper, the wither at 20 gives gold and silver, and the
        // wither skeleton at 30 gives silver and copper. So the wither skeleton drops like the
        // rare blaze, not like the wither boss.
        for (String drop : new String[] {"Copper Horizon Coin\" at 1.0", "Silver Horizon Coin\" at 9.0", "Copper Horizon Coin\" at 9.0",
                "Gold Horizon Coin\" at 20.0", "Silver Horizon Coin\" at 20.0", "Silver Horizon Coin\" at 30.0", "Copper Horizon Coin\" at 30.0"}) {
            assertTrue(out.contains("minecraft:item \"" + drop), drop + " missing in\n" + out);
        }
        // Guards both edges of the classes: a normal mob must not drop gold, and a boss must not
        // drop copper.
        assertFalse(out.contains("Gold Horizon Coin\" at 1.0") || out.contains("Copper Horizon Coin\" at 20.0"), out);
    }

    /** J9: pickup puts the coins' value into the wallet and removes them; given coins go within 4 ticks. */
    @Test
    void coinsAreAbsorbedIntoTheWallet() {
        Host.run("join Steve");
        ServerLevel level = Console.start().server().overworld();
        // Both stacks lie at Steve's spot, so the "pickup" step below collects them: 3 silver here
        // and 5 copper next.
        level.addFreshEntity(new ItemEntity(level, 1, 64, 1, new ItemStack(ModItems.SILVER_HORIZON_COIN.get(), 3)));
        level.addFreshEntity(new ItemEntity(level, 1, 64, 1, new ItemStack(ModItems.COPPER_HORIZON_COIN.get(), 5)));
        // The platinum coins are given into the inventory rather than picked up. "tick 4" gives
        // the absorption its window, after which the inventory must be empty.
        String out = Console.start().run("pickup", "as console", "/give Steve ege_horizon:platinum_horizon_coin 2",
                "as Steve", "tick 4", "inv", "entities");
        assertTrue(out.contains("[Steve actionbar] 💰 +3s absorbed into Wallet! (Total: 3s)"), out);
        assertTrue(out.contains("(empty inventory)") && !out.contains("minecraft:item"), out);
        // The wallet total is 2,000,305 copper. That is 3 silver at 100 each, plus 5 copper, plus
        // 2,000,000 from the two platinum coins.
        assertEquals(2_000_305L, Console.start().player("Steve").getData(ModAttachments.WALLET_COPPER));
    }

    /** J10: login, respawn and a dimension change each send the wallet and soul count to the client. */
    @Test
    void walletAndSoulsReachTheClient() {
        // The client balance is set to 99 first, so the 0 read after login proves that login sent
        // a value and did not just leave a default in place.
        ClientWalletData.setBalance(99);
        Host.run("join Steve");
        assertEquals(0, ClientWalletData.getBalance());
        ServerPlayer steve = Console.start().player("Steve");
        steve.setData(ModAttachments.WALLET_COPPER, 700L);
        // The soul count lives in the player's persistent data under "ege_soul_stacks", not in an
        // attachment like the wallet.
        steve.getPersistentData().putInt("ege_soul_stacks", 4);
        Console.start().run("dimension minecraft:the_nether");
        assertEquals(700, ClientWalletData.getBalance());
        assertEquals(4, ClientSoulData.getSouls());
        steve.setData(ModAttachments.WALLET_COPPER, 800L);
        // After respawn the wallet reaches the client as 800 while souls read 0, so respawn resets
        // the souls but keeps the wallet.
        Console.start().run("respawn");
        assertEquals(800, ClientWalletData.getBalance());
        assertEquals(0, ClientSoulData.getSouls());
    }
}
