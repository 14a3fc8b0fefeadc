// Stand-in for net.minecraft.world.entity.item.ItemEntity (host stand-in, not the real code): a dropped item stack lying in the world.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

/**
 * Holds a dropped stack that counts down its pickup delay, despawns at its lifespan and, after the
 * pickup event, moves into a touching player's inventory; unlike the game's item entity, it never
 * merges with nearby stacks and never checks a target player before pickup.
 */
public class ItemEntity extends Entity {
    public static final int LIFETIME = 6000;
    private ItemStack item = ItemStack.EMPTY;
    private int age;
    private int pickupDelay;
    private UUID thrower;
    public int lifespan = LIFETIME;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setItem(stack);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(level, x, y, z, stack);
        setDeltaMovement(dx, dy, dz);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    @Override
    public Component getName() {
        Component custom = getCustomName();
        return custom != null ? custom : item.getHoverName();
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public void setDefaultPickUpDelay() {
        this.pickupDelay = 10;
    }

    public void setThrower(Entity entity) {
        this.thrower = entity.getUUID();
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Always refuses damage, unlike the game, where fire, lava and explosions destroy a
        // dropped item.
        return false;
    }

    @Override
    public void tick() {
        if (item.isEmpty()) {
            discard();
            return;
        }
        super.tick();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        applySimpleMotion();
        if (age != -32768) age++;
        if (!level().isClientSide() && age >= lifespan) {
            discard();
        }
    }

    /** A player touches this item: the pickup event, then into the inventory. */
    public void playerTouch(Player player) {
        if (level().isClientSide() || isRemoved()) return;
        ItemEntityPickupEvent.Pre event = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, this));
        TriState canPickup = event.canPickup();
        if (canPickup == TriState.FALSE || isRemoved()) return;
        if (canPickup != TriState.TRUE && pickupDelay > 0) return;
        ItemStack stack = getItem();
        if (stack.isEmpty()) {
            discard();
            return;
        }
        int before = stack.getCount();
        if (player.getInventory().add(stack) || stack.getCount() < before) {
            if (stack.isEmpty()) discard();
        }
    }
}
