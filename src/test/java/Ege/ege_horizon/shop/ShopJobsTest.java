/*
 * Tests the shop menu. Both shop blocks open the same Horizon Shop screen, and Buy charges a
 * reputation-discounted price and hands over the item. Purchases are refused for a locked tier,
 * missing reputation, short funds or an unknown id, unless the player is in creative. The first
 * test works through screen buttons. The second calls ShopMenu.clickMenuButton directly with
 * catalog ids.
 */
package Ege.ege_horizon.shop;

import static Ege.ege_horizon.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ege.ege_horizon.reputation.ReputationManager;
import Ege.ege_horizon.tier.ModAttachments;
import Ege.ege_horizon.wallet.WalletManager;
import java.util.function.Predicate;
import net.minecraft.server.console.Console;
import org.junit.jupiter.api.Test;

class ShopJobsTest {

    /** J38: the Horizon Shop and the Banker's Desk open the shop; Buy charges the discounted price and gives the item. */
    @Test
    void shopBlocksOpenTheShopAndBuyGivesTheItem() {
        run("join Steve", "as console", "/setblock 3 64 0 ege_horizon:horizon_shop", "/setblock 4 64 0 ege_horizon:bankers_desk",
                "/wallet add Steve 1000", "as Steve");
        // Reputation 250 earns the 10% discount named in the purchase line.
        ReputationManager.setReputation(Console.start().player("Steve"), 250);
        // The shop is opened from the Banker's Desk first, then from the Horizon Shop, so both
        // blocks are shown to open the same screen.
        String out = Console.start().run("useon 4 64 0", "screen", "close", "useon 3 64 0", "tick", "press Food", "screen",
                "press Buy", "inv", "press All", "press Next", "screen");
        // Three screen dumps each show the saved Horizon Shop, so the split gives four parts.
        assertEquals(4, out.split("ShopScreen \"Horizon Shop\" saved").length, out);
        // 1000 copper minus the 1s 80c (180) price leaves 820, shown as 8s 20c.
        for (String p : new String[] {"[Buy] tooltip: Cooked Beef x4 | Required Tier: [Iron] | Price: 1s 80c", "(held): 4 x minecraft:cooked_beef", "Spyglass x1",
                "✔ Purchased Cooked Beef x4 for 1s 80c (-10% Rep Discount!)! (Balance: 8s 20c)"}) {
            assertTrue(out.contains(p), out);
        }
        assertFalse(out.contains("Golden Carrot"), out);
    }

    /** J38: Buy refuses a locked tier, missing reputation, too few coins and unknown ids; creative skips the checks. */
    @Test
    void buyChecksTierReputationAndFunds() {
        run("join Steve", "as console", "/setblock 3 64 0 ege_horizon:horizon_shop", "/wallet add Steve 100000", "as Steve",
                "useon 3 64 0");
        var p = Console.start().player("Steve");
        ShopMenu menu = (ShopMenu) p.containerMenu;
        // Entries are picked from the catalog by property: a tier-1 item needing no reputation, an
        // item that needs reputation, and one costing at least 1000 copper. findFirst().get()
        // throws if the catalog has no such entry.
        Predicate<ShopItem> free = i -> i.requiredReputation() == 0;
        ShopItem locked = ShopCatalog.ITEMS.stream().filter(free.and(i -> i.requiredTier() == 1)).findFirst().get();
        ShopItem exclusive = ShopCatalog.ITEMS.stream().filter(free.negate()).findFirst().get();
        ShopItem dear = ShopCatalog.ITEMS.stream().filter(free.and(i -> i.priceCopper() >= 1000)).findFirst().get();
        assertFalse(menu.clickMenuButton(p, locked.id()));
        // The tier is raised to 5 so it no longer blocks, which leaves reputation and the unknown
        // id -1 as the causes of refusal.
        p.setData(ModAttachments.UNLOCKED_TIER, 5);
        assertFalse(menu.clickMenuButton(p, exclusive.id()) || menu.clickMenuButton(p, -1));
        // The balance is set one copper short of the price.
        WalletManager.setBalance(p, dear.priceCopper() - 1);
        assertFalse(menu.clickMenuButton(p, dear.id()));
        // None of the refused purchases put anything in the inventory.
        assertTrue(Console.start().run("inv").contains("(empty inventory)"));

        p.setData(ModAttachments.UNLOCKED_TIER, 0);
        Console.start().run("as console", "/gamemode creative Steve");
        // In creative the exclusive item is bought at tier 0 with no reputation. The balance stays
        // one copper short of the dear price, so nothing was charged.
        assertTrue(menu.clickMenuButton(p, exclusive.id()));
        assertEquals(dear.priceCopper() - 1, WalletManager.getBalance(p));
        assertTrue(p.getInventory().getItem(0).is(exclusive.stack().getItem()));
    }
}
