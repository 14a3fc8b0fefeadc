package Ege.ege_horizon.boss.entity;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The hostile puppet AngelPossessionGoal makes of a possessed player. It attacks the other players
 * and is gone after the 8 seconds the possession lasts; InfernalPactEvents releases the owner once
 * no live clone with the owner's id is near.
 */
public class PossessedPlayerCloneEntity extends Monster {
    /**
     * 160 ticks, the 8 seconds of the possession effects.
     */
    private static final int LIFETIME_TICKS = 8 * 20;

    private UUID ownerUuid;

    public PossessedPlayerCloneEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    /**
     * Players other than the owner are its targets.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, true));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                target -> !target.getUUID().equals(ownerUuid)));
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    /**
     * Takes the owner's id and name and copies its worn and held items.
     */
    public void copyFromPlayer(ServerPlayer player) {
        this.ownerUuid = player.getUUID();
        this.setCustomName(player.getName());
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.setItemSlot(slot, player.getItemBySlot(slot).copy());
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide() && this.tickCount >= LIFETIME_TICKS) {
            this.discard();
        }
    }
}
