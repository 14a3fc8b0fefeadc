/*
 * Runs the server-side effects of the Infernal Pact effect and of angel possession for players.
 * Each tick compares whether the player has the pact effect with a flag kept in the player's
 * persistent data. When the two differ, it adds or removes a set of transient attribute modifiers
 * through applyInfernalBoosts and updateTransientModifier. Damage events scale hits dealt or taken
 * by pact holders, and the attack and right-click handlers cancel actions for any player whose
 * persistent data carries the possession flag. The tick handler also clears that possession flag
 * once no living clone owned by the player remains nearby.
 */
package Ege.ege_horizon.boss.event;

import Ege.ege_horizon.boss.ai.AngelPossessionGoal;
import Ege.ege_horizon.boss.entity.PossessedPlayerCloneEntity;
import Ege.ege_horizon.boss.network.SyncPossessionPayload;
import Ege.ege_horizon.effect.ModMobEffects;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "ege_horizon")
public class InfernalPactEvents {

    /**
     * Adds or removes one modifier keyed by id, and does nothing when the modifier is already in
     * the wanted state. Repeated calls with the same arguments are therefore harmless and never
     * stack two copies. An entity that lacks the attribute is skipped without error.
     */
    private static void updateTransientModifier(LivingEntity entity, Holder<Attribute> attrHolder, String id, double amount, AttributeModifier.Operation op, boolean active) {
        AttributeInstance instance = entity.getAttribute(attrHolder);
        if (instance == null) return;
        ResourceLocation loc = ResourceLocation.parse(id);
        boolean hasMod = instance.hasModifier(loc);
        if (active) {
            if (!hasMod) {
                instance.addTransientModifier(new AttributeModifier(loc, amount, op));
            }
        } else {
            if (hasMod) {
                instance.removeModifier(loc);
            }
        }
    }

