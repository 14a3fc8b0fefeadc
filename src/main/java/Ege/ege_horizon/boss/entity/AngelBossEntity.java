package Ege.ege_horizon.boss.entity;

import Ege.ege_horizon.boss.BossState;
import Ege.ege_horizon.boss.ai.AngelFlyGoal;
import Ege.ege_horizon.boss.ai.AngelHolyNovaGoal;
import Ege.ege_horizon.boss.ai.AngelMoveControl;
import Ege.ege_horizon.boss.ai.AngelPossessionGoal;
import Ege.ege_horizon.boss.ai.AngelRadiantSpearGoal;
import Ege.ege_horizon.boss.network.SyncBossStatePayload;
import Ege.ege_horizon.effect.ModMobEffects;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Seraphiel, the second phase. It flies without gravity, steered by AngelMoveControl, and its halo
 * shield blocks damage from any attacker not holding the Infernal Pact.
 */
public class AngelBossEntity extends Monster implements GeoEntity {
    /**
     * Synced so the client's animation can show the cast.
     */
    private static final EntityDataAccessor<Boolean> CASTING = SynchedEntityData.defineId(AngelBossEntity.class, EntityDataSerializers.BOOLEAN);

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation CAST = RawAnimation.begin().thenLoop("cast");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private BossState bossState = BossState.ANGEL_ACTIVE;
    private boolean invulnerableShield = true;

    public AngelBossEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.moveControl = new AngelMoveControl(this);
        this.setNoGravity(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 1000.0D)
                .add(Attributes.ATTACK_DAMAGE, 15.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.FOLLOW_RANGE, 64.0D)
                .add(Attributes.ARMOR, 12.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(CASTING, false);
    }

    /**
     * Possession comes first, then the nova, the spear and last the flight, which only picks a
     * new waypoint while nothing else holds the MOVE flag.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new AngelPossessionGoal(this));
        this.goalSelector.addGoal(2, new AngelHolyNovaGoal(this));
        this.goalSelector.addGoal(3, new AngelRadiantSpearGoal(this));
        this.goalSelector.addGoal(4, new AngelFlyGoal(this));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public void setCasting(boolean casting) {
        this.entityData.set(CASTING, casting);
    }

    /**
     * Applies a state the server sent in SyncBossStatePayload.
     */
    public void setClientBossState(BossState state, boolean shield) {
        this.bossState = state;
        this.invulnerableShield = shield;
    }

    /**
     * Each player who starts seeing the angel is sent its state and shield.
     */
    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        PacketDistributor.sendToPlayer(player, new SyncBossStatePayload(this.getId(), bossState.getId(), 0, invulnerableShield));
    }

    /**
     * While the halo is up, only an attacker with the Infernal Pact can hurt the angel.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (invulnerableShield && !(source.getEntity() instanceof LivingEntity attacker && attacker.hasEffect(ModMobEffects.INFERNAL_PACT))) {
            return false;
        }
        return super.hurt(source, amount);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 5,
                state -> state.setAndContinue(this.entityData.get(CASTING) ? CAST : IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
