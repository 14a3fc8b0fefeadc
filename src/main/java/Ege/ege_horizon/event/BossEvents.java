/*
 * Server-side boss handling driven by three game events, each keyed by the entity type's registry
 * id string, such as minecraft:wither. When a listed mob dies, its drops gain a matching lootbag,
 * and certain bosses broadcast an unlock message and raise each nearby player's UNLOCKED_TIER
 * attachment. When a living entity joins a level, listed bosses get fixed health and damage
 * boosts, while other hostile mobs are scaled by the tier TierManager reports for that level.
 * Flags in the entity's persistent data keep each spawn-time boost to once per entity, because
 * join events fire again whenever it is loaded.
 */
package Ege.ege_horizon.event;

import Ege.ege_horizon.item.ModItems;
import Ege.ege_horizon.tier.ModAttachments;
import Ege.ege_horizon.tier.TierManager;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = "ege_horizon")
public class BossEvents {

    @SubscribeEvent
    public static void onBossDeathDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        // Drops, tiers and attribute changes are server work; client-side events return at once,
        // as in the other two handlers.
        if (entity.level().isClientSide()) return;

        // Matching on the id string lets ids from other mods appear without a compile-time
        // dependency; if such a mod is absent, its case never matches.
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        String name = entityId.toString();

        // EMPTY means no lootbag, so any unlisted type skips the drop at the isEmpty check. The
        // warden and the two ege_horizon bosses get a bag here but unlock no tier in
        // onBossDeathAnnounce.
        ItemStack lootbagStack = ItemStack.EMPTY;
        switch (name) {
            case "minecraft:elder_guardian": lootbagStack = new ItemStack(ModItems.ELDER_GUARDIAN_LOOTBAG.get()); break;
            case "minecraft:warden": lootbagStack = new ItemStack(ModItems.WARDEN_LOOTBAG.get()); break;
            case "minecraft:wither": lootbagStack = new ItemStack(ModItems.WITHER_LOOTBAG.get()); break;
            case "minecraft:ender_dragon": lootbagStack = new ItemStack(ModItems.ENDER_DRAGON_LOOTBAG.get()); break;
            case "irons_spellbooks:dead_king": lootbagStack = new ItemStack(ModItems.DEAD_KING_LOOTBAG.get()); break;
            case "irons_spellbooks:pyromancer": lootbagStack = new ItemStack(ModItems.TYROS_LOOTBAG.get()); break;
            case "cataclysm:the_harbinger": lootbagStack = new ItemStack(ModItems.HARBINGER_LOOTBAG.get()); break;
            case "cataclysm:netherite_monstrosity": lootbagStack = new ItemStack(ModItems.NETHERITE_MONSTROSITY_LOOTBAG.get()); break;
            case "cataclysm:ignis": lootbagStack = new ItemStack(ModItems.IGNIS_LOOTBAG.get()); break;
            case "cataclysm:scylla": lootbagStack = new ItemStack(ModItems.SCYLLA_LOOTBAG.get()); break;
            case "cataclysm:ancient_remnant": lootbagStack = new ItemStack(ModItems.ANCIENT_REMNANT_LOOTBAG.get()); break;
            case "cataclysm:maledictus": lootbagStack = new ItemStack(ModItems.MALEDICTUS_LOOTBAG.get()); break;
            case "cataclysm:ender_guardian": lootbagStack = new ItemStack(ModItems.ENDER_GUARDIAN_LOOTBAG.get()); break;
            case "cataclysm:the_leviathan": lootbagStack = new ItemStack(ModItems.LEVIATHAN_LOOTBAG.get()); break;
            case "ege_horizon:priest_boss": lootbagStack = new ItemStack(ModItems.PRIEST_BOSS_LOOTBAG.get()); break;
            case "ege_horizon:angel_boss": lootbagStack = new ItemStack(ModItems.ANGEL_BOSS_LOOTBAG.get()); break;
        }

