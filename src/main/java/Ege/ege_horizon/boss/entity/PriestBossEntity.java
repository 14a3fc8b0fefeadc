package Ege.ege_horizon.boss.entity;

import Ege.ege_horizon.boss.BossState;
import Ege.ege_horizon.boss.ModBossEntities;
import Ege.ege_horizon.boss.ai.PriestBlindingGoal;
import Ege.ege_horizon.boss.ai.PriestRepulsionGoal;
import Ege.ege_horizon.boss.ai.PriestSmiteGoal;
import Ege.ege_horizon.boss.network.SyncBossStatePayload;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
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
 * Archbishop Malachar, the first phase of the fight. Lethal damage while PRIEST_ACTIVE starts the
 * Ritual of Ascension instead of killing him; when it ends, an AngelBossEntity takes his place
 * and the priest dies.
 */
public class PriestBossEntity extends Monster implements GeoEntity {
    /**
     * Synced so the client's animation can show the cast.
     */
    private static final EntityDataAccessor<Boolean> CASTING = SynchedEntityData.defineId(PriestBossEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Length of the Ritual of Ascension: 100 ticks, 5 seconds.
     */
    private static final int TRANSITION_TICKS = 100;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation CAST = RawAnimation.begin().thenLoop("cast");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private BossState bossState = BossState.PRIEST_ACTIVE;
    private int transitionTicks;

    public PriestBossEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 400.0D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.FOLLOW_RANGE, 48.0D)
                .add(Attributes.ARMOR, 8.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(CASTING, false);
    }

    /**
     * The spells come before the melee attack, so a cast that is ready interrupts it. Repulsion
     * claims no flags and fires beside whatever else runs.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new PriestBlindingGoal(this));
        this.goalSelector.addGoal(2, new PriestSmiteGoal(this));
        this.goalSelector.addGoal(3, new PriestRepulsionGoal(this));
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, true));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public BossState getBossState() {
        return bossState;
    }

    public void setCasting(boolean casting) {
        this.entityData.set(CASTING, casting);
    }

    /**
     * Applies a state the server sent in SyncBossStatePayload.
     */
    public void setClientBossState(BossState state, int ticks) {
        this.bossState = state;
        this.transitionTicks = ticks;
    }

    /**
     * Nothing hurts the priest while the ritual runs.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (transitionTicks > 0) return false;
        return super.hurt(source, amount);
    }

    @Override
    public void die(DamageSource source) {
        // Lethal damage in the first phase starts the ritual instead. Health is set back above
        // zero so the entity is not treated as dying.
        if (!this.level().isClientSide() && bossState == BossState.PRIEST_ACTIVE) {
            this.setHealth(1.0F);
            this.bossState = BossState.TRANSITIONING;
            this.transitionTicks = TRANSITION_TICKS;
            PacketDistributor.sendToPlayersTrackingEntity(this, new SyncBossStatePayload(this.getId(), bossState.getId(), transitionTicks, false));
            return;
        }
        super.die(source);
    }

    @Override
    public void tick() {
        super.tick();
        if (transitionTicks > 0) {
            transitionTicks--;
            // On the server the end of the ritual brings the angel in at the priest's position;
            // the priest then dies normally, so its drops fall.
            if (transitionTicks == 0 && !this.level().isClientSide()) {
                AngelBossEntity angel = ModBossEntities.ANGEL_BOSS.get().create(this.level());
                if (angel != null) {
                    angel.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot());
                    this.level().addFreshEntity(angel);
                }
                this.kill();
            }
        }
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
