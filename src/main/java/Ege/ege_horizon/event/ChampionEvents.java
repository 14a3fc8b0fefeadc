/*
 * Turns a small share of monsters joining a server level into champions of one of fourteen types,
 * storing the type's name in the monster's persistent data so the other handlers can find it.
 * onMonsterSpawn rolls each monster once, marks it so later joins are skipped, and scales its
 * health and some attributes. onChampionCombat looks up that name on both the attacker and the
 * victim of each damage event to scale damage and apply per-type effects. onChampionDeath drops
 * silver coins and credits reputation and a bounty kill to a killing player. Persistent-data tags
 * are the only state the handlers share, so a champion keeps its type across reloads.
 */
package Ege.ege_horizon.event;

import Ege.ege_horizon.bounty.BountyManager;
import Ege.ege_horizon.item.ModItems;
import Ege.ege_horizon.reputation.ReputationManager;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber(modid = "ege_horizon")
public class ChampionEvents {

    /**
     * Its presence marks a champion, and the handlers turn the stored string back into a type with
     * valueOf, so renaming a constant makes existing champions throw there and be skipped by the
     * catch blocks.
     */
    private static final String CHAMPION_TAG = "ege_champion_type";

    /**
     * Set on every monster once its champion chance has been rolled, champion or not.
     */
    private static final String ROLLED_TAG = CHAMPION_TAG + "_rolled";

    /**
     * Each type carries its chat-formatted name prefix and multipliers for max health and outgoing
     * damage; selection is uniform over values(), so constant order has no effect on odds.
     */
    public enum ChampionType {
        INFERNAL("§6§l[Infernal] ", 1.6, 1.3),
        FROZEN("§b§l[Frozen] ", 1.5, 1.1),
        BERSERKER("§c§l[Berserker] ", 1.4, 1.6),
        VAMPIRIC("§2§l[Vampiric] ", 1.7, 1.2),
        ARMORED("§d§l[Armored] ", 2.8, 1.0),
        THUNDERBOUND("§e§l[Thunderbound] ", 1.5, 1.3),
        VENOMOUS("§a§l[Venomous] ", 1.4, 1.2),
        VOIDWALKER("§5§l[Voidwalker] ", 1.6, 1.3),
        COLOSSAL("§8§l[Colossal] ", 3.2, 1.4),
        TEMPEST("§3§l[Tempest] ", 1.3, 1.2),
        NECROMANTIC("§4§l[Necromantic] ", 1.8, 1.2),
        RADIANT("§f§l[Radiant] ", 1.8, 1.2),
        PLAGUEBRINGER("§2§l[Plaguebringer] ", 1.6, 1.2),
        SHADOWSTALKER("§8§l[Shadow] ", 1.4, 1.5);

        public final String prefix;
        public final double hpMultiplier;
        public final double dmgMultiplier;

        ChampionType(String prefix, double hpMultiplier, double dmgMultiplier) {
            this.prefix = prefix;
            this.hpMultiplier = hpMultiplier;
            this.dmgMultiplier = dmgMultiplier;
        }
    }

