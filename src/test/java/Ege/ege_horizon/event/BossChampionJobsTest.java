package Ege.ege_horizon.event;

import static Ege.ege_horizon.tier.TierPlayJobsTest.more;
import static org.junit.jupiter.api.Assertions.*;

import Ege.ege_horizon.Host;
import Ege.ege_horizon.bounty.*;
import Ege.ege_horizon.event.ChampionEvents.ChampionType;
import Ege.ege_horizon.item.ModItems;
import Ege.ege_horizon.reputation.ReputationManager;
import Ege.ege_horizon.tier.ModAttachments;
import java.util.List;
import net.minecraft.server.console.Console;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.Test;

class BossChampionJobsTest {
    private static final String KILL = "/damage # 99999 by Steve";
    private final Console c = Console.start();

    private LivingEntity last() {
        LivingEntity last = null;
        for (Entity e : c.server().overworld().getAllEntities()) if (e instanceof LivingEntity l && !(e instanceof Player)) last = l;
        return last;
    }

    /** Summons a zombie with the level random seeded so that its champion roll picks the type. */
    private LivingEntity champion(ChampionType type) {
        long s = 0;
        for (RandomSource r; ; s++) {
            (r = RandomSource.create(s)).nextLong(); // the new entity's own seed
            if (r.nextFloat() < 0.035f && r.nextInt(14) == type.ordinal()) break;
        }
        c.server().overworld().random.setSeed(s);
        c.run("as console", "/summon minecraft:zombie 2 64 0");
        return last();
    }

    /** J20: a boss kill announces to the players of its level and raises their tier, never lowering it. */
    @Test
    void bossKillsUnlockTiers() {
        Host.run("join Steve", "join Alex", "dimension the_nether", "as console");
        String out = "";
        for (String boss : new String[] {"elder_guardian", "wither", "ender_dragon", "elder_guardian"}) {
            out += more("/summon " + boss + " 4 64 0", KILL, "/tier get Steve");
        }
        assertTrue(out.contains("[Steve] 🔓 TIER UNLOCKED! The Elder Guardian has fallen!") && out.contains("The Wither has been vanquished!")
                && out.contains("The Ender Dragon is slain!") && !out.contains("[Alex] 🔓"), out);
        assertTrue(out.contains("(Level 1)") && out.contains("(Level 2)") && out.endsWith("Diamond Tier (Level 3)\n"), out);
        assertTrue(c.run("/tier get Alex").contains("(Level 0)"));
    }

    /** J21: a listed boss gets its target health and damage once; a hostile mob is scaled once by the level's tier. */
    @Test
    void spawnScalingOnce() {
        Host.run("join Steve");
        more("as console", "/summon minecraft:elder_guardian 4 64 0");
        LivingEntity guardian = last();
        more("/tier set Steve gold", "/summon minecraft:zombie 2 64 0");
        LivingEntity zombie = last();
        for (int i = 0; i < 2; i++) {
            assertEquals(600.0f, guardian.getMaxHealth());
            assertEquals(10.4, guardian.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
            assertEquals(25.0f, zombie.getHealth());
            assertEquals(3.6, zombie.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
            for (LivingEntity e : List.of(guardian, zombie)) NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, e.level())); // as on reload
        }
    }

