/*
 * Enforces tier locks on players while the game runs and scales combat damage by tier. Each
 * handler reads the player's UNLOCKED_TIER level and compares it with the level TierManager
 * requires for an item. A sweep on every tick moves locked items out of both hands and out of
 * Curios slots, while the attack, block-break, right-click and armor handlers cancel or undo the
 * action; every one of these skips the client side and creative players. Player weapon damage is
 * multiplied by the weapon's tier, monster damage by the victim's tier, and tooltips show the
 * required tier of non-iron items.
 */
package Ege.ege_horizon.tier;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Handles runtime enforcement of the tier system:
 * - Cancels item usage when player's unlocked tier is too low
 * - Applies damage multipliers based on the tier of their held weapon
 */
@EventBusSubscriber(modid = "ege_horizon")
public class TierEvents {

    /**
     * Runs after every server tick for each player, so a locked item that reaches a hand by
     * pickup, slot scroll or swap is moved out within one tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide() || player.isCreative()) return;

        int playerTierLevel = player.getData(ModAttachments.UNLOCKED_TIER);

        // Main Hand
        ItemStack mainHand = player.getMainHandItem();
        if (!mainHand.isEmpty()) {
            TierManager.PlayerTier req = TierManager.getRequiredTier(mainHand);
            if (req.getLevel() > playerTierLevel) {
                evictLockedItem(player, InteractionHand.MAIN_HAND, mainHand, req);
            }
        }

        // Offhand
        ItemStack offHand = player.getOffhandItem();
        if (!offHand.isEmpty()) {
            TierManager.PlayerTier req = TierManager.getRequiredTier(offHand);
            if (req.getLevel() > playerTierLevel) {
                evictLockedItem(player, InteractionHand.OFF_HAND, offHand, req);
            }
        }

        // Curios Check
        checkAndEvictCurios(player, playerTierLevel);
    }

    /**
     * Clears the hand before moving the stack, so the same stack object is never in two slots at
     * once. The search covers inventory slots 9 to 35 and skips hotbar slots 0 to 8, so the item
     * does not land where scrolling would bring it straight back to the main hand; if all 27 slots
     * are full, the stack is dropped into the world.
     */
    private static void evictLockedItem(Player player, InteractionHand hand, ItemStack stack, TierManager.PlayerTier required) {
        player.setItemInHand(hand, ItemStack.EMPTY);
        boolean added = false;
        // add to inventory
        for (int i = 9; i < 36; i++) {
            if (player.getInventory().getItem(i).isEmpty()) {
                player.getInventory().setItem(i, stack);
                added = true;
                break;
            }
        }
        if (!added) {
            player.drop(stack, false);
        }
        // Passing true shows the notice above the hotbar instead of in chat.
        player.displayClientMessage(Component.literal("🔒 §c" + required.getDisplayName() + " Tier is locked! Item moved out of hand."), true);
    }

