package Ege.ege_horizon.tier;

import static org.junit.jupiter.api.Assertions.*;

import Ege.ege_horizon.Host;
import Ege.ege_horizon.tier.TierManager.PlayerTier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.server.console.Console;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

public class TierPlayJobsTest {

    /**
     * Runs lines on the current world, the level random seeded so that no summon rolls a champion;
     * "#" in a line stands for the id of the last summoned entity.
     */
    public static String more(String... lines) {
        Console.start().server().overworld().random.setSeed(0);
        StringBuilder out = new StringBuilder();
        String id = "?";
        for (String line : lines) {
            String o = Console.start().run(line.replace("#", id));
            Matcher m = Pattern.compile("Summoned new .* \\(id (\\d+)\\)").matcher(o);
            if (m.find()) id = m.group(1);
            out.append(o);
        }
        return out.toString();
    }

    /** J17: a locked item leaves the hand, its attack/break/use is cancelled; locked armour and curio come off. */
    @Test
    void lockedItemsAreEnforcedInSurvival() {
        String out = Host.run("join Steve", "join Alex", "as Steve", "hold minecraft:diamond_sword", "attack Alex", "break 0 -1 0", "use",
                "tick", "inv", "wear head minecraft:diamond_helmet", "curio minecraft:golden_apple", "tick", "tick");
        for (String line : new String[] {"unlock Diamond Tier to use this weapon!", "Alex): health 20.0/20.0 -> 20.0/20.0",
                "to use this tool!", "-> not broken", "to use this item!", "Diamond Tier is locked! Item moved out of hand.",
                "slot 9: 1 x minecraft:diamond_sword", "to wear this armor!", "Golden Apple unequipped from Curios slot."}) {
            assertTrue(out.contains(line), line + " in\n" + out);
        }
        ServerPlayer steve = Console.start().player("Steve");
        assertEquals(0.0, steve.getAttributeValue(Attributes.ARMOR));

        // slots 9-35 full: dropped; in creative nothing moves
        Host.run("join Steve", "as console", "/give Steve minecraft:stone 2304", "as Steve", "hold minecraft:diamond_sword", "tick");
        assertTrue(Console.start().run("entities").contains("\"Diamond Sword\""));
        Console.start().run("as console", "/gamemode creative Steve", "as Steve", "hold minecraft:diamond_sword", "tick");
        assertTrue(Console.start().player("Steve").getMainHandItem().is(Items.DIAMOND_SWORD));
    }

    /** J18: an unlocked diamond sword deals x2.5; a monster's attribute-less or indirect hit on a tier-3 player is x1.5. */
    @Test
    void tierScalesDamage() {
        Host.run("join Steve", "join Alex", "as console", "/tier set Steve diamond", "as Steve", "hold minecraft:diamond_sword");
        String out = more("attack Alex", "as console", "/summon minecraft:ender_dragon 8 64 0", "/damage Steve 4 by #",
                "/summon minecraft:zombie 4 64 0", "/damage Steve 2 by #");
        assertTrue(out.contains("health 20.0/20.0 -> 2.5/20.0"), out); // 7 x 2.5
        ServerPlayer steve = Console.start().player("Steve"), alex = Console.start().player("Alex");
        assertEquals(12.0f, steve.getHealth()); // dragon 4 x 1.5, zombie melee 2 unscaled
        steve.hurt(steve.damageSources().indirectMagic(alex, EntityType.ZOMBIE.create(steve.level())), 2);
        assertEquals(9.0f, steve.getHealth()); // an indirect monster hit: 2 x 1.5
    }

    /** J19: a tiered item's tooltip shows the required tier and its damage buff; an iron item shows neither. */
    @Test
    void tooltipShowsTierAndBuff() {
        String out = Host.run("join Steve", "hold minecraft:diamond_sword", "tooltip", "hold minecraft:iron_sword", "tooltip");
        assertTrue(out.contains("Required Tier: Diamond\n  ⚡ Tier Damage Buff: +150%\n> hold minecraft:iron_sword\n"), out);
        assertTrue(out.endsWith("> tooltip\n  Iron Sword\n"), out);
    }

    /** J17-J21: the tier lookup by item id and the multiplier tables. */
    @Test
    void tierLookupAndTables() {
        Object[] items = {Items.GOLDEN_APPLE, Items.DIAMOND_HELMET, Items.NETHERITE_SWORD, Items.IRON_SWORD};
        PlayerTier[] tiers = {PlayerTier.GOLD, PlayerTier.DIAMOND, PlayerTier.NETHERITE, PlayerTier.IRON};
        for (int i = 0; i < 4; i++) assertEquals(tiers[i], TierManager.getRequiredTier(new ItemStack((Item) items[i])));
        assertEquals(PlayerTier.IRON, TierManager.getRequiredTier(ItemStack.EMPTY));
        float[][] rows = {{1, 1.5f, 1.75f, 2.5f, 4, 6}, {1, 1.25f, 1.45f, 1.75f, 2.25f, 3}, {1, 1.2f, 1.35f, 1.5f, 1.8f, 2.25f}};
        for (int t = -1; t <= 6; t++) {
            PlayerTier tier = PlayerTier.fromLevel(t);
            int i = t < 0 || t > 5 ? 0 : t;
            assertEquals(i, tier.getLevel());
            assertEquals(rows[0][i], TierManager.getDamageMultiplier(tier));
            assertEquals(rows[1][i], TierManager.getMonsterHpMultiplier(t), 1e-6);
            assertEquals(rows[2][i], TierManager.getMonsterDmgMultiplier(t));
        }
    }
}