    /**
     * Runs on the server only and returns early for non-monsters, existing champions, monsters
     * already rolled, and excluded boss-like types.
     */
    @SubscribeEvent
    public static void onMonsterSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof Monster monster)) return;
        
        // Exclude already existing ones, and mobs that already had their roll
        if (monster.getPersistentData().contains(CHAMPION_TAG) || monster.getPersistentData().getBoolean(ROLLED_TAG)) return;

        // Exclude Cataclysm mobs and bosses
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(monster.getType());
        // Matching is by substring, so any cataclysm entity and any path containing dragon,
        // wither, warden or boss is never rolled, which also excludes wither_skeleton.
        if (id.getNamespace().equals("cataclysm") || id.getPath().contains("dragon") 
                || id.getPath().contains("wither") || id.getPath().contains("warden") 
                || id.getPath().contains("boss")) return;

        // 3.5% spawn champion chance, rolled once: reloads and dimension changes fire the join
        // event again
        monster.getPersistentData().putBoolean(ROLLED_TAG, true);
        // The rolled tag is set before this check, so a failed roll is final too; nextFloat is in
        // [0,1), giving about 35 champions per 1000 eligible monsters.
        if (event.getLevel().random.nextFloat() < 0.035f) {
            ChampionType[] types = ChampionType.values();
            // Each of the 14 types is equally likely, so any given type appears on roughly 0.25%
            // of eligible spawns.
            ChampionType chosen = types[event.getLevel().random.nextInt(types.length)];

            // name() is what valueOf reverses in the combat handler.
            monster.getPersistentData().putString(CHAMPION_TAG, chosen.name());
            
            // Format Name
            String originalName = monster.getName().getString();
            // The name is read now, so an existing custom name is kept behind the prefix; "§r§f"
            // resets the prefix's bold and colour so the base name shows in plain white.
            monster.setCustomName(Component.literal(chosen.prefix + "§r§f" + originalName));
            monster.setCustomNameVisible(true);
            // Glowing draws the outline through walls, so champions can be spotted from a
            // distance.
            monster.setGlowingTag(true);

            // Attributes Multiplier
            if (monster.getAttribute(Attributes.MAX_HEALTH) != null) {
                // Scaling the base value rather than the current maximum leaves modifiers from
                // other sources stacking on top of it.
                double baseHp = monster.getAttribute(Attributes.MAX_HEALTH).getBaseValue();
                double newHp = baseHp * chosen.hpMultiplier;
                // The multiplier is applied only at the roll, and the rolled tag stops it being
                // applied again on reload; for example, a 20-health base becomes 56 for ARMORED or
                // 64 for COLOSSAL.
                monster.getAttribute(Attributes.MAX_HEALTH).setBaseValue(newHp);
                // Fills health to the new maximum, because the monster would otherwise spawn with
                // its old health.
                monster.setHealth((float) newHp);
            }
            
            // Colossal knockback resistance
            if (chosen == ChampionType.COLOSSAL && monster.getAttribute(Attributes.KNOCKBACK_RESISTANCE) != null) {
                // 1.0 is full knockback resistance, so hits no longer push a Colossal champion.
                monster.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1.0);
            }
            
            // Tempest speed boost
            if (chosen == ChampionType.TEMPEST && monster.getAttribute(Attributes.MOVEMENT_SPEED) != null) {
                double baseSpd = monster.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue();
                // This stacks with the Speed effect Tempest gains on each hit; for example, a base
                // of 0.2 becomes 0.27.
                monster.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(baseSpd * 1.35);
            }
        }
    }

    /**
     * The attacker block runs before the victim block, so when one champion hits another, the
     * victim's Armored cut applies to damage already multiplied. getEntity is the responsible
     * entity, so projectiles a champion fires count as well.
     */
    @SubscribeEvent
    public static void onChampionCombat(LivingDamageEvent.Pre event) {
        // Modifying damage dealt by Champion
        if (event.getSource().getEntity() instanceof Monster monster && monster.getPersistentData().contains(CHAMPION_TAG)) {
            String typeStr = monster.getPersistentData().getString(CHAMPION_TAG);
            try {
                // valueOf throws for an unknown name, and the catch below then leaves the damage
                // untouched.
                ChampionType type = ChampionType.valueOf(typeStr);
                // The effects in the switch fire on every hit regardless of the resulting damage;
                // ARMORED and RADIANT have no case, because their traits live in the damage-taken
                // block.
                LivingEntity target = event.getEntity();
                
                double dmgMult = type.dmgMultiplier;
                // Berserker scales with missing health
                if (type == ChampionType.BERSERKER) {
                    // Example: a Berserker from a 20-health mob has 28 max health; at 7 health the
                    // missing ratio is 0.75, so the multiplier becomes 1.4 + 0.45 = 1.85.
                    float missingHpRatio = 1.0f - (monster.getHealth() / monster.getMaxHealth());
                    dmgMult += missingHpRatio * 0.6; // Up to +60% extra damage at 0% HP
                }
                
                // The new damage is the amount left after armor, enchantments and blocking, so the
                // multiplier scales what the defenses let through.
                event.setNewDamage((float) (event.getNewDamage() * dmgMult));
                
                // Status Effects based on champion type
                switch (type) {
                    case INFERNAL -> {
                        // Each hit restarts a five-second burn.
                        target.igniteForSeconds(5);
                        if (target.level() instanceof ServerLevel serverLevel) {
                            // sendParticles from the server broadcasts to nearby clients; 8 flame
                            // particles appear at chest height.
                            serverLevel.sendParticles(ParticleTypes.FLAME, target.getX(), target.getY() + 1, target.getZ(), 8, 0.2, 0.2, 0.2, 0.05);
                        }
                    }
                    case FROZEN -> {
                        target.setIsInPowderSnow(true);
                        // Amplifier 1 is Slowness II, and 80 ticks is four seconds.
                        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 1));
                    }
                    case BERSERKER -> {
                        // Buffs the Berserker itself rather than the target.
                        monster.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 1));
                    }
                    case VAMPIRIC -> {
                        // Read after setNewDamage, so it heals 40% of the multiplied damage; for
                        // example, 5 through defenses times 1.2 is 6, which heals 2.4.
                        float healAmount = event.getNewDamage() * 0.4f;
                        monster.heal(healAmount);
                        if (target.level() instanceof ServerLevel serverLevel) {
                            serverLevel.sendParticles(ParticleTypes.HEART, monster.getX(), monster.getY() + 1.5, monster.getZ(), 3, 0.2, 0.2, 0.2, 0.02);
                        }
                    }
                    case THUNDERBOUND -> {
                        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 1));
                        if (target.level() instanceof ServerLevel serverLevel) {
                            serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, target.getX(), target.getY() + 1, target.getZ(), 12, 0.3, 0.3, 0.3, 0.1);
                            // A null player in playSound means every nearby player hears the
                            // thunder, including the target.
                            serverLevel.playSound(null, target.blockPosition(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.HOSTILE, 0.8f, 1.6f);
                        }
                    }
                    case VENOMOUS -> {
                        // Poison II for six seconds, plus four seconds of Nausea.
                        target.addEffect(new MobEffectInstance(MobEffects.POISON, 120, 1));
                        target.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 80, 0));
                    }
                    case VOIDWALKER -> {
                        target.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 80, 0));
                    }
                    case COLOSSAL -> {
                        // Big knockback
                        double dx = target.getX() - monster.getX();
                        double dz = target.getZ() - monster.getZ();
                        // knockback pushes the entity opposite the vector it is given, so passing
                        // the target-to-monster offset drives the target straight away from the
                        // champion at strength 1.5.
                        target.knockback(1.5, -dx, -dz);
                    }
                    // Tempest already has its raised base speed; this adds Speed II for three
                    // seconds on each hit.
                    case TEMPEST -> {
                        // Speed boost
                        monster.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 1));
                    }
                    case NECROMANTIC -> {
                        // Wither II for four seconds.
                        target.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 1));
                    }
                    case PLAGUEBRINGER -> {
                        // Hunger III for seven seconds and Weakness II for four.
                        target.addEffect(new MobEffectInstance(MobEffects.HUNGER, 140, 2));
                        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 80, 1));
                    }
                    case SHADOWSTALKER -> {
                        // Three seconds of Blindness plus a short Slowness I.
                        target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0));
                        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 0));
                    }
                }
            } catch (Exception ignored) {}
        }

        // Modifying damage taken by Champion
        if (event.getEntity() instanceof Monster damagedMonster && damagedMonster.getPersistentData().contains(CHAMPION_TAG)) {
            String typeStr = damagedMonster.getPersistentData().getString(CHAMPION_TAG);
            try {
                // As above, an unknown stored name throws and is ignored, leaving the damage
                // unchanged.
                ChampionType type = ChampionType.valueOf(typeStr);
                
                // Armored reduces damage taken by 30%
                if (type == ChampionType.ARMORED) {
                    // Combined with its 2.8 health multiplier, an Armored champion absorbs 2.8 /
                    // 0.7 = 4 times the base damage before dying.
                    event.setNewDamage(event.getNewDamage() * 0.7f);
                }
                
                // Radiant reflects 25% damage
                if (type == ChampionType.RADIANT && event.getSource().getEntity() instanceof LivingEntity attacker) {
                    // Reflection happens only when more than 0.5 would bounce back, so hits under
                    // 2 damage after defenses reflect nothing; thorns damage attributed to the
                    // champion is applied to the attacker.
                    float reflected = event.getNewDamage() * 0.25f;
                    if (reflected > 0.5f) {
                        attacker.hurt(damagedMonster.level().damageSources().thorns(damagedMonster), reflected);
                        if (damagedMonster.level() instanceof ServerLevel serverLevel) {
                            serverLevel.sendParticles(ParticleTypes.GLOW, damagedMonster.getX(), damagedMonster.getY() + 1, damagedMonster.getZ(), 6, 0.2, 0.2, 0.2, 0.05);
                        }
                    }
                }
                
                // Voidwalker has a 20% chance to teleport up to 4 blocks away on each axis when hit
                if (type == ChampionType.VOIDWALKER && damagedMonster.level().random.nextFloat() < 0.20f) {
                    // nextDouble() - 0.5 is in [-0.5, 0.5), so times 8 each horizontal offset is
                    // in [-4, 4); Y stays unchanged.
                    double ox = damagedMonster.getX() + (damagedMonster.level().random.nextDouble() - 0.5) * 8;
                    double oy = damagedMonster.getY();
                    double oz = damagedMonster.getZ() + (damagedMonster.level().random.nextDouble() - 0.5) * 8;
                    damagedMonster.teleportTo(ox, oy, oz);
                    if (damagedMonster.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(ParticleTypes.PORTAL, ox, oy + 1, oz, 20, 0.4, 0.4, 0.4, 0.1);
                        serverLevel.playSound(null, ox, oy, oz, SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1f, 1f);
                    }
                }
                
                // Necromantic summons a zombie once when HP drops below 50%
                if (type == ChampionType.NECROMANTIC && !damagedMonster.getPersistentData().getBoolean("ege_minions_spawned") 
                        && damagedMonster.getHealth() < damagedMonster.getMaxHealth() * 0.5f) {
                    // The flag is set before spawning, so there is no retry even if the level
                    // isn't a ServerLevel or create returns null. Health is read in the Pre event
                    // before this hit lands, so the summon comes on the first hit taken once
                    // health is already under half.
                    damagedMonster.getPersistentData().putBoolean("ege_minions_spawned", true);
                    if (damagedMonster.level() instanceof ServerLevel serverLevel) {
                        for (int i = 0; i < 1; i++) { // Spawn 1 basic zombie as minion
                            Zombie zombie = EntityType.ZOMBIE.create(serverLevel);
                            if (zombie != null) {
                                // The minion is placed one block along +X with zero yaw and pitch.
                                zombie.moveTo(damagedMonster.getX() + 1, damagedMonster.getY(), damagedMonster.getZ(), 0, 0);
                                // Adding the zombie fires EntityJoinLevelEvent, so the minion gets
                                // its own 3.5% roll to become a champion.
                                serverLevel.addFreshEntity(zombie);
                                
                                serverLevel.sendParticles(ParticleTypes.SOUL, damagedMonster.getX(), damagedMonster.getY() + 1, damagedMonster.getZ(), 15, 0.3, 0.3, 0.3, 0.05);
                                serverLevel.playSound(null, damagedMonster.blockPosition(), SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 0.7f, 1.5f);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {}
        }
    }

    /**
     * Runs on the server only and does nothing for monsters without the champion tag.
     */
    @SubscribeEvent
    public static void onChampionDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide() || !(entity instanceof Monster monster)) return;
        
        if (monster.getPersistentData().contains(CHAMPION_TAG)) {
            // Champions always drop 1-3 Silver Horizon Coins
            if (entity.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, entity.getX(), entity.getY() + 1, entity.getZ(), 25, 0.4, 0.4, 0.4, 0.1);
                serverLevel.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.HOSTILE, 1f, 1.2f);
            }
            
            // nextInt(3) gives 0 to 2, so 1 to 3 coins; the stack is spawned straight into the
            // level rather than added to the death's drop list.
            int silverCount = 1 + entity.level().random.nextInt(3);
            entity.level().addFreshEntity(new ItemEntity(
                    entity.level(), entity.getX(), entity.getY() + 0.5, entity.getZ(), 
                    new ItemStack(ModItems.SILVER_HORIZON_COIN.get(), silverCount)));
            
            // Only a death caused by a player, directly or through a projectile, earns 5
            // reputation and a bounty kill under the id "ege_horizon:champion"; deaths with no
            // player source credit no one.
            if (event.getSource().getEntity() instanceof Player player) {
                ReputationManager.addReputation(player, 5);
                BountyManager.onMobKilled(player, "ege_horizon:champion");
            }
        }
    }
}
