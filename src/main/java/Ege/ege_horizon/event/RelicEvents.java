package Ege.ege_horizon.event;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RelicEvents {

    /**
     * True when the player carries the relic anywhere in its inventory (main slots, hotbar, armour
     * and offhand) or, where Curios is installed, in a Curios slot.
     */
    public static boolean hasRelic(Player player, Item relic) {
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (inventory.getItem(i).is(relic)) return true;
        }
        return hasCurio(player, relic);
    }

    /**
     * Curios is reached through reflection, as in TierEvents, so this works whether or not that
     * mod is installed. Any failure counts as not worn.
     */
    private static boolean hasCurio(Player player, Item relic) {
        try {
            Class<?> curiosApiClass = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            Object optionalHandler = curiosApiClass.getMethod("getCuriosInventory", LivingEntity.class).invoke(null, player);
            if (!(optionalHandler instanceof Optional<?> opt) || opt.isEmpty()) return false;
            Object handler = opt.get();

            Map<?, ?> curiosMap = (Map<?, ?>) handler.getClass().getMethod("getCurios").invoke(handler);
            for (Object stacksHandler : curiosMap.values()) {
                Object stacks = stacksHandler.getClass().getMethod("getStacks").invoke(stacksHandler);
                int slots = (int) stacks.getClass().getMethod("getSlots").invoke(stacks);
                Method getStackInSlotMethod = stacks.getClass().getMethod("getStackInSlot", int.class);
                for (int i = 0; i < slots; i++) {
                    if (((ItemStack) getStackInSlotMethod.invoke(stacks, i)).is(relic)) return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
