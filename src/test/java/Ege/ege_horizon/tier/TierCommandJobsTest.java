/*
 * Tests the /tier subcommands from the console, and checks that Steve, without op level, cannot
 * run them. Diamond reads back as level 3. "/tier Steve netherite" sets the tier directly, and the
 * unknown "mithril" is refused.
 */
package Ege.ege_horizon.tier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ege.ege_horizon.Host;
import net.minecraft.server.console.Console;
import org.junit.jupiter.api.Test;

class TierCommandJobsTest {

    /** J4: /tier get|set|lock and /tier <player> <name> at op level 2; an unknown name changes nothing. */
    @Test
    void tierCommandsSetAndRefuse() {
        String out = Host.run("join Steve", "/tier get Steve", "as console", "/tier set Steve diamond",
                "/tier get Steve", "/tier lock Steve Gold", "/tier Steve netherite", "/tier Steve mithril");
        // Steve lacks op level 2, so his own /tier get is rejected as an unknown command.
        assertTrue(out.contains("[Steve] Unknown or incomplete command, see below for error"), out);
        assertTrue(out.contains("[console] ℹ️ Steve's unlocked tier is: Diamond Tier (Level 3)"), out);
        assertTrue(out.contains("[Steve] 🔒 Your unlocked tier has been set to: Gold Tier!"), out);
        assertTrue(out.contains("[console] 🔒 Set Steve's unlocked tier to Netherite Tier"), out);
        assertTrue(out.endsWith("[console] ❌ Unknown tier! Valid tiers: gold, iron, steel, diamond, netherite, ancient\n"), out);
        // Level 4 is Netherite, so the refused mithril name left the last valid setting in place.
        assertEquals(4, Console.start().player("Steve").getData(ModAttachments.UNLOCKED_TIER));
    }
}
