package Ege.ege_horizon.boss.entity;

import Ege.ege_horizon.effect.ModMobEffects;
import Ege.ege_horizon.tier.ModAttachments;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Devil on the nether altar. Right-clicking him forges the Infernal Pact and sends the player
 * back to the arena position the wipeout saved.
 */
public class DevilEntity extends PathfinderMob implements GeoEntity {
    /**
     * The pact lasts 6000 ticks, 5 minutes.
     */
    private static final int PACT_DURATION = 6000;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public DevilEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 500.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 16.0F));
    }

    /**
     * Forging the pact: the INFERNAL_PACT effect, the demonic blessing, and the trip back to the
     * arena. InfernalPactEvents applies the boosts once it sees the effect.
     */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.addEffect(new MobEffectInstance(ModMobEffects.INFERNAL_PACT, PACT_DURATION));
            serverPlayer.setData(ModAttachments.DEMONIC_BLESSING, true);

            // ScriptedWipeoutEvents saved these keys before sending the player to the Nether. With
            // no saved arena, or an unknown dimension, the player stays here.
            CompoundTag tag = serverPlayer.getPersistentData();
            if (tag.contains("ege_arena_dimension")) {
                ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(tag.getString("ege_arena_dimension")));
                ServerLevel arena = serverPlayer.getServer().getLevel(dimension);
                if (arena != null) {
                    serverPlayer.teleportTo(arena, tag.getDouble("ege_arena_x"), tag.getDouble("ege_arena_y"), tag.getDouble("ege_arena_z"), tag.getFloat("ege_arena_yaw"), 0.0F);
                }
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 5, state -> state.setAndContinue(IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
