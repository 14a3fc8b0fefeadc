/*
 * Lowers a player's reputation through ReputationManager for hostile acts against villages:
 * killing villagers, iron golems or wandering traders, hurting villagers and breaking bells, plus
 * a small loss when a player above 50 reputation dies. Each handler returns early on the client
 * side, so each deduction and its message run only on the server.
 */
package Ege.ege_horizon.reputation;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "ege_horizon")
public class ReputationEvents {

    @SubscribeEvent
    public static void onEntityKill(LivingDeathEvent event) {
        // Both checks below run on every death, so the killer and a dying player are handled
        // independently.
        if (event.getEntity().level().isClientSide()) return;

        // 1. Check if a player killed the entity!
        if (event.getSource().getEntity() instanceof Player player) {
            // Evil actions!
            if (event.getEntity() instanceof Villager) {
                // The source's causing entity is the shooter for projectiles, so ranged kills
                // count too; kills not caused by a player are ignored.
                ReputationManager.decreaseReputation(player, 25, "Murdering an innocent villager");
            } else if (event.getEntity() instanceof IronGolem) {
                ReputationManager.decreaseReputation(player, 15, "Destroying the village iron guardian");
            } else if (event.getEntity() instanceof WanderingTrader) {
                ReputationManager.decreaseReputation(player, 15, "Slaying a traveling merchant");
            }
        }

        // 2. Check if a player died
        if (event.getEntity() instanceof Player player) {
            int currentRep = ReputationManager.getReputation(player);
            // The penalty applies only above 50, so repeated deaths stop draining: 53 becomes 48,
            // and after that no further deaths cost anything.
            if (currentRep > 50) {
                ReputationManager.decreaseReputation(player, 5, "Failing operations in the field");
            }
        }
    }

    @SubscribeEvent
    public static void onHarmVillager(LivingDamageEvent.Pre event) {
        if (event.getEntity().level().isClientSide()) return;

        // If player hits/hurts a villager
        if (event.getSource().getEntity() instanceof Player player) {
            if (event.getEntity() instanceof Villager) {
                // Only a 20% chance per hit costs reputation
                if (player.level().random.nextFloat() < 0.2f) {
                    ReputationManager.decreaseReputation(player, 3, "Assaulting innocent villagers");
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBreakBell(BlockEvent.BreakEvent event) {
        if (event.getLevel().isClientSide()) return;
        
        var player = event.getPlayer();
        // Breaking any bell costs 10; the null check skips breaks that have no player.
        if (player != null && event.getState().is(Blocks.BELL)) {
            ReputationManager.decreaseReputation(player, 10, "Desecrating sacred village bell");
        }
    }
}
