/*
 * Holds a relic's lore, buff, curse and Curios slot texts, fixed at construction, and shows them
 * as tooltip lines under a header, ahead of the default Item tooltip.
 */
package Ege.ege_horizon.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class RelicItem extends Item {
    private final String lore;
    private final String buff;
    private final String debuff;
    private final String curiosSlot;

    public RelicItem(Properties properties, String lore, String buff, String debuff, String curiosSlot) {
        super(properties);
        this.lore = lore;
        this.buff = buff;
        this.debuff = debuff;
        this.curiosSlot = curiosSlot;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.literal("§6§l✦ RELIC ARTIFACT ✦"));
        // Lore and slot lines are skipped when null or empty, but buff and debuff are always
        // printed, so a null one shows as the text null.
        if (lore != null && !lore.isEmpty()) {
            tooltip.add(Component.literal("§7§o\"" + lore + "\""));
        }
        tooltip.add(Component.literal("§a§l▲ BUFF: §f" + buff));
        tooltip.add(Component.literal("§c§l▼ CURSE: §7" + debuff));
        if (curiosSlot != null && !curiosSlot.isEmpty()) {
            tooltip.add(Component.literal("§8Curios Slot: §e" + curiosSlot));
        }
        super.appendHoverText(stack, context, tooltip, flagIn);
    }
}