    /**
     * Curios is reached only through reflection, so this code runs whether or not Curios is
     * installed. If the class is absent or any lookup or call fails, the Throwable is swallowed
     * and the rest of that tick's scan is skipped. The chain goes from
     * CuriosApi.getCuriosInventory(player) to an Optional handler, then to its map of slot types,
     * then to each type's stack handler, and finally to each slot in that handler.
     */
    private static void checkAndEvictCurios(Player player, int playerTierLevel) {
        try {
            Class<?> curiosApiClass = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            Method getInventoryMethod = curiosApiClass.getMethod("getCuriosInventory", LivingEntity.class);
            Object optionalHandler = getInventoryMethod.invoke(null, player);
            // An empty Optional, or any other return type, means this player has no Curios
            // inventory, so nothing is checked.
            if (!(optionalHandler instanceof Optional<?> opt) || opt.isEmpty()) return;
            Object handler = opt.get();

            Method getCuriosMethod = handler.getClass().getMethod("getCurios");
            @SuppressWarnings("unchecked")
            Map<Object, Object> curiosMap = (Map<Object, Object>) getCuriosMethod.invoke(handler);

            for (Object stacksHandler : curiosMap.values()) {
                Method getStacksMethod = stacksHandler.getClass().getMethod("getStacks");
                Object dynamicStacks = getStacksMethod.invoke(stacksHandler);

                Method getSlotsMethod = dynamicStacks.getClass().getMethod("getSlots");
                Method getStackInSlotMethod = dynamicStacks.getClass().getMethod("getStackInSlot", int.class);
                Method setStackInSlotMethod = dynamicStacks.getClass().getMethod("setStackInSlot", int.class, ItemStack.class);

                int slots = (int) getSlotsMethod.invoke(dynamicStacks);
                for (int i = 0; i < slots; i++) {
                    ItemStack curioStack = (ItemStack) getStackInSlotMethod.invoke(dynamicStacks, i);
                    if (!curioStack.isEmpty()) {
                        TierManager.PlayerTier req = TierManager.getRequiredTier(curioStack);
                        if (req.getLevel() > playerTierLevel) {
                            // Evict curio
                            setStackInSlotMethod.invoke(dynamicStacks, i, ItemStack.EMPTY);
                            player.displayClientMessage(Component.literal("🔒 §c" + req.getDisplayName() + " Tier is locked! " + curioStack.getHoverName().getString() + " unequipped from Curios slot."), true);
                            // curioStack still refers to the removed item after its slot is
                            // emptied, so it can be handed to the inventory; if that fails, it is
                            // dropped instead.
                            if (!player.getInventory().add(curioStack)) {
                                player.drop(curioStack, false);
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Cancel any attacks if the attacker is below the required tier.
     */
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.level().isClientSide() || player.isCreative()) return;

        ItemStack mainHand = player.getMainHandItem();
        // Only the main hand is checked because that is the item a melee swing uses, and
        // cancelling the event stops the hit before any damage is dealt.
        TierManager.PlayerTier requiredTier = TierManager.getRequiredTier(mainHand);
        int playerTierLevel = player.getData(ModAttachments.UNLOCKED_TIER);

        if (requiredTier.getLevel() > playerTierLevel) {
            event.setCanceled(true);
            player.displayClientMessage(Component.literal("❌ §cYou must unlock §l" + requiredTier.getDisplayName() + " Tier§r§c to use this weapon!"), true);
        }
    }

    /**
     * Pre-emptively cancel breaking blocks if player is below the tier of a tool in hand.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // A null player is let through untouched.
        if (player == null || player.level().isClientSide() || player.isCreative()) return;

        ItemStack mainHand = player.getMainHandItem();
        // The check looks at the held item, not at the block, so a locked tool blocks breaking of
        // any block, even one a bare hand could break.
        TierManager.PlayerTier requiredTier = TierManager.getRequiredTier(mainHand);
        int playerTierLevel = player.getData(ModAttachments.UNLOCKED_TIER);

        if (requiredTier.getLevel() > playerTierLevel) {
            event.setCanceled(true);
            player.displayClientMessage(Component.literal("❌ §cYou must unlock §l" + requiredTier.getDisplayName() + " Tier§r§c to use this tool!"), true);
        }
    }

    /**
     * Cancel RightClickItem events (such as placing boats, using items, etc).
     */
    @SubscribeEvent
    public static void onPlayerRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        if (player.level().isClientSide() || player.isCreative()) return;

        // The event's own stack is checked rather than the main hand, so a right-click from the
        // offhand is judged by the offhand item.
        ItemStack item = event.getItemStack();
        TierManager.PlayerTier requiredTier = TierManager.getRequiredTier(item);
        int playerTierLevel = player.getData(ModAttachments.UNLOCKED_TIER);

        if (requiredTier.getLevel() > playerTierLevel) {
            event.setCanceled(true);
            player.displayClientMessage(Component.literal("❌ §cYou must unlock §l" + requiredTier.getDisplayName() + " Tier§r§c to use this item!"), true);
        }
    }

    /**
     * Force-unequip armor if player's unlocked tier is too low,
     * returning it to the inventory or dropping it.
     */
    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.level().isClientSide() || player.isCreative()) return;

        EquipmentSlot slot = event.getSlot();
        // Only humanoid armor slots are checked here; the tick sweep deals with the hands.
        if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) {
            // getTo is the stack now in the slot. It is cleared from the slot first, and then that
            // same stack goes to the inventory or is dropped, so the player keeps the item but
            // cannot wear it.
            ItemStack armor = event.getTo();
            TierManager.PlayerTier requiredTier = TierManager.getRequiredTier(armor);
            int playerTierLevel = player.getData(ModAttachments.UNLOCKED_TIER);
            if (requiredTier.getLevel() > playerTierLevel) {
                // Force unequip
                player.setItemSlot(slot, ItemStack.EMPTY);
                // Add to inventory or drop
                if (!player.getInventory().add(armor)) {
                    player.drop(armor, false);
                }
                player.displayClientMessage(Component.literal("❌ §cYou must unlock §l" + requiredTier.getDisplayName() + " Tier§r§c to wear this armor!"), true);
            }
        }
    }

    /**
     * Apply damage multiplier when a player hits another entity with a tiered weapon.
     */
    @SubscribeEvent
    public static void onPlayerDamageEntity(LivingDamageEvent.Pre event) {
        // Player hits something
        if (event.getSource().getEntity() instanceof Player player) {
            // Weapon buff for a player attacker. It scales the new damage, what armor and earlier
            // handlers left. Multipliers of 1.0 or less leave damage as it is.
            ItemStack weapon = player.getMainHandItem();
            TierManager.PlayerTier weaponTier = TierManager.getRequiredTier(weapon);
            // For example, a weapon whose tier has a multiplier of 1.5 turns 8 damage into 12.
            float multiplier = TierManager.getDamageMultiplier(weaponTier);
            if (multiplier > 1.0f) {
                event.setNewDamage(event.getNewDamage() * multiplier);
            }
        }

        // Monster/Enemy hits a player
        if (event.getEntity() instanceof ServerPlayer player) {
            Entity attacker = event.getSource().getEntity();
            // Hits that come through another entity, such as a skeleton's arrow whose direct
            // entity is the arrow, take the else branch and are scaled. A direct hit is scaled
            // only when the attacker has no attack damage attribute.
            if (attacker instanceof Enemy && !(attacker instanceof Player)) {
                Entity direct = event.getSource().getDirectEntity();
                if (direct == attacker && attacker instanceof LivingEntity livingAttacker) {
                    if (livingAttacker.getAttribute(Attributes.ATTACK_DAMAGE) != null) {
                        // Direct hits from mobs with an attack damage attribute are left unscaled
                    } else {
                        int tier = player.getData(ModAttachments.UNLOCKED_TIER);
                        float dmgMult = TierManager.getMonsterDmgMultiplier(tier);
                        if (dmgMult > 1.0f) {
                            event.setNewDamage(event.getNewDamage() * dmgMult);
                        }
                    }
                } else {
                    int tier = player.getData(ModAttachments.UNLOCKED_TIER);
                    float dmgMult = TierManager.getMonsterDmgMultiplier(tier);
                    if (dmgMult > 1.0f) {
                        event.setNewDamage(event.getNewDamage() * dmgMult);
                    }
                }
            }
        }
    }

    /**
     * Append the required tier name to item tooltips.
     */
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        TierManager.PlayerTier tier = TierManager.getRequiredTier(stack);
        // Items whose required tier is IRON get no extra tooltip lines.
        if (tier != TierManager.PlayerTier.IRON) {
            event.getToolTip().add(Component.literal("🔒 §eRequired Tier: §l" + tier.getDisplayName()));
            float mult = TierManager.getDamageMultiplier(tier);
            if (mult > 1.0f) {
                // Only the part above 1.0 is shown as a percent: a multiplier of 1.5 gives 0.5 ×
                // 100 = +50%, and the int cast drops any fraction.
                int percent = (int)((mult - 1.0f) * 100);
                event.getToolTip().add(Component.literal("⚡ §aTier Damage Buff: +" + percent + "%"));
            }
        }
    }
}
