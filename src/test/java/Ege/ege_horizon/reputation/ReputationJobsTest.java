/*
 * Tests reputation loss for harming villagers, golems, traders and bells, and for dying. It also
 * tests the score's rules: a floor at 0, rank thresholds, the rank-up message and the shop
 * discount. The first test relies on summon ids being consecutive. It seeds the level random so
 * that the chance-based assault penalty fires exactly once. The second test captures System.out to
 * read the messages.
 */
package Ege.ege_horizon.reputation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ege.ege_horizon.Host;
import Ege.ege_horizon.reputation.ReputationManager.ReputationRank;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.server.console.Console;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class ReputationJobsTest {

    /** J11: killing a villager, golem or trader, hurting a villager, dying above 50, breaking a bell. */
    @Test
    void evilDeedsCostReputation() {
        Console c = Console.start();
        String out = Host.run("join Steve", "as console", "/summon minecraft:villager 1 64 1",
                "/summon minecraft:iron_golem 1 64 1", "/summon minecraft:wandering_trader 1 64 1",
                "/summon minecraft:villager 1 64 1", "/setblock 2 64 2 minecraft:bell");
        // The regex takes the id of the villager summoned just before the Iron Golem. Summons are
        // consecutive, so v+1 is the golem, v+2 the trader and v+3 the second villager.
        int v = Integer.parseInt(out.replaceAll("(?s).*Villager \\(id (\\d+)\\).*Iron Golem.*", "$1"));
        // Starting at 200 makes every "Remaining" value known: 200-25=175, -15=160, -15=145,
        // -3=142, -10=132, -5=127.
        ReputationManager.setReputation(c.player("Steve"), 200);
        c.server().overworld().random.setSeed(19); // the next 10 floats are all 0.2 or more: no loss
        out = c.run("/damage " + v + " 100 by Steve", "/damage " + (v + 1) + " 200 by Steve",
                "/damage " + (v + 2) + " 100 by Steve");
        c.server().overworld().random.setSeed(4104); // the next float is 0.10: under the 20%
        // Steve attacks the second villager twice: once under a seed that makes the 3-point loss
        // fire, and once under a seed that does not.
        out += c.run("as Steve", "attack " + (v + 3));
        c.server().overworld().random.setSeed(19);
        // The final /damage kills Steve while his reputation is 132, above 50, so the death costs
        // 5.
        out += c.run("attack " + (v + 3), "break 2 64 2", "as console", "/damage Steve 100");
        // The -1 limit keeps trailing empty parts, so the count of "-3 Reputation" is right even
        // if it ends the output.
        assertEquals(1, out.split("-3 Reputation", -1).length - 1, out);
        for (String line : new String[] {"-25 Reputation (Murdering an innocent villager) [Remaining: 175]",
                "-15 Reputation (Destroying the village iron guardian) [Remaining: 160]",
                "-15 Reputation (Slaying a traveling merchant) [Remaining: 145]",
                "-3 Reputation (Assaulting innocent villagers) [Remaining: 142]",
                "-10 Reputation (Desecrating sacred village bell) [Remaining: 132]",
                "-5 Reputation (Failing operations in the field) [Remaining: 127]"}) {
            assertTrue(out.contains("[Steve] ⚠ [DISHONOR] " + line), line + " missing in\n" + out);
        }
    }

    /** J11 rules: floors at 0, rank thresholds, the rank-up line on a new rank, the shop discount. */
    @Test
    void floorsRanksAndDiscount() {
        Host.run("join Steve");
        ServerPlayer steve = Console.start().player("Steve");
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Messages print to System.out. It is swapped for a buffer here and restored before the
        // asserts.
        System.setOut(new PrintStream(buf, true));
        ReputationManager.setReputation(steve, 10);
        ReputationManager.decreaseReputation(steve, 25, "test");
        // 10-25 floors at 0, and setting -4 must floor too. So the +99 below reports 99 total; had
        // -4 been stored, it would report 95.
        ReputationManager.setReputation(steve, ReputationManager.getReputation(steve) - 4);
        ReputationManager.addReputation(steve, 99);
        // The last point brings the total to 100, which crosses into Recognized Mercenary and
        // prints the rank-up line with its 5% discount.
        ReputationManager.addReputation(steve, 1);
        System.setOut(old);
        assertTrue(buf.toString().contains("+99 Reputation (99 Total - Novice Wanderer)\n"), buf::toString);
        assertTrue(buf.toString().contains("[REPUTATION RANK UP!] You are now recognized as Recognized Mercenary! (-5%"), buf::toString);
        assertEquals(ReputationRank.RENOWNED, ReputationRank.getRank(799));
        assertEquals(ReputationRank.CHAMPION, ReputationRank.getRank(1199));
        assertEquals(ReputationRank.PARAGON, ReputationRank.getRank(1200));
        // At 99 there is no discount. 500 gives 15% and 5000 gives 25%. 7 at 5% is 6.65 and comes
        // out as 6, yet a price of 1 stays 1.
        assertEquals(1000, ReputationManager.applyDiscount(1000, 99));
        assertEquals(850, ReputationManager.applyDiscount(1000, 500));
        assertEquals(750, ReputationManager.applyDiscount(1000, 5000));
        assertEquals(6, ReputationManager.applyDiscount(7, 100));
        assertEquals(1, ReputationManager.applyDiscount(1, 100));
    }
}
