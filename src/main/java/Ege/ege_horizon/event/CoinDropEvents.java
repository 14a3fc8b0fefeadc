package Ege.ege_horizon.event;

import Ege.ege_horizon.item.ModItems;

import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

/**
 * Adds coins to the drops list of every hostile death. Exactly one tier applies, checked boss
 * first, then rare, then normal.
 */
@EventBusSubscriber(modid = "ege_horizon")
public class CoinDropEvents {

    /**
     * This is a shared java.util.Random, separate from the level's random.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide()) return;

        // Skip non-hostile/aggressive entities
        if (!(entity instanceof Enemy) && !(entity instanceof Monster)) {
            return;
        }

        // Boss checks use the full id including the namespace, and rare checks use the path only.
        ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        String path = key.getPath().toLowerCase();
        String fullId = key.toString().toLowerCase();

        // Bosses: Ender Dragon, Wither, Elder Guardian, Warden and modded bosses
        boolean isBoss = fullId.contains("dragon") || (fullId.contains("wither") && !path.equals("wither_skeleton")) || fullId.contains("warden") || 
                         fullId.contains("elder_guardian") || fullId.contains("dead_king") ||
                         fullId.contains("pyromancer") || fullId.contains("harbinger") || 
                         fullId.contains("netherite_monstrosity") || fullId.contains("ignis") ||
                         fullId.contains("scylla") || fullId.contains("ancient_remnant") ||
                         fullId.contains("maledictus") || fullId.contains("leviathan") ||
                         fullId.contains("angel_boss") || fullId.contains("priest_boss");

        // Rare hostile mobs (hard to obtain/dangerous): Enderman, Blaze, Witch, Evoker, Guardian, Ghast, etc.
        boolean isRareHostile = path.contains("enderman") || path.contains("blaze") || 
                              path.contains("wither_skeleton") || path.contains("witch") || 
                              path.contains("pillager") || path.contains("vindicator") || 
                              path.contains("ravager") || path.contains("evoker") ||
                              path.contains("guardian") || path.contains("piglin_brute") ||
                              path.contains("shulker") || path.contains("breeze") ||
                              path.contains("ghast") || path.contains("magma") ||
                              entity.getMaxHealth() >= 40.0f; // High health custom mobs

        // The boss tier is checked first, so "elder_guardian" (which contains "guardian") pays boss
        // rewards; "wither_skeleton" is kept out of the "wither" match and pays rare ones. The
        // 40-health rule also pulls in champions. For example, a 20-health zombie made Armored has
        // 56 health.
        if (isBoss) {
            // Boss Mobs: Always drop 2-5 Gold Horizon Coins and 15-30 Silver Horizon Coins
            int gold = 2 + RANDOM.nextInt(4); // 2-5
            // nextInt(16) returns 0 to 15.
            int silver = 15 + RANDOM.nextInt(16); // 15-30
            
            addDrop(event, entity, new ItemStack(ModItems.GOLD_HORIZON_COIN.get(), gold));
            addDrop(event, entity, new ItemStack(ModItems.SILVER_HORIZON_COIN.get(), silver));
            
            // Angel boss always drops 1-2 Platinum Horizon Coins; dragon, leviathan and ignis have a 15% chance for 1
            if (fullId.contains("angel_boss")) {
                int plat = 1 + RANDOM.nextInt(2); // 1-2
                addDrop(event, entity, new ItemStack(ModItems.PLATINUM_HORIZON_COIN.get(), plat));
            } else if (fullId.contains("dragon") || fullId.contains("leviathan") || fullId.contains("ignis")) {
                // Because this is an else-if, an id matching both "angel_boss" and "dragon" only
                // gets the guaranteed drop.
                if (RANDOM.nextFloat() < 0.15f) {
                    addDrop(event, entity, new ItemStack(ModItems.PLATINUM_HORIZON_COIN.get(), 1));
                }
            }
        } else if (isRareHostile) {
            // Rare Hard Mobs: Drop 3-7 Silver Horizon Coins and 10-25 Copper Horizon Coins
            int silver = 3 + RANDOM.nextInt(5); // 3-7
            int copper = 10 + RANDOM.nextInt(16); // 10-25
            
            addDrop(event, entity, new ItemStack(ModItems.SILVER_HORIZON_COIN.get(), silver));
            addDrop(event, entity, new ItemStack(ModItems.COPPER_HORIZON_COIN.get(), copper));
            
            // 8% chance to drop a Gold Horizon Coin
            if (RANDOM.nextFloat() < 0.08f) {
                addDrop(event, entity, new ItemStack(ModItems.GOLD_HORIZON_COIN.get(), 1));
            }
        } else {
            // Normal Mobs: Drop 5-15 Copper Horizon Coins
            int copper = 5 + RANDOM.nextInt(11); // 5-15
            addDrop(event, entity, new ItemStack(ModItems.COPPER_HORIZON_COIN.get(), copper));
            
            // 5% chance to drop a Silver Horizon Coin from normal mobs
            if (RANDOM.nextFloat() < 0.05f) {
                addDrop(event, entity, new ItemStack(ModItems.SILVER_HORIZON_COIN.get(), 1));
            }
        }
    }

    /**
     * Drops go into the event's list, so they share its fate if the event is cancelled. Empty
     * stacks are skipped.
     */
    private static void addDrop(LivingDropsEvent event, LivingEntity entity, ItemStack stack) {
        if (!stack.isEmpty()) {
            ItemEntity drop = new ItemEntity(entity.level(), entity.getX(), entity.getY() + 0.3, entity.getZ(), stack);
            event.getDrops().add(drop);
        }
    }
}
