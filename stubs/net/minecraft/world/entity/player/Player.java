// Stand-in for net.minecraft.world.entity.player.Player (host stand-in, not the real code): inventory, food, experience, abilities, attacking and interacting.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Holds inventory, food, experience and abilities, maps equipment slots into the inventory and
 * posts the NeoForge attack, interaction, mining-speed and tick events.
 */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    protected FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private final GameProfile gameProfile;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        this.containerMenu = inventoryMenu;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED)
                .add(Attributes.LUCK)
                .add(Attributes.BLOCK_INTERACTION_RANGE)
                .add(Attributes.ENTITY_INTERACTION_RANGE)
                .add(Attributes.BLOCK_BREAK_SPEED)
                .add(Attributes.ATTACK_KNOCKBACK);
    }

    public abstract boolean isSpectator();

    public abstract boolean isCreative();

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    @Override
    public Component getName() {
        return Component.literal(gameProfile.getName());
    }

    @Override
    public String getScoreboardName() {
        return gameProfile.getName();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public float getLuck() {
        return (float) getAttributeValue(Attributes.LUCK);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
    }

    // ---- equipment lives in the inventory ----

    @Override
    public Iterable<ItemStack> getArmorSlots() {
        return inventory.armor;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.getSelected();
        if (slot == EquipmentSlot.OFFHAND) return inventory.offhand.get(0);
        if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) return inventory.armor.get(slot.getIndex());
        return ItemStack.EMPTY;
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) inventory.armor.set(slot.getIndex(), stack);
    }

    // ---- dropping ----

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        return drop(stack, false, includeThrowerName);
    }

    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        if (includeThrowerName) item.setThrower(this);
        if (!dropAround) {
            Vec3 look = getLookAngle();
            // Gives a fixed push along the look direction, and none when dropping around, where
            // the game adds random spread in both cases.
            item.setDeltaMovement(look.x * 0.3, 0.1, look.z * 0.3);
        }
        if (level().isClientSide()) return item;
        if (captureDrops() != null) {
            captureDrops().add(item);
        } else {
            level().addFreshEntity(item);
        }
        return item;
    }

    @Override
    protected void dropEquipment() {
        // Drops everything regardless of the keepInventory rule and without destroying
        // curse-of-vanishing items, unlike the game.
        List<net.minecraft.core.NonNullList<ItemStack>> lists = List.of(inventory.items, inventory.armor, inventory.offhand);
        for (net.minecraft.core.NonNullList<ItemStack> list : lists) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                if (!stack.isEmpty()) {
                    drop(stack, true, false);
                    list.set(i, ItemStack.EMPTY);
                }
            }
        }
    }

    // ---- experience ----

    public void giveExperiencePoints(int xp) {
        experienceProgress += (float) xp / getXpNeededForNextLevel();
        totalExperience = Math.max(0, totalExperience + xp);
        while (experienceProgress < 0.0F) {
            float f = experienceProgress * getXpNeededForNextLevel();
            if (experienceLevel > 0) {
                experienceLevel--;
                experienceProgress = 1.0F + f / getXpNeededForNextLevel();
            } else {
                experienceLevel = 0;
                experienceProgress = 0.0F;
            }
        }
        while (experienceProgress >= 1.0F) {
            experienceProgress = (experienceProgress - 1.0F) * getXpNeededForNextLevel();
            experienceLevel++;
            experienceProgress /= getXpNeededForNextLevel();
        }
    }

    public int getXpNeededForNextLevel() {
        if (experienceLevel >= 30) return 112 + (experienceLevel - 30) * 9;
        return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }

    // ---- combat and interaction ----

    public void attack(Entity target) {
        // Damage is the flat attack-damage attribute, with none of the game's attack-strength
        // scaling, criticals, sweeping or enchantment bonuses.
        if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) return;
        if (!target.isAttackable()) return;
        detectEquipmentUpdates();
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean hurt = target.hurt(damageSources().playerAttack(this), damage);
        if (hurt) {
            double kb = getAttributeValue(Attributes.ATTACK_KNOCKBACK);
            if (kb > 0 && target instanceof LivingEntity living) {
                float rad = getYRot() * ((float) Math.PI / 180F);
                living.knockback(kb * 0.5, Math.sin(rad), -Math.cos(rad));
            }
            setLastHurtMob(target);
            foodData.addExhaustion(0.1F);
        }
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        if (isSpectator()) return InteractionResult.PASS;
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity));
        if (event.isCanceled()) return event.getCancellationResult();
        // Unlike the game, falls back to PASS without letting the held item act on the entity.
        InteractionResult result = entity.interact(this, hand);
        if (result.consumesAction()) return result;
        return InteractionResult.PASS;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Does not scale damage by difficulty as the game does.
        if (abilities.invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.FELL_OUT_OF_WORLD)
                && !source.is(net.minecraft.world.damagesource.DamageTypes.GENERIC_KILL)) {
            return false;
        }
        return super.hurt(source, amount);
    }

    /** NeoForge: mining speed against a block, after PlayerEvent.BreakSpeed (-1 when cancelled). */
    public float getDigSpeed(net.minecraft.world.level.block.state.BlockState state, BlockPos pos) {
        // Leaves out the game's haste, mining fatigue, underwater and off-ground adjustments.
        float speed = getMainHandItem().getDestroySpeed(state) * (float) getAttributeValue(Attributes.BLOCK_BREAK_SPEED);
        net.neoforged.neoforge.event.entity.player.PlayerEvent.BreakSpeed event = NeoForge.EVENT_BUS.post(
                new net.neoforged.neoforge.event.entity.player.PlayerEvent.BreakSpeed(this, state, speed, pos));
        return event.isCanceled() ? -1.0F : event.getNewSpeed();
    }

    public boolean isSecondaryUseActive() {
        return isShiftKeyDown();
    }

    public void closeContainer() {
        this.containerMenu = inventoryMenu;
    }

    // ---- ticking ----

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        if (!level().isClientSide()) {
            foodData.tick(this);
            if (containerMenu != null) containerMenu.broadcastChanges();
        }
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    public void aiStep() {
        // Skips the superclass aiStep and touches only dropped items, whereas the game also moves
        // the player and touches every nearby entity.
        if (!level().isClientSide() && isAlive() && !isSpectator()) {
            AABB reach = getBoundingBox().inflate(1.0, 0.5, 1.0);
            for (ItemEntity item : level().getEntitiesOfClass(ItemEntity.class, reach)) {
                item.playerTouch(this);
            }
        }
    }

    @Override
    protected void tickDeath() {
        // Only counts up, unlike the game's living-entity death, which removes the body after
        // twenty ticks.
        deathTime++;
    }
}
