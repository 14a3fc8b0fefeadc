package Ege.ege_horizon.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ege.ege_horizon.Host;
import Ege.ege_horizon.boss.client.ClientPossessionData;
import Ege.ege_horizon.boss.entity.AngelBossEntity;
import Ege.ege_horizon.boss.entity.DevilEntity;
import Ege.ege_horizon.boss.entity.PossessedPlayerCloneEntity;
import Ege.ege_horizon.boss.entity.PriestBossEntity;
import Ege.ege_horizon.tier.ModAttachments;
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.core.BlockPos;
import net.minecraft.server.console.Console;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class BossFightJobsTest {

    private static Console c() {
        return Console.start();
    }

    private static ServerPlayer steve() {
        return c().player("Steve");
    }

    private static <T extends Entity> T find(Class<T> type) {
        return find(c().server().overworld(), type);
    }

    private static <T extends Entity> T find(ServerLevel level, Class<T> type) {
        for (Entity e : level.getAllEntities()) if (type.isInstance(e) && e.isAlive()) return type.cast(e);
        return null;
    }

    private static String run(String... lines) {
        c().server().overworld().random.setSeed(7);
        return Host.run(lines);
    }

    /** Two unhurtable players by an angel, rerun until its shuffled victim is Steve (the client). */
    private static String possessSteve() {
        String out = "";
        for (int i = 0; i < 16 && !out.contains("[Steve] [DIVINE POSSESSION]"); i++) {
            out = run("join Steve", "join Alex", "as console", "/effect give Steve minecraft:resistance 1000 4",
                    "/effect give Alex minecraft:resistance 1000 4", "/tp Alex 2 64 2", "/summon ege_horizon:angel_boss 0 64 5", "tick 220")
                    + (steve().getRemainingFireTicks() + c().player("Alex").getRemainingFireTicks() > 0 ? "[spear burned]" : "") + c().run("tick 200");
        }
        return out;
    }

    /** J26: the priest casts its three spells on the players; lethal damage runs the ritual into the angel. */
    @Test
    void priestCastsThenAscends() {
        run("join Steve", "join Alex", "as console", "/effect give Steve minecraft:resistance 1000 3", "/effect give Alex minecraft:resistance 1000 3",
                "/effect give Steve minecraft:regeneration 1000 2", "/effect give Alex minecraft:regeneration 1000 2",
                "/tp Alex 2 64 3", "/summon ege_horizon:priest_boss 2 64 5", "tick 440");
        ServerPlayer alex = c().player("Alex");
        assertTrue(steve().hasEffect(MobEffects.BLINDNESS) && alex.hasEffect(MobEffects.WEAKNESS) && alex.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertTrue(steve().getHealth() < 20.0F && alex.getHealth() < 20.0F && steve().distanceToSqr(0.5, 64, 0.5) > 4.0);
        PriestBossEntity priest = find(PriestBossEntity.class);
        c().run("/damage " + priest.getId() + " 1000 by Steve");
        assertEquals(BossState.TRANSITIONING, priest.getBossState());
        String out = c().run("tick 100", "entities");
        assertFalse(priest.isAlive());
        assertTrue(out.contains("ege_horizon:angel_boss") && out.contains("Priest Boss Lootbag"), out);
    }

    /** J27: the angel flies, casts spear and nova, possesses one of two players; hits without the pact do nothing. */
    @Test
    void angelFliesCastsAndPossesses() {
        String out = possessSteve();
        AngelBossEntity angel = find(AngelBossEntity.class);
        assertTrue(angel.getY() > 66.0 && out.contains("[spear burned]"), out);
        assertTrue(steve().getPersistentData().getBoolean("ege_is_possessed"));
        assertTrue(steve().getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() == 255 && steve().hasEffect(MobEffects.DARKNESS));
        assertEquals(steve().getUUID(), find(PossessedPlayerCloneEntity.class).getOwnerUuid());
        out = c().run("as Alex", "attack " + angel.getId());
        assertTrue(out.contains("health 1000.0/1000.0 -> 1000.0/1000.0"), out);
        c().run("tick 340");
        assertTrue(steve().getRemainingFireTicks() > 0 && steve().distanceToSqr(0.5, 64, 0.5) > 4.0, "nova");
    }

    /** J28: a player without the blessing, dying near the angel, is saved and sent to the nether altar. */
    @Test
    void lethalDamageNearAngelSendsToAltar() {
        String out = run("join Steve", "as console", "/summon ege_horizon:angel_boss 0 70 10", "/damage Steve 100");
        assertTrue(out.contains("[Steve title] VANQUISHED") && out.contains("[The Devil] Speak with him"), out);
        ServerLevel nether = (ServerLevel) steve().level();
        assertEquals("minecraft:the_nether", nether.dimension().location().toString());
        assertEquals(20.0F, steve().getHealth());
        assertEquals(Blocks.RESPAWN_ANCHOR, nether.getBlockState(new BlockPos(0, 74, 0)).getBlock());
        assertEquals(Blocks.CRYING_OBSIDIAN, nether.getBlockState(new BlockPos(1, 74, 1)).getBlock());
        c().run("as Steve", "dimension overworld", "as console", "/tp Steve 0 64 4", "/damage Steve 100");
        assertEquals(1, nether.getEntitiesOfClass(DevilEntity.class, new net.minecraft.world.phys.AABB(-12, 65, -12, 12, 85, 12)).size());
    }

    /** J29: right-clicking the Devil forges the pact and returns the player to the arena. */
    @Test
    void devilPactReturnsToArena() {
        run("join Steve", "as console", "/summon ege_horizon:angel_boss 0 70 10", "/tp Steve 2 64 3", "/damage Steve 100");
        DevilEntity devil = find((ServerLevel) steve().level(), DevilEntity.class);
        String out = c().run("as Steve", "interact " + devil.getId(), "tick", "status");
        assertTrue(out.contains("effect ege_horizon:infernal_pact amplifier 0 299s") && out.contains("demonic_blessing = true"), out);
        assertTrue(out.contains("at 2.00 64.00 3.00 in minecraft:overworld") && out.contains("[INFERNAL PACT ACTIVE]"), out);
    }

    /** J30: the pact's boosts and heal, damage dealt x5 and taken x0.2; on expiry the boosts go and health is clamped. */
    @Test
    void infernalPactBoostsAndExpires() {
        String out = run("join Steve", "as console", "/effect give Steve ege_horizon:infernal_pact 60", "/summon minecraft:pig 2 64 0", "tick",
                "/damage Steve 10", "as Steve", "status");
        assertTrue(out.contains("attribute minecraft:generic.max_health = 100.000") && out.contains("health 98.0/100.0"), out);
        out = c().run("as console", "/damage " + find(net.minecraft.world.entity.animal.Pig.class).getId() + " 1 by Steve", "entities");
        assertTrue(out.contains("\"Pig\" health 5.0/10.0"), out);
        out = c().run("/effect clear Steve", "tick", "as Steve", "status");
        assertTrue(out.contains("The Infernal Pact has waned") && out.contains("health 20.0/20.0") && !out.contains("attribute minecraft"), out);
        steve().getPersistentData().putBoolean("ege_infernal_pact_active", true); // a relog: the flag is saved, the boosts are not
        out = c().run("as console", "/effect give Steve ege_horizon:infernal_pact 60", "tick", "as Steve", "status");
        assertTrue(out.contains("attribute minecraft:generic.max_health = 100.000") && !out.contains("[INFERNAL PACT ACTIVE]"), out);
    }

    /** J26: with a target from the start, the smite begins on its 60th check, made every other tick, and strikes 40 game ticks later. */
    @Test
    void smiteChargesFortyTicks() {
        run("join Steve", "as console", "/effect give Steve minecraft:resistance 1000 3", "/summon ege_horizon:priest_boss 0 64 7");
        PriestBossEntity priest = find(PriestBossEntity.class);
        c().run("/effect give " + priest.getId() + " minecraft:slowness 1000 255");
        priest.setTarget(steve());
        int ticks = 0;
        while (steve().getHealth() == 20.0F && ticks < 300) {
            c().run("tick");
            ticks++;
        }
        assertEquals(117 + 40, ticks); // begun in tick 118, struck in its 40th tick of charge
    }

    /** J31: while possessed, attack, use, useon and jumping are blocked; the clone's death releases the player. */
    @Test
    void possessionBlocksActionsUntilCloneDies() {
        possessSteve();
        PossessedPlayerCloneEntity clone = find(PossessedPlayerCloneEntity.class);
        String out = c().run("/setblock 2 63 2 ege_horizon:bounty_board", "as Steve", "hold ege_horizon:mystery_relic_box",
                "use", "useon 2 63 2", "attack " + clone.getId(), "jump");
        assertTrue(out.contains("use -> PASS") && out.contains("useon 2 63 2 -> PASS"), out);
        assertTrue(out.contains("health 40.0/40.0 -> 40.0/40.0"), out);
        assertTrue(out.contains("motion y 0.00, on ground"), out);
        out = c().run("as console", "/kill " + clone.getId(), "tick 20", "as Steve", "jump");
        assertFalse(steve().getPersistentData().getBoolean("ege_is_possessed") || steve().hasEffect(MobEffects.DARKNESS));
        assertFalse(ClientPossessionData.isPossessed());
        assertTrue(out.contains("motion y 0.33, in the air"), out);
    }

    /** J45: while possessed, the HUD draws the possession border and the client counts it down. */
    @Test
    void possessionOverlayDrawsAndCountsDown() throws Exception {
        possessSteve();
        String png = c().run("as Steve", "hud").replaceAll("(?s).*HUD saved as (\\S+).*", "$1");
        assertEquals(0xF0C000, ImageIO.read(new File(png)).getRGB(1, 1) & 0xF0F000);
        int before = ClientPossessionData.getRemainingTicks();
        c().run("tick 20");
        assertEquals(before - 20, ClientPossessionData.getRemainingTicks());
    }

    /** J47: each boss renderer finds its GeckoLib files; the clone has its own renderer. */
    @Test
    void bossRenderersFindTheirResources() {
        String out = run("join Steve", "registries");
        for (String r : new String[] {"priest_boss -> PriestBoss", "angel_boss -> AngelBoss", "devil -> Devil"}) {
            assertTrue(out.contains(r + "Renderer built, model/texture/animation found"), out);
        }
        assertTrue(out.contains("possessed_player_clone -> PossessedPlayerCloneRenderer built"), out);
    }

    /** J27/J29: the halo blocks hits with no attacker or one without the pact, and lets a pact holder through. */
    @Test
    void haloShieldLetsOnlyThePactThrough() {
        run("join Steve", "as console", "/summon ege_horizon:angel_boss 0 64 5");
        AngelBossEntity angel = find(AngelBossEntity.class);
        String out = c().run("/damage " + angel.getId() + " 10", "/damage " + angel.getId() + " 10 by Steve");
        assertEquals(1000.0F, angel.getHealth(), out);
        c().run("/effect give Steve ege_horizon:infernal_pact 60", "/damage " + angel.getId() + " 10 by Steve");
        assertTrue(angel.getHealth() < 1000.0F);
    }

    /** J26/J28: the ritual ignores damage; a blessed player dies near the angel with no wipeout. */
    @Test
    void lethalDamageEdges() {
        run("join Steve", "as console", "/effect give Steve minecraft:resistance 1000 4", "/summon ege_horizon:priest_boss 0 64 5");
        PriestBossEntity priest = find(PriestBossEntity.class);
        String hit = "/damage " + priest.getId() + " 1000 by Steve";
        c().run(hit, hit, "tick 50", hit);
        assertTrue(priest.isAlive() && priest.getBossState() == BossState.TRANSITIONING);
        steve().setData(ModAttachments.DEMONIC_BLESSING, true);
        String out = c().run("/summon ege_horizon:angel_boss 0 70 10", "/effect clear Steve", "/damage Steve 100");
        assertFalse(steve().isAlive() || out.contains("VANQUISHED"), out);
        assertEquals("minecraft:overworld", steve().level().dimension().location().toString());
    }
}
