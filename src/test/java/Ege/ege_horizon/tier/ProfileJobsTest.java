/*
 * Tests that /profile and /stats open the Character Dossier. The menu's values must reflect the
 * wallet, tier and held weapon set up beforehand. Close must shut the screen. The console, which
 * has no player, must get an error instead.
 */
package Ege.ege_horizon.tier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ege.ege_horizon.Host;
import Ege.ege_horizon.tier.client.ProfileScreen;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.console.Console;
import org.junit.jupiter.api.Test;

class ProfileJobsTest {

    /** J5: /profile and /stats open the Character Dossier with the player's values; Close closes it. */
    @Test
    void profileOpensTheDossier() {
        // Gold is tier level 1, and the held sword has never been reforged. This fixes the values
        // expected below.
        Host.run("join Steve", "as console", "/wallet add Steve 12345", "/tier set Steve gold", "as Steve", "hold iron_sword");
        for (String cmd : new String[] {"/profile", "/stats"}) {
            String out = Console.start().run(cmd, "screen");
            assertTrue(out.contains("screen ProfileScreen \"Character Dossier\"") && out.contains("[✔ Close Folio]"), out);
            ProfileMenu m = assertInstanceOf(ProfileScreen.class, Minecraft.getInstance().screen).getMenu();
            // The expected values are name, tier level, reputation, wallet copper, weapon name and
            // quality badge, in the order of the getters.
            assertEquals(List.of("Steve", 1, 0, 12345L, "Iron Sword", "§8[Unreforged]"),
                    List.of(m.getPlayerName(), m.getTierLevel(), m.getReputation(), m.getWalletCopper(), m.getWeaponName(), m.getWeaponQuality()));
        }
        assertTrue(Console.start().run("press Close", "screen").contains("no screen open"));
        // Run from the console there is no player to show the dossier, so the command fails.
        assertTrue(Console.start().run("as console", "/profile").contains("A player is required to run this command here"));
    }
}