        if (!lootbagStack.isEmpty()) {
            // Adding to the event's drop list sends the bag through normal drop handling with the
            // rest of the loot; it appears half a block above the entity's position.
            event.getDrops().add(new ItemEntity(entity.level(), entity.getX(), entity.getY() + 0.5, entity.getZ(), lootbagStack));
        }
    }

    @SubscribeEvent
    public static void onBossDeathAnnounce(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide()) return;

        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        String name = entityId.toString();

        // A null announcement means no unlock, and newTierLevel then stays -1. Two bosses share
        // tier 4 and two share tier 5, so killing either boss of a pair unlocks the same tier.
        String announcement = null;
        int newTierLevel = -1;
        switch (name) {
            case "minecraft:elder_guardian":
                newTierLevel = 1;
                announcement = "🔓 §e§lTIER UNLOCKED! §r§fThe §bElder Guardian§f has fallen! §6GOLD TIER (+50% Dmg)§f is now unlocked! §cMonsters grow stronger (+25% HP, +20% Attack)!";
                break;
            case "minecraft:wither":
                newTierLevel = 2;
                announcement = "🔓 §e§lTIER UNLOCKED! §r§fThe §8Wither§f has been vanquished! §7STEEL TIER (+75% Dmg)§f is now unlocked! §cMonsters grow stronger (+45% HP, +35% Attack)!";
                break;
            case "minecraft:ender_dragon":
                newTierLevel = 3;
                announcement = "🔓 §e§lTIER UNLOCKED! §r§fThe §dEnder Dragon§f is slain! §bDIAMOND TIER (+150% Dmg)§f is now unlocked! §cMonsters grow stronger (+75% HP, +50% Attack)!";
                break;
            case "cataclysm:ancient_remnant":
                newTierLevel = 4;
                announcement = "🔓 §e§lTIER UNLOCKED! §r§fThe §6Ancient Remnant§f has crumbled! §8NETHERITE TIER (+300% Dmg)§f is now unlocked! §cMonsters grow stronger (+125% HP, +80% Attack)!";
                break;
            case "cataclysm:netherite_monstrosity":
                newTierLevel = 4;
                announcement = "🔓 §e§lTIER UNLOCKED! §r§fThe §4Netherite Monstrosity§f has fallen! §8NETHERITE TIER (+300% Dmg)§f is now unlocked! §cMonsters grow stronger (+125% HP, +80% Attack)!";
                break;
            case "cataclysm:ignis":
                newTierLevel = 5;
                announcement = "🏆 §6§lVICTORY! §r§fThe §cIgnis, Flame Apex§f has fallen! §5ANCIENT TIER (+500% Dmg)§f is unlocked! §eIgnitium Ingots & Apex stock now available in Shop! §cMonsters empowered to Apex state (+200% HP, +125% Attack)!";
                break;
            case "cataclysm:the_leviathan":
                newTierLevel = 5;
                announcement = "🏆 §6§lVICTORY! §r§fThe §1The Leviathan§f has been defeated! §5ANCIENT TIER (+500% Dmg)§f is unlocked! §eAbyssal & Apex stock now available in Shop! §cMonsters empowered to Apex state (+200% HP, +125% Attack)!";
                break;
        }

        if (announcement != null) {
            // Copied into finals because the lambda below may only capture effectively final
            // locals, and both variables are reassigned in the switch.
            final String finalAnnouncement = announcement;
            final int unlockLevel = newTierLevel;
            // Only players in the boss's own level get the message and the upgrade; players in
            // other dimensions keep their tier.
            entity.level().players().forEach(p -> {
                if (p instanceof ServerPlayer serverPlayer) {
                    serverPlayer.sendSystemMessage(Component.literal(finalAnnouncement));
                    if (unlockLevel > 0) {
                        int current = serverPlayer.getData(ModAttachments.UNLOCKED_TIER);
                        // The tier only rises: a player at tier 3 who sees Ignis die jumps
                        // straight to 5, while a player already at 5 who sees the Wither die gets
                        // the message but stays at 5.
                        if (unlockLevel > current) {
                            serverPlayer.setData(ModAttachments.UNLOCKED_TIER, unlockLevel);
                        }
                    }
                }
            });
        }
    }

    @SubscribeEvent
    public static void onBossSpawn(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        // The pattern variable both filters out non-living entities such as items and gives typed
        // access to attributes below.
        if (entity.level().isClientSide() || !(entity instanceof LivingEntity living)) return;

        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(living.getType());
        String name = entityId.toString();

        // -1 marks a type that is not a boss here; targetHp > 0 selects the boss branch and
        // targetHp <= 0 the ordinary-mob branch.
        double targetHp = -1.0;
        double dmgMultiplier = 1.0;

        switch (name) {
            case "minecraft:elder_guardian": targetHp = 600.0; dmgMultiplier = 1.3; break;
            case "minecraft:wither": targetHp = 1200.0; dmgMultiplier = 1.4; break;
            case "minecraft:warden": targetHp = 4000.0; dmgMultiplier = 1.45; break;
            case "irons_spellbooks:dead_king": targetHp = 1800.0; dmgMultiplier = 1.35; break;
            case "irons_spellbooks:pyromancer": targetHp = 1200.0; dmgMultiplier = 1.30; break;
            case "minecraft:ender_dragon": targetHp = 2500.0; dmgMultiplier = 1.45; break;
            case "cataclysm:ender_guardian": targetHp = 3500.0; dmgMultiplier = 1.40; break;
            case "cataclysm:netherite_monstrosity": targetHp = 4500.0; dmgMultiplier = 1.45; break;
            case "cataclysm:the_harbinger": targetHp = 5500.0; dmgMultiplier = 1.45; break;
            case "cataclysm:scylla": targetHp = 4000.0; dmgMultiplier = 1.40; break;
            case "cataclysm:ancient_remnant": targetHp = 6000.0; dmgMultiplier = 1.50; break;
            case "cataclysm:maledictus": targetHp = 5000.0; dmgMultiplier = 1.45; break;
            case "cataclysm:ignis": targetHp = 8000.0; dmgMultiplier = 1.50; break;
            case "cataclysm:the_leviathan": targetHp = 12000.0; dmgMultiplier = 1.60; break;
        }

        if (targetHp > 0) {
            CompoundTag tag = living.getPersistentData();
            // The flag is set before any change and lives in persistent data, which is saved with
            // the entity, so a reloaded boss is not boosted twice; it is set even if an attribute
            // is missing, so that case is never retried.
            if (!tag.getBoolean("ege_boss_initialized")) {
                tag.putBoolean("ege_boss_initialized", true);

                if (living.getAttribute(Attributes.MAX_HEALTH) != null) {
                    double currentBase = living.getAttribute(Attributes.MAX_HEALTH).getBaseValue();
                    // Math.max never lowers health that is already higher: a base of 300 becomes
                    // 1200, while a base above 1200 is kept.
                    double finalHp = Math.max(currentBase, targetHp);
                    living.getAttribute(Attributes.MAX_HEALTH).setBaseValue(finalHp);
                    // Health is set to the new maximum so the boss starts full instead of at its
                    // old, lower value.
                    living.setHealth((float) finalHp);
                }

                // The base is multiplied once, so a base of 10 with 1.3 becomes 13; a boss without
                // an attack damage attribute gets only the health boost.
                if (dmgMultiplier > 1.0 && living.getAttribute(Attributes.ATTACK_DAMAGE) != null) {
                    double baseDmg = living.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue();
                    living.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(baseDmg * dmgMultiplier);
                }
            }
        }

        // This branch covers any type not listed above that implements Enemy, so an ege_horizon
        // boss such as priest_boss gets tier scaling here if it is an Enemy; players are excluded
        // explicitly.
        if (targetHp <= 0 && living instanceof Enemy && !(living instanceof Player)) {
            CompoundTag tag = living.getPersistentData();
            // The flag is set even when worldTier is 0, so a mob that joined before any unlock
            // stays unscaled after a later unlock.
            if (!tag.getBoolean("ege_scaled_mob")) {
                tag.putBoolean("ege_scaled_mob", true);

                // The tier comes from TierManager for the mob's level, not from any single
                // player's attachment.
                int worldTier = TierManager.getMaxUnlockedTier(living.level());
                if (worldTier > 0) {
                    double hpMult = TierManager.getMonsterHpMultiplier(worldTier);
                    AttributeInstance hpAttr = living.getAttribute(Attributes.MAX_HEALTH);
                    if (hpAttr != null) {
                        // The base is multiplied rather than replaced: with a multiplier of 1.5, a
                        // base of 20 becomes 30, and current health is set to 30 so the mob starts
                        // full.
                        double newHp = hpAttr.getBaseValue() * hpMult;
                        hpAttr.setBaseValue(newHp);
                        living.setHealth((float) newHp);
                    }

                    AttributeInstance dmgAttr = living.getAttribute(Attributes.ATTACK_DAMAGE);
                    if (dmgAttr != null) {
                        float mobDmgMult = TierManager.getMonsterDmgMultiplier(worldTier);
                        // Damage scales the same way from its own base; a mob without an attack
                        // damage attribute gets only the health change.
                        dmgAttr.setBaseValue(dmgAttr.getBaseValue() * mobDmgMult);
                    }
                }
            }
        }
    }
}
