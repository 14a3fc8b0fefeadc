/*
 * Tests item reforging. The hammer opens the anvil screen, and pressing Reforge charges the
 * wallet, raises the reforge count and rolls a quality. Reforge is refused when coins run short or
 * the item stacks. The test also checks how a quality changes damage dealt and taken, mining speed
 * and tooltip lines. QualityManager's rules are checked for which qualities each item category can
 * roll and how the cost grows with material and reforge count. Scripted console steps set up each
 * case, then state is read straight from the player and the stacks.
 */
package Ege.ege_horizon.reforge;

import static Ege.ege_horizon.Host.run;
import static Ege.ege_horizon.reforge.ItemQuality.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ege.ege_horizon.item.ModItems;
import Ege.ege_horizon.wallet.WalletManager;
import java.util.EnumSet;
import java.util.List;
import net.minecraft.server.console.Console;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ReforgeJobsTest {

    /**
     * Asserts that every part is present, and prints the whole output on failure so the missing
     * text can be found.
     */
    private static void has(String out, String... parts) {
        for (String p : parts) assertTrue(out.contains(p), p + "\n" + out);
    }

    /** J35: the hammer opens the anvil; Reforge charges, counts and rolls; too few coins or a stackable item are refused. */
    @Test
    void hammerReforgesTheItemInTheAnvil() {
        // The script moves the iron sword into the anvil before pressing Reforge. The assertion
        // below reads the rolled quality from container slot 0. The first reforge of an iron sword
        // costs 2s 25c, which is 225 copper.
        String out = run("join Steve", "hold ege_horizon:reforging_hammer", "as console", "/give Steve minecraft:iron_sword 1",
                "/give Steve minecraft:dirt 4", "/wallet add Steve 500", "as Steve", "use", "slot 29 0", "tick",
                "press Reforge", "tick", "screen");
        var steve = Console.start().player("Steve");
        // The rolled quality is random, so the expected badge comes from the item itself. Its §
        // format codes are stripped to match the plain screen text.
        has(out, "ReforgeScreen \"Reforging Anvil\"", QualityManager.getQuality(steve.containerMenu.getSlot(0).getItem())
                .getBadge().replaceAll("§.", ""), "Reforge (2s 25c)] tooltip: Equipment Reforging | Cost: 2s 25c | Reforge Count: #1 | Wallet Balance: 3s");
        // 100 copper is 1s, below the 225 cost. Dirt is then put in, and it is refused because it
        // stacks. Closing the screen returns the dirt and the sword to inventory slots 1 and 2.
        out = Console.start().run("as console", "/wallet set Steve 100", "as Steve", "press Reforge", "slot 30 0",
                "press Reforge", "close", "inv");
        has(out, "Insufficient funds! Reforging costs 2s 25c (Wallet: 1s)", "This item cannot be reforged!",
                "slot 1: 4 x minecraft:dirt", "slot 2: 1 x minecraft:iron_sword");
        // The balance is still 100, so neither refusal took any coins.
        assertEquals(100L, WalletManager.getBalance(steve));
    }

    /** J36: the quality scales damage dealt and taken, break speed, and the tooltip lines. */
    @Test
    void qualityChangesDamageMiningAndTooltip() {
        run("join Steve", "join Alex", "join Bob", "as Alex", "wear chest minecraft:iron_chestplate", "as Steve",
                "hold minecraft:iron_sword");
        var steve = Console.start().player("Steve");
        // Qualities are set directly instead of rolled, so the damage and speed figures are fixed.
        QualityManager.setQuality(steve.getMainHandItem(), KEEN);
        QualityManager.setQuality(Console.start().player("Alex").getItemBySlot(EquipmentSlot.CHEST), GUARDIAN);
        // Alex loses less health than Bob to the same Keen sword because Alex wears the Guardian
        // chestplate. The bare iron pickaxe digs at 6.00.
        has(Console.start().run("tooltip", "attack Bob", "hold minecraft:iron_sword", "attack Alex", "hold minecraft:iron_pickaxe",
                "break 0 63 0"), "[ ✦ Keen ✦ ]", "⚔ Attack Damage: +14%", "(Bob): health 20.0/20.0 -> 13.2/20.0",
                "(Alex): health 20.0/20.0 -> 14.4/20.0", "dig speed 6.00");
        // The main hand now holds the pickaxe from the script above, so Expedition lifts 6.00 to
        // 9.00, which is the +50% the tooltip shows.
        QualityManager.setQuality(steve.getMainHandItem(), EXPEDITION);
        has(Console.start().run("break 1 63 0", "tooltip"), "dig speed 9.00", "⛏ Mining Speed: +50%");
    }

    /** J35: rolls give only (and all) the upgrades of the item's category; costs follow material and count. */
    @Test
    void rollsAndCostsFollowTheItem() {
        // Each row is an item followed by the three qualities only its category may roll: sword,
        // hoe, shield and a Curios ring.
        Object[][] cases = {{Items.IRON_SWORD, KEEN, SUPERIOR, MASTERWORK}, {Items.IRON_HOE, STURDY, EXPEDITION, TITAN_FORGED},
                {Items.SHIELD, FINE, GUARDIAN, MASTERWORK}, {ModItems.SOUL_HARVEST_RING.get(), FINE, RADIANT, MASTERWORK}};
        for (Object[] c : cases) {
            EnumSet<ItemQuality> seen = EnumSet.noneOf(ItemQuality.class);
            // 5000 rolls make it very likely that every quality the item can roll appears at least
            // once.
            for (int i = 0; i < 5000; i++) seen.add(QualityManager.rollQuality(new ItemStack((Item) c[0])));
            // The qualities not tied to a category are removed, so the remaining set must be
            // exactly the row's three.
            seen.removeAll(List.of(BROKEN, RUSTY, DULL, FRAGILE, COMMON, EPIC, MYTHIC, GODLY));
            assertEquals(EnumSet.of((ItemQuality) c[1], (ItemQuality) c[2], (ItemQuality) c[3]), seen, c[0].toString());
        }
        ItemStack diamond = new ItemStack(Items.DIAMOND_SWORD), wooden = new ItemStack(Items.WOODEN_SWORD);
        for (int i = 0; i < 3; i++) QualityManager.incrementReforgeCount(diamond);
        QualityManager.incrementReforgeCount(wooden);
        // Cost depends on the material and the reforge count. A diamond sword after three reforges
        // costs 13750, a wooden sword after one costs 60, and fresh netherite and golden swords
        // cost 25000 and 400.
        assertEquals(List.of(13750L, 60L, 25000L, 400L), List.of(diamond, wooden, new ItemStack(Items.NETHERITE_SWORD),
                new ItemStack(Items.GOLDEN_SWORD)).stream().map(QualityManager::getTotalReforgeCost).toList());
        ItemStack dirt = new ItemStack(Items.DIRT, 2);
        // A stackable stack takes no quality, so reading it back gives null rather than EPIC.
        QualityManager.setQuality(dirt, EPIC);
        assertNull(QualityManager.getQuality(dirt));
    }
}
