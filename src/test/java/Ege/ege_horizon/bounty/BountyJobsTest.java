/*
 * Tests the bounty board through console scripts and direct calls to the bounty manager and its
 * records. The helpers replace Steve's saved papers with chosen bounties and kill a summoned mob
 * on his behalf. The tests then read chat output, the open BountyScreen's menu, or the saved
 * attachment. Each Host.run starts from a fresh world, so `board` must be called after it. Calling
 * `board` before Host.run would save data on a player that the next run discards.
 */
package Ege.ege_horizon.bounty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ege.ege_horizon.Host;
import Ege.ege_horizon.tier.ModAttachments;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.console.Console;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class BountyJobsTest {

    /**
     * Saves the given bounties for Steve and stamps the refresh time as now. The rotation test
     * shows that getPlayerBounties regenerates the list once the interval has passed, so the fresh
     * stamp keeps these papers in place for the rest of the test.
     */
    private static ServerPlayer board(Bounty... list) {
        ServerPlayer p = Console.start().player("Steve");
        BountyManager.savePlayerBounties(p, List.of(list));
        p.setData(ModAttachments.BOUNTY_LAST_REFRESH, System.currentTimeMillis());
        return p;
    }

    /**
     * The id is "b_" plus the count, and the title is "Job " plus the target. The flag that
     * follows the fixed figures is true only for coal targets, which are the ones that `/bounty
     * deliver` accepts in these tests. The claim test reads back +5 reputation and 150 XP from the
     * 5 and 150 given here.
     */
    private static Bounty bounty(String target, int count, int progress) {
        return new Bounty("b_" + count, "Job " + target, "d", target, count, progress, 6, 0, 5, 150, target.endsWith("coal"), false);
    }

    private static String killBySteve(String mob) {
        // The same seed before each summon makes each kill repeatable.
        Console.start().server().overworld().random.setSeed(7); // no champion roll
        String out = Console.start().run("as console", "/summon " + mob + " 2 64 2");
        // The summon output names the new entity as "(id N)", and that number becomes the target
        // of `/damage`.
        Matcher m = Pattern.compile("\\(id (\\d+)\\)").matcher(out);
        m.find();
        // A hit of 100 "by Steve" credits the kill to Steve, so the hunt progress counts it.
        return Console.start().run("/damage " + m.group(1) + " 100 by Steve", "as Steve");
    }

    private static BountyMenu openMenu() {
        // Fails the test unless the client's current screen is a BountyScreen, and returns that
        // screen's menu.
        return assertInstanceOf(BountyScreen.class, Minecraft.getInstance().screen).getMenu();
    }

    /** J6: /bounty, gui, list and reroll open the board (hunt, hunt, delivery); a picked paper shows its button. */
    @Test
    void bountyCommandsOpenTheBoard() {
        for (String cmd : new String[] {"/bounty", "/bounty gui", "/bounty list"}) {
            Host.run("join Steve", cmd);
            List<Bounty> papers = openMenu().getBounties();
            // A new player has reputation 0, which is below 100. The rotation table below maps
            // that to tier 1, so every id ends "_t1" and the third paper is the delivery.
            assertEquals(List.of(false, false, true), papers.stream().map(Bounty::isItemDelivery).toList());
            assertTrue(papers.stream().allMatch(b -> b.getId().endsWith("_t1")), papers::toString);
        }
        String out = Console.start().run("/bounty reroll", "screen", "click 300 100", "screen");
        assertTrue(out.contains("Next refresh in: ") && out.contains("[📦 TURN IN ITEMS]"), out);
        // A reroll restamps the refresh time, so more than 29 of the 30 minutes remain.
        assertTrue(openMenu().getTimeRemainingMs() > 29 * 60_000L);
    }

    /** J7: claim and deliver take slots 1-3; 4 and 0 are refused by the argument. */
    @Test
    void claimAndDeliverTakeSlotsOneToThree() {
        Host.run("join Steve");
        board(bounty("minecraft:zombie", 2, 0), bounty("minecraft:coal", 4, 0));
        String out = Console.start().run("/bounty claim 4", "/bounty deliver 0", "/bounty claim 1", "/bounty deliver 2");
        // These range messages come from the integer argument's bounds of 1 to 3, before the
        // command body runs.
        assertTrue(out.contains("Integer must not be more than 3, found 4"), out);
        assertTrue(out.contains("Integer must not be less than 1, found 0"), out);
        assertTrue(out.contains("This contract is not completed or has already been claimed!"), out);
        assertTrue(out.contains("You do not have any Coal in your inventory!"), out);
    }

    /** J12: Steve's kills of the target advance the hunt; the completing kill prints BOUNTY COMPLETE. */
    @Test
    void killsAdvanceTheHunt() {
        Host.run("join Steve");
        ServerPlayer p = board(bounty("minecraft:skeleton", 5, 0), bounty("minecraft:zombie", 2, 0));
        assertTrue(killBySteve("minecraft:zombie").contains("Bounty Progress: Job minecraft:zombie [1/2]"));
        // A spider is not a target on either paper, so the kill prints no bounty line.
        assertFalse(killBySteve("minecraft:spider").contains("Bounty"));
        assertTrue(killBySteve("minecraft:zombie").contains("[BOUNTY COMPLETE] Job minecraft:zombie - Visit a Notice Board"));
        List<Bounty> now = BountyManager.parseBounties(p.getData(ModAttachments.PLAYER_BOUNTIES));
        // The skeleton paper stays at 0 and the zombie paper reaches its count of 2.
        assertEquals(List.of(0, 2), List.of(now.get(0).getCurrentProgress(), now.get(1).getCurrentProgress()));
    }

    /** J13: a delivery takes only what is still needed; with none held, the "do not have any" line. */
    @Test
    void deliveryTakesWhatIsNeeded() {
        Host.run("join Steve");
        ServerPlayer p = board(bounty("minecraft:coal", 16, 0));
        String out = Console.start().run("/bounty deliver 1", "hold coal 5", "/bounty deliver 1", "hold coal 20", "/bounty deliver 1");
        assertTrue(out.contains("You do not have any Coal in your inventory!"), out);
        assertTrue(out.contains("Delivered 5 items! [5/16]"), out);
        assertTrue(out.contains("[DELIVERY COMPLETE] Job minecraft:coal - Ready to claim!"), out);
        // The first delivery with 5 coal reaches 5/16, and the bounty then needs 11 more. Holding
        // 20 and delivering takes only those 11, which leaves 20 - 11 = 9.
        assertEquals(9, p.getInventory().countItem(Items.COAL));
    }

    /** J14: the CLAIM button pays coins, reputation and XP once; a second claim is refused. */
    @Test
    void claimPaysOnce() {
        Host.run("join Steve");
        ServerPlayer p = board(bounty("minecraft:zombie", 2, 2));
        String out = Console.start().run("/bounty", "click 100 100", "press CLAIM", "/bounty claim 1", "status");
        assertTrue(out.contains("[CONTRACT REWARD CLAIMED] Received Coins, XP, and +5 Guild Reputation!"), out);
        assertTrue(out.contains("This contract is not completed or has already been claimed!"), out);
        // A progress of 2/2 makes the paper claimable at once. The second claim is refused because
        // the first one marked the paper as claimed.
        assertTrue(out.contains("wallet_copper = 600") && out.contains("player_reputation = 5") && out.contains("xp 150"), out);
    }

    /** J15: a badge on a 3x2 dark oak trapdoor grid forms six board parts facing the player; a gap forms nothing. */
    @Test
    void trapdoorGridFormsBoard() {
        Host.run("join Steve", "as console");
        // Places a 3 wide by 2 high wall of trapdoors at x -1..1, y 64..65, z 3.
        for (int x = -1; x <= 1; x++) {
            Console.start().run("/setblock " + x + " 64 3 dark_oak_trapdoor", "/setblock " + x + " 65 3 dark_oak_trapdoor");
        }
        // Stone at the top-right cell breaks the grid, so the badge forms nothing.
        String gap = Console.start().run("/setblock 1 65 3 stone", "as Steve", "hold ege_horizon:bounty_badge", "useon 0 65 3");
        assertFalse(gap.contains("FORMED"), gap);
        String out = Console.start().run("as console", "/setblock 1 65 3 dark_oak_trapdoor", "as Steve", "useon 0 65 3");
        assertTrue(out.contains("[BOUNTY BOARD FORMED] Assembled a 3x2 Horizon Bounty Board!"), out);
        // cancelled: the clicked cell is not toggled back into an open trapdoor
        assertTrue(out.contains("useon 0 65 3 -> PASS, block now Block{ege_horizon:bounty_board}[facing=north,part=top_center]"), out);
        var level = Console.start().server().overworld();
        // The bottom-right part lands on the cell at x 1, y 64, which shows that the whole 3x2
        // grid was replaced and not only the clicked cell.
        assertEquals("Block{ege_horizon:bounty_board}[facing=north,part=bottom_right]", level.getBlockState(new BlockPos(1, 64, 3)).toString());
    }

    /** J16: right-clicking a board block opens the bounty board. */
    @Test
    void boardBlockOpensBoard() {
        String out = Host.run("join Steve", "as console", "/setblock 0 64 3 ege_horizon:bounty_board", "as Steve", "useon 0 64 3", "screen");
        assertTrue(out.contains("screen BountyScreen \"Horizon Bounty Board\""), out);
        // A single board block is enough to open the board, which shows the usual three papers.
        assertEquals(3, openMenu().getBounties().size());
    }

    /** J6, J12-J14: serialization escapes pipes and rejects short or bad records; progress is clamped. */
    @Test
    void serializationAndClamping() {
        Bounty b = new Bounty("id", "A|B", "c|d", "minecraft:coal", 10, 4, 1, 2, 3, 4, true, true);
        Bounty back = Bounty.deserialize(b.serialize());
        // Pipes in the title and description come back as underscores, so they cannot split the
        // pipe-separated record. The claimed flag survives the round trip.
        assertEquals(List.of("A_B", "c_d", "minecraft:coal", 4, true), List.of(back.getTitle(), back.getDescription(), back.getTarget(), back.getCurrentProgress(), back.isClaimed()));
        // This record has 11 fields, one short of the 12 that a full record has, so it yields
        // null.
        assertNull(Bounty.deserialize("id|t|d|x|1|0|0|0|0|0|false"));
        assertNull(Bounty.deserialize("id|t|d|x|ten|0|0|0|0|0|false|false"));
        // The bad entry is dropped, and only the valid record after the ";;" separator is kept.
        assertEquals(1, BountyManager.parseBounties("bad;;" + b.serialize()).size());
        b.addProgress(20);
        // Progress of 4 + 20 is clamped to the count of 10, and the negative value on the next
        // call is clamped to 0.
        assertEquals(10, b.getCurrentProgress());
        b.setProgress(-3);
        assertEquals(0, b.getCurrentProgress());
    }

    /** J6: the board rotates after 30 minutes, by reputation tier, losing the old progress. */
    @Test
    void rotationByTimeAndReputation() {
        Host.run("join Steve");
        ServerPlayer p = board(bounty("minecraft:zombie", 2, 1));
        p.setData(ModAttachments.BOUNTY_LAST_REFRESH, System.currentTimeMillis() - 10 * 60_000L);
        long left = BountyManager.getTimeUntilNextRefresh(p);
        // A refresh stamped 10 minutes ago leaves just under 20 of the 30 minutes.
        assertTrue(left > 19 * 60_000L && left <= 20 * 60_000L, "" + left);
        assertEquals(1, BountyManager.getPlayerBounties(p).size());
        p.setData(ModAttachments.BOUNTY_LAST_REFRESH, System.currentTimeMillis() - BountyManager.REFRESH_INTERVAL_MS);
        assertEquals(0, BountyManager.getTimeUntilNextRefresh(p));
        // A refresh stamped a full interval ago leaves 0, and reading the bounties replaces the
        // single saved paper with three fresh ones.
        assertEquals(3, BountyManager.getPlayerBounties(p).size());
        // Each pair is a reputation and its expected tier: 99 gives t1, while 100, 250 and 500
        // start or fall in tiers 2, 3 and 4, and 499 still gives tier 3.
        for (int[] t : new int[][] {{99, 1}, {100, 2}, {250, 3}, {499, 3}, {500, 4}}) {
            List<Bounty> list = BountyManager.generateFreshBountiesForRep(t[0]);
            assertTrue(list.stream().allMatch(x -> x.getId().endsWith("_t" + t[1])), t[0] + " " + list);
            assertFalse(list.get(0).getId().equals(list.get(1).getId()));
            assertTrue(list.get(2).isItemDelivery());
        }
    }
}