    /** J22: a monster that wins the 3.5% roll becomes a named, glowing champion with its type's attributes. */
    @Test
    void spawnsChampions() {
        Host.run("join Steve");
        LivingEntity colossal = champion(ChampionType.COLOSSAL), tempest = champion(ChampionType.TEMPEST);
        assertEquals("§8§l[Colossal] §r§fZombie", colossal.getCustomName().getString());
        assertTrue(colossal.isCustomNameVisible() && colossal.isCurrentlyGlowing());
        assertEquals(64.0f, colossal.getHealth(), 1e-4);
        assertEquals(1.0, colossal.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        assertEquals(26.0f, tempest.getMaxHealth(), 1e-4);
        assertEquals(0.23 * 1.35, tempest.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        more("/summon minecraft:zombie 2 64 0");
        assertEquals("Zombie", last().getName().getString());
    }

    /** J23: champion hits scale and apply effects; Armored, Radiant, Voidwalker and Necromantic react when hit. */
    @Test
    void championCombat() {
        Host.run("join Steve", "hold minecraft:iron_sword");
        c.run("/damage Steve 5 by " + champion(ChampionType.VENOMOUS).getId());
        LivingEntity armored = champion(ChampionType.ARMORED), radiant = champion(ChampionType.RADIANT);
        c.run("as Steve", "attack " + armored.getId(), "attack " + radiant.getId());
        ServerPlayer steve = c.player("Steve");
        assertTrue(steve.hasEffect(MobEffects.POISON) && steve.hasEffect(MobEffects.CONFUSION));
        float hit = 36 - radiant.getHealth();
        assertEquals(hit * 0.7f, 56 - armored.getHealth(), 1e-4);
        // Venomous x1.2; Radiant reflects 25% as thorns that its own hit multiplier scales
        assertEquals(20 - 5 * 1.2f - hit * 0.25f * 1.2f, steve.getHealth(), 1e-4);

        LivingEntity walker = champion(ChampionType.VOIDWALKER);
        c.server().overworld().random.setSeed(5000); // first float 0.09 < 0.2
        c.run("/damage " + walker.getId() + " 1 by Steve");
        assertNotEquals(2.0, walker.getX());
        LivingEntity necro = champion(ChampionType.NECROMANTIC);
        c.run("/damage " + necro.getId() + " 10 by Steve");
        assertEquals(necro, last());
        c.run("/damage " + necro.getId() + " 10 by Steve", "/damage " + necro.getId() + " 1 by Steve");
        assertEquals(necro.getId() + 1, last().getId()); // one minion, once
        c.run("as Steve", "wear chest minecraft:iron_chestplate", "tick", "as console", "/effect clear Steve");
        steve.setHealth(20.0f);
        c.run("/damage Steve 10 by " + champion(ChampionType.VENOMOUS).getId());
        assertEquals(20 - 9.52f * 1.2f, steve.getHealth(), 1e-4); // the chestplate's 6 armour first (10 -> 9.52), then x1.2
    }

    /** J24: a champion killed by a player drops 1-3 silver coins, gives 5 reputation and bounty credit. */
    @Test
    void championDeathRewards() {
        Host.run("join Steve");
        ServerPlayer steve = c.player("Steve");
        steve.setData(ModAttachments.BOUNTY_LAST_REFRESH, System.currentTimeMillis());
        BountyManager.savePlayerBounties(steve, List.of(new Bounty("c", "Champ", "", "ege_horizon:champion", 1, 0, 0, 0, 0, 0, false, false)));
        String out = c.run("/damage " + champion(ChampionType.FROZEN).getId() + " 999 by Steve");
        assertTrue(out.contains("[BOUNTY COMPLETE] Champ"), out);
        assertEquals(5, ReputationManager.getReputation(steve));
        int coins = 0; // the champion's own stack, half a block up
        for (Entity e : c.server().overworld().getAllEntities()) if (e instanceof ItemEntity i && i.getY() == 64.5 && i.getItem().is(ModItems.SILVER_HORIZON_COIN.get())) coins += i.getItem().getCount();
        assertTrue(coins >= 1 && coins <= 3, out);
    }

    /** J25: each listed boss drops its lootbag. */
    @Test
    void bossesDropLootbags() {
        Host.run("join Steve", "as console", "/effect give Steve ege_horizon:infernal_pact 60");
        for (String boss : new String[] {"warden", "wither", "ender_dragon", "elder_guardian", "ege_horizon:angel_boss", "ege_horizon:priest_boss"}) {
            more("/summon " + boss + " 4 64 0", KILL, "tick 100"); // the priest dies when the ritual ends
        }
        String out = c.run("entities");
        for (String bag : new String[] {"Warden", "Wither", "Ender Dragon", "Elder Guardian", "Angel Boss", "Priest Boss"}) {
            assertTrue(out.contains("minecraft:item \"" + bag + " Lootbag\""), bag + " in\n" + out);
        }
    }
}