    /**
     * Runs after each player tick and acts only on the logical server. The stored flag makes the
     * activation and deactivation steps run once per change of the effect instead of every tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide() || !(player instanceof ServerPlayer serverPlayer)) return;

        boolean hasPact = serverPlayer.hasEffect(ModMobEffects.INFERNAL_PACT);
        CompoundTag tag = serverPlayer.getPersistentData();
        // A missing key reads as false, so a player who never had the pact starts out inactive.
        boolean wasPactActive = tag.getBoolean("ege_infernal_pact_active");

        if (hasPact && !wasPactActive) {
            // Activate Infernal Pact
            tag.putBoolean("ege_infernal_pact_active", true);
            applyInfernalBoosts(serverPlayer, true);
            // Heals after the boosts so the player is filled to the raised maximum; with 20 base
            // health and the +4.0 total multiplier that is 100.
            serverPlayer.heal(serverPlayer.getMaxHealth());

            // Big demonic sounds
            serverPlayer.serverLevel().playSound(null, serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 1.5f, 1.1f);
            serverPlayer.serverLevel().playSound(null, serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), SoundEvents.WITHER_SPAWN, SoundSource.PLAYERS, 1.2f, 0.7f);

            serverPlayer.displayClientMessage(Component.literal("§4§l[INFERNAL PACT ACTIVE]§r §cDemonic supremacy unlocked! All class & combat attributes multiplied 5x!"), false);
        } else if (hasPact && !serverPlayer.getAttribute(Attributes.MAX_HEALTH).hasModifier(ResourceLocation.parse("ege_horizon:pact_hp"))) {
            // The boosts are transient and not saved, so after a relog with the pact still running
            // they are put back, with no second heal or announcement.
            applyInfernalBoosts(serverPlayer, true);
        } else if (!hasPact && wasPactActive) {
            // Deactivate Infernal Pact
            tag.putBoolean("ege_infernal_pact_active", false);
            // Removing the modifiers lowers max health but not current health, which is why the
            // clamp below is needed; a player at 100 health with max back to 20 is set to 20.
            applyInfernalBoosts(serverPlayer, false);
            
            // Clamp health to match the new reduced max health limits
            if (serverPlayer.getHealth() > serverPlayer.getMaxHealth()) {
                serverPlayer.setHealth(serverPlayer.getMaxHealth());
            }

            // Sound for deactivation
            serverPlayer.serverLevel().playSound(null, serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 1.2f, 0.8f);

            // The true argument shows this on the action bar, while the activation message above
            // passes false and goes to chat.
            serverPlayer.displayClientMessage(Component.literal("§7The Infernal Pact has waned. Your attributes return to normal."), true);
        }

        // Visual sparks while active
        if (hasPact && serverPlayer.tickCount % 6 == 0) {
            // sendParticles on the server level sends the burst to nearby clients; one burst every
            // 6 ticks is a little over three bursts per second.
            serverPlayer.serverLevel().sendParticles(ParticleTypes.SOUL_FIRE_FLAME, 
                    serverPlayer.getX(), serverPlayer.getY() + 0.8, serverPlayer.getZ(), 5, 0.4, 0.6, 0.4, 0.02);
            serverPlayer.serverLevel().sendParticles(ParticleTypes.CRIMSON_SPORE, 
                    serverPlayer.getX(), serverPlayer.getY() + 1.2, serverPlayer.getZ(), 6, 0.5, 0.7, 0.5, 0.04);
        }
        
        // Fail-safe server check for possession end if the clone entity is gone or dead
        if (tag.getBoolean("ege_is_possessed")) {
            // The 64-block entity search runs once a second, every 20 ticks, instead of on every
            // tick.
            if (serverPlayer.tickCount % 20 == 0) {
                AABB searchBox = serverPlayer.getBoundingBox().inflate(64.0D);
                boolean cloneAlive = false;
                // Only a clone whose owner UUID matches this player counts, so clones owned by
                // other players nearby do not keep this player possessed.
                for (PossessedPlayerCloneEntity clone : serverPlayer.serverLevel().getEntitiesOfClass(PossessedPlayerCloneEntity.class, searchBox)) {
                    if (serverPlayer.getUUID().equals(clone.getOwnerUuid()) && clone.isAlive()) {
                        cloneAlive = true;
                        break;
                    }
                }
                
                // With no living owned clone in range, each possession restraint is lifted and the
                // client is told through a false payload. Removing the flag also stops the attack
                // and interaction handlers below from canceling.
                if (!cloneAlive) {
                    // Possession ended server-side - release client
                    tag.remove("ege_is_possessed");
                    serverPlayer.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
                    serverPlayer.removeEffect(MobEffects.JUMP);
                    serverPlayer.getAttribute(Attributes.JUMP_STRENGTH).removeModifier(AngelPossessionGoal.POSSESSION_PIN);
                    serverPlayer.removeEffect(MobEffects.DARKNESS);
                    serverPlayer.removeEffect(MobEffects.BLINDNESS);
                    PacketDistributor.sendToPlayer(serverPlayer, new SyncPossessionPayload(false, 0));
                }
            }
        }
    }

    /**
     * The possession flag blocks melee attacks, item use and block use alike; each of these three
     * handlers reads it fresh from persistent data on every event.
     */
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        if (event.getEntity().getPersistentData().getBoolean("ege_is_possessed")) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerInteractItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getEntity().getPersistentData().getBoolean("ege_is_possessed")) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerInteractBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity().getPersistentData().getBoolean("ege_is_possessed")) {
            event.setCanceled(true);
        }
    }

    /**
     * Applies or strips every pact modifier in one pass. The ids are fixed strings, so a call with
     * false finds and removes exactly what a call with true added. ADD_MULTIPLIED_TOTAL multiplies
     * the final value by one plus the amount: 4.0 gives five times, 1.5 attack speed gives 2.5
     * times and 0.6 movement speed gives 1.6 times. Knockback resistance gets a flat +1.0 instead.
     */
    private static void applyInfernalBoosts(ServerPlayer player, boolean active) {
        // Vanilla Attributes - extreme-tier multipliers
        updateTransientModifier(player, Attributes.MAX_HEALTH, "ege_horizon:pact_hp", 4.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, active);
        updateTransientModifier(player, Attributes.ATTACK_DAMAGE, "ege_horizon:pact_dmg", 4.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, active);
        updateTransientModifier(player, Attributes.ARMOR, "ege_horizon:pact_armor", 4.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, active);
        updateTransientModifier(player, Attributes.ARMOR_TOUGHNESS, "ege_horizon:pact_toughness", 4.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, active);
        updateTransientModifier(player, Attributes.ATTACK_SPEED, "ege_horizon:pact_atk_speed", 1.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, active);
        updateTransientModifier(player, Attributes.MOVEMENT_SPEED, "ege_horizon:pact_speed", 0.6, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, active);
        updateTransientModifier(player, Attributes.ATTACK_KNOCKBACK, "ege_horizon:pact_knockback", 3.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, active);
        updateTransientModifier(player, Attributes.KNOCKBACK_RESISTANCE, "ege_horizon:pact_kb_res", 1.0, AttributeModifier.Operation.ADD_VALUE, active);

        // Class & RPG Combat Mods (+400% on class/combat stats, skipping movement-physics attributes)
        List<Holder.Reference<Attribute>> registeredAttributes = BuiltInRegistries.ATTRIBUTE.holders().toList();
        for (Holder.Reference<Attribute> ref : registeredAttributes) {
            ResourceLocation key = ref.key().location();
            String ns = key.getNamespace();
            String path = key.getPath();
            
            if (ns.equals("wissclasses") || 
                ns.equals("irons_spellbooks") || 
                ns.equals("apothic_attributes") || 
                ns.equals("puffish_attributes") ||
                ns.equals("tunes_n_tomes") ||
                ns.equals("wind_spellbooks")) {
                
                // Any path that contains one of these four words is left alone, even when the word
                // is only part of a longer name.
                if (path.contains("gravity") || path.contains("step") || path.contains("fall") || path.contains("scale")) {
                    continue;
                }
                
                // Each modifier id is built from namespace and path, so every boosted attribute
                // gets its own id; for a namespace ns and a path p the id is
                // ege_horizon:pact_ns_p.
                String modIdStr = "ege_horizon:pact_" + ns + "_" + path;
                updateTransientModifier(player, ref, modIdStr, 4.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, active);
            }
        }
    }

    /**
     * Both scalings multiply whatever damage is already set on the event. An attacker and a victim
     * who both hold the pact cancel out: 10 damage becomes 50, then 10 again.
     */
    @SubscribeEvent
    public static void onDamage(LivingDamageEvent.Pre event) {
        // Player deals massive extra damage while Infernal Pact is active
        if (event.getSource().getEntity() instanceof ServerPlayer attacker && attacker.hasEffect(ModMobEffects.INFERNAL_PACT)) {
            event.setNewDamage(event.getNewDamage() * 5.0f);
            
            if (attacker.serverLevel() != null) {
                attacker.serverLevel().sendParticles(ParticleTypes.CRIT, 
                        event.getEntity().getX(), event.getEntity().getY() + 1.0, event.getEntity().getZ(), 
                        15, 0.5, 0.5, 0.5, 0.15);
            }
        }
        
        if (event.getEntity() instanceof ServerPlayer victim && victim.hasEffect(ModMobEffects.INFERNAL_PACT)) {
            // 80% damage reduction while the pact is active
            event.setNewDamage(event.getNewDamage() * 0.20f);
        }
    }
}
