package Ege.ege_horizon.item;

import static Ege.ege_horizon.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.console.Console;
import org.junit.jupiter.api.Test;

class ItemJobsTest {

    private static void has(String out, String... parts) {
        for (String p : parts) assertTrue(out.contains(p), p + "\n" + out);
    }

    /** J32: a relic box is consumed (kept in creative); its reward lands in the inventory and is named. */
    @Test
    void mysteryBoxGivesANamedReward() {
        String out = run("join Steve", "hold ege_horizon:mystery_relic_box 2", "tooltip", "use", "inv",
                "as console", "/gamemode creative Steve", "as Steve", "use", "inv");
        String reward = out.split("\n  slot 1: ")[1].split("\n")[0];
        has(out, "50% Chance: Curios Artifact", "Unboxed: " + reward.charAt(0) + "x " + reward.replaceAll(".*\\((.*)\\)", "$1") + "!");
        assertEquals(3, out.split("\\(held\\): 1 x ege_horizon:mystery_relic_box").length, out);
    }

    /** J33: a lootbag gives its data-pack table when one is on the classpath, else its fallback list; it is consumed. */
    @Test
    void lootbagsUseTheirTableOrFallback() {
        String out = run("join Steve", "hold ege_horizon:warden_lootbag 2", "use", "inv");
        has(out, "slot 1: 3 x minecraft:diamond", "(held): 1 x ege_horizon:warden_lootbag");
        assertFalse(out.contains("echo_shard"), out);
        out = run("join Steve", "hold ege_horizon:dead_king_lootbag", "use", "inv");
        has(out, "x ege_horizon:gold_horizon_coin", "x ege_horizon:silver_horizon_coin");
        assertFalse(out.contains("irons_spellbooks") || out.contains("(held)"), out);
    }

    /** J34: a relic's tooltip shows lore, buff, curse and Curios slot. */
    @Test
    void relicTooltipShowsItsFourLines() {
        has(run("join Steve", "hold ege_horizon:vampiric_chalice", "tooltip"), "\"Filled with the immortal ichor",
                "▲ BUFF: Melee strikes heal", "▼ CURSE: Direct sunlight", "Curios Slot: Charm");
    }

    /** J37: the hearthstone brings a far-away player back to the overworld spawn. */
    @Test
    void hearthstoneBringsThePlayerHome() {
        run("join Steve", "dimension the_nether", "as console", "/tp Steve 300 64 -200", "as Steve",
                "hold ege_horizon:hearthstone", "use");
        var steve = Console.start().player("Steve");
        assertEquals("minecraft:overworld 0.5 0.5", steve.level().dimension().location() + " " + steve.getX() + " " + steve.getZ());
    }

    /** J39: the relic seller gets its 13 trades on levels 1-4; other professions get none from the mod. */
    @Test
    void relicSellerHasItsTrades() {
        String out = run("trades ege_horizon:relic_seller", "trades minecraft:farmer");
        has(out, "13 trades for ege_horizon:relic_seller", "0 trades for minecraft:farmer",
                "level 4: 2 x ege_horizon:platinum_horizon_coin (Platinum Horizon Coin) -> 1 x minecraft:enchanted_golden_apple");
        assertFalse(out.contains("level 5"), out);
    }

    /** J40: horizon_tab lists the mod's items in order, after the Combat tab. */
    @Test
    void creativeTabListsTheItemsInOrder() {
        String out = run("tab ege_horizon:horizon_tab");
        has(out, "Ege Horizon (after [minecraft:combat]):", "  0: 1 x ege_horizon:copper_horizon_coin",
                "  10: 1 x ege_horizon:bankers_desk", "  55: 1 x ege_horizon:leviathan_lootbag");
        assertFalse(out.contains("  56:"), out);
    }
}
