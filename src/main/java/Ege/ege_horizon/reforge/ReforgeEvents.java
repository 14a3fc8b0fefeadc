/*
 * Applies stored item qualities to gameplay and display through three static event listeners.
 * Damage events scale what a player deals by the main-hand damage multiplier, and what a player
 * takes by a capped sum over worn armor. Break-speed events scale mining by the main-hand mining
 * multiplier, and tooltip events insert the badge and percentage lines. Each listener reads the
 * tier through QualityManager.getQuality, which yields null for stackable or never-reforged items,
 * so those pass through untouched.
 */
package Ege.ege_horizon.reforge;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "ege_horizon")
public class ReforgeEvents {

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent.Pre event) {
        // Attacker multiplier (outgoing damage scaling)
        if (event.getSource().getEntity() instanceof Player player) {
            // Any damage whose source entity is this player uses whatever is in the main hand at
            // that moment, whatever its category, so a reforged armor piece or relic held in hand
            // also scales it.
            ItemStack weapon = player.getMainHandItem();
            ItemQuality quality = QualityManager.getQuality(weapon);
            // The 1.0 check skips neutral tiers; when a player hits a player, this branch and the
            // defender branch both apply in turn.
            if (quality != null && quality.getDamageMult() != 1.0f) {
                // Scale outgoing damage
                event.setNewDamage(event.getNewDamage() * quality.getDamageMult());
            }
        }

        // Defender multiplier (incoming damage reduction/increase)
        if (event.getEntity() instanceof Player player) {
            // Each worn piece adds 15% of its defense bonus: GODLY's 2.5 gives 0.225, so four
            // GODLY pieces sum to 0.9, while BROKEN's 0.5 gives -0.075.
            float totalGuard = 0f;
            for (ItemStack armor : player.getArmorSlots()) {
                ItemQuality q = QualityManager.getQuality(armor);
                if (q != null) {
                    float bonus = (q.getDefenseMult() - 1.0f) * 0.15f;
                    totalGuard += bonus;
                }
            }
            if (totalGuard != 0f) {
                // Only the reduction is capped, at half damage, so four GODLY pieces give 0.5
                // rather than 0.1, while four BROKEN pieces sum to -0.3 and raise damage by 30%
                // with no ceiling.
                float finalMult = Math.max(0.5f, 1.0f - totalGuard);
                event.setNewDamage(event.getNewDamage() * finalMult);
            }
        }
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        ItemStack tool = player.getMainHandItem();

        ItemQuality quality = QualityManager.getQuality(tool);
        if (quality != null && quality.getMiningSpeedMult() != 1.0f) {
            // The new speed is built from the event's original speed, not from any value an
            // earlier listener already set.
            event.setNewSpeed(event.getOriginalSpeed() * quality.getMiningSpeedMult());
        }
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        ItemQuality quality = QualityManager.getQuality(stack);
        if (quality != null) {
            // Index 1 places the badge directly below the item name at index 0; the stat lines
            // after it are appended at the end of the tooltip.
            QualityManager.ItemCategory category = QualityManager.getCategory(stack);
            
            // Show quality badge right under item name
            event.getToolTip().add(1, Component.literal(quality.getBadge()));
            
            if (category == QualityManager.ItemCategory.TOOL) {
                // Each stat line is a rounded percent delta, so 1.14 shows +14%. Only positive
                // values get a green plus, so negative ones show in red with their own minus sign,
                // and zero shows as red 0%.
                int minePct = Math.round((quality.getMiningSpeedMult() - 1.0f) * 100);
                String minePrefix = minePct > 0 ? "§a+" : "§c";
                event.getToolTip().add(Component.literal("  §7⛏ Mining Speed: " + minePrefix + minePct + "%"));
                
                int durPct = Math.round((quality.getDurabilityMult() - 1.0f) * 100);
                String durPrefix = durPct > 0 ? "§a+" : "§c";
                event.getToolTip().add(Component.literal("  §7🛡 Durability: " + durPrefix + durPct + "%"));
            } else if (category == QualityManager.ItemCategory.ARMOR) {
                int defPct = Math.round((quality.getDefenseMult() - 1.0f) * 100);
                String defPrefix = defPct > 0 ? "§a+" : "§c";
                event.getToolTip().add(Component.literal("  §7🛡 Damage Guard: " + defPrefix + defPct + "%"));
                
                int durPct = Math.round((quality.getDurabilityMult() - 1.0f) * 100);
                String durPrefix = durPct > 0 ? "§a+" : "§c";
                event.getToolTip().add(Component.literal("  §7🔨 Durability: " + durPrefix + durPct + "%"));
            } else if (category == QualityManager.ItemCategory.RELIC) {
                // Both relic lines derive from the damage multiplier, so Omni-Power and Spell
                // Haste always show the same value.
                int pwrPct = Math.round((quality.getDamageMult() - 1.0f) * 100);
                String pwrPrefix = pwrPct > 0 ? "§a+" : "§c";
                event.getToolTip().add(Component.literal("  §7✨ Omni-Power: " + pwrPrefix + pwrPct + "%"));
                
                event.getToolTip().add(Component.literal("  §7⚡ Spell Haste: " + pwrPrefix + pwrPct + "%"));
            } else {
                // Weapon (default)
                int dmgPct = Math.round((quality.getDamageMult() - 1.0f) * 100);
                String dmgPrefix = dmgPct > 0 ? "§a+" : "§c";
                event.getToolTip().add(Component.literal("  §7⚔ Attack Damage: " + dmgPrefix + dmgPct + "%"));
                
                int spdPct = Math.round((quality.getSpeedMult() - 1.0f) * 100);
                String spdPrefix = spdPct > 0 ? "§a+" : "§c";
                event.getToolTip().add(Component.literal("  §7⚡ Attack Speed: " + spdPrefix + spdPct + "%"));
                
                int durPct = Math.round((quality.getDurabilityMult() - 1.0f) * 100);
                String durPrefix = durPct > 0 ? "§a+" : "§c";
                event.getToolTip().add(Component.literal("  §7🛡 Durability: " + durPrefix + durPct + "%"));
            }

            // This line is fixed text and does not come from any multiplier field.
            if (quality == ItemQuality.MYTHIC || quality == ItemQuality.GODLY) {
                event.getToolTip().add(Component.literal("  §d✦ Movement Speed: +10%"));
            }
        }
    }
}
