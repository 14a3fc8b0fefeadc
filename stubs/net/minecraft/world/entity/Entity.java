// Stand-in for net.minecraft.world.entity.Entity (host stand-in, not the real code): position, motion, names, fire, persistent data and ids.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    public static final int TOTAL_AIR_SUPPLY = 300;

    private int id = ENTITY_COUNTER.incrementAndGet();
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource random;
    protected final SynchedEntityData entityData;
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public double xo;
    public double yo;
    public double zo;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    private boolean onGround;
    public boolean hurtMarked;
    public boolean noPhysics;
    public float fallDistance;
    public int tickCount;
    private int remainingFireTicks;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private Component customName;
    private boolean customNameVisible;
    private boolean hasGlowingTag;
    private boolean noGravity;
    private boolean invulnerable;
    protected boolean isInPowderSnow;
    public boolean wasInPowderSnow;
    private int ticksFrozen;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.random = level != null ? RandomSource.create(level.random.nextLong()) : RandomSource.create();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    /**
     * Minecraft's Entity defines its own synced entries before this hook, such as shared flags,
     * air supply, custom name and pose. This stub defines none of them, and custom name, glowing
     * and no-gravity are plain fields instead.
     */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    // ---- identity ----

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public EntityType<?> getType() {
        return type;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getStringUUID() {
        return uuid.toString();
    }

    public Level level() {
        return level;
    }

    /** Host-internal: move this entity object into another level (no add/remove). */
    public void setLevel(Level level) {
        this.level = level;
    }

    public MinecraftServer getServer() {
        return level == null ? null : level.getServer();
    }

    public RandomSource getRandom() {
        return random;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    // ---- names ----

    public Component getName() {
        Component custom = getCustomName();
        return custom != null ? custom : getTypeName();
    }

    protected Component getTypeName() {
        return type.getDescription();
    }

    /**
     * Minecraft adds team formatting and a hover event to the name, but this stub returns the bare
     * name.
     */
    public Component getDisplayName() {
        return getName();
    }

    public String getScoreboardName() {
        return getStringUUID();
    }

    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(Component name) {
        this.customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean visible) {
        this.customNameVisible = visible;
    }

    // ---- position and motion ----

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public double getEyeY() {
        return y + getEyeHeight();
    }

    /**
     * Always 85% of the type's height here, whatever the scale, the pose or any eye height set on
     * the type builder.
     */
    public float getEyeHeight() {
        return type.getHeight() * 0.85F;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.xo = x;
        this.yo = y;
        this.zo = z;
        setYRot(yRot);
        setXRot(xRot);
    }

    public void moveTo(double x, double y, double z) {
        moveTo(x, y, z, getYRot(), getXRot());
    }

    public void moveTo(Vec3 pos) {
        moveTo(pos.x, pos.y, pos.z);
    }

    public void teleportTo(double x, double y, double z) {
        moveTo(x, y, z);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
    }

    public void markHurt() {
        this.hurtMarked = true;
    }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }

    public float getYHeadRot() {
        return 0.0F;
    }

    public void setYHeadRot(float yHeadRot) {
    }

    public void setYBodyRot(float yBodyRot) {
    }

    public Vec3 getLookAngle() {
        return getViewVector(1.0F);
    }

    /**
     * partialTicks is ignored and the vector comes from the current rotation, whereas Minecraft
     * interpolates from the previous tick's rotation.
     */
    public Vec3 getViewVector(float partialTicks) {
        float pitch = getXRot() * ((float) Math.PI / 180F);
        float yaw = -getYRot() * ((float) Math.PI / 180F);
        double cosPitch = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
    }

    public Direction getDirection() {
        return Direction.fromYRot(getYRot());
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public AABB getBoundingBox() {
        double hw = getBbWidth() / 2.0;
        return new AABB(x - hw, y, z - hw, x + hw, y + getBbHeight(), z + hw);
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other));
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.getX(), other.getY(), other.getZ());
    }

    public double distanceToSqr(Vec3 pos) {
        return distanceToSqr(pos.x, pos.y, pos.z);
    }

    public double distanceToSqr(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * This and the three checks below are constant false here, while Minecraft works out riding,
     * crouching and water contact from entity state; isSpectator is false in Minecraft's Entity as
     * well.
     */
    public boolean isPassenger() {
        return false;
    }

    public boolean isShiftKeyDown() {
        return false;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isInWater() {
        return false;
    }

    // ---- persistent data, glowing, fire, freezing ----

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public void setGlowingTag(boolean glowing) {
        this.hasGlowingTag = glowing;
    }

    public boolean hasGlowingTag() {
        return hasGlowingTag;
    }

    public boolean isCurrentlyGlowing() {
        return hasGlowingTag;
    }

    public void igniteForSeconds(float seconds) {
        igniteForTicks(Mth.floor(seconds * 20.0F));
    }

    public void igniteForTicks(int ticks) {
        if (remainingFireTicks < ticks) remainingFireTicks = ticks;
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public void setIsInPowderSnow(boolean inPowderSnow) {
        this.isInPowderSnow = inPowderSnow;
    }

    public int getTicksRequiredToFreeze() {
        return 140;
    }

    public boolean isFullyFrozen() {
        return ticksFrozen >= getTicksRequiredToFreeze();
    }

    public boolean isInvulnerableTo(DamageSource source) {
        // Narrower than Minecraft: only these two damage types get past the invulnerable flag, and
        // creative players get no bypass. Fire immunity and fall-immune types are not checked
        // here.
        return isRemoved() || (invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.FELL_OUT_OF_WORLD)
                && !source.is(net.minecraft.world.damagesource.DamageTypes.GENERIC_KILL));
    }

    // ---- damage, interaction ----

    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return false;
        markHurt();
        return false;
    }

    public boolean isAttackable() {
        return true;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Plays nothing here, while Minecraft plays the sound unless the entity is silent.
     */
    public void playSound(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {
    }

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public void stopSeenByPlayer(ServerPlayer player) {
    }

    public void sendSystemMessage(Component message) {
    }

    public boolean is(Entity other) {
        return this == other;
    }

    // ---- ticking ----

    public void tick() {
        baseTick();
    }

    /**
     * Only motion history, fire, freezing and the void check run here; Minecraft's base tick also
     * handles water, lava, portals and more.
     */
    public void baseTick() {
        xo = x;
        yo = y;
        zo = z;
        yRotO = yRot;
        xRotO = xRot;
        tickCount++;
        if (remainingFireTicks > 0) {
            if (fireImmune()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1.0F);
                remainingFireTicks--;
            }
        }
        wasInPowderSnow = isInPowderSnow;
        if (isInPowderSnow) {
            ticksFrozen = Math.min(getTicksRequiredToFreeze(), ticksFrozen + 1);
        } else {
            ticksFrozen = Math.max(0, ticksFrozen - 2);
        }
        isInPowderSnow = false;
        if (y < level.getMinBuildHeight() - 64) {
            onBelowWorld();
        }
    }

    /**
     * Minecraft's LivingEntity overrides this to deal fell-out-of-world damage, but the
     * LivingEntity stub does not, so living entities are also discarded outright.
     */
    protected void onBelowWorld() {
        discard();
    }

    /** Host-internal: plain motion (gravity, landing on the block below, drag). */
    protected void applySimpleMotion() {
        Vec3 d = getDeltaMovement();
        if (!isNoGravity()) d = d.add(0, -0.08, 0);
        double nx = x + d.x, ny = y + d.y, nz = z + d.z;
        boolean ground = false;
        if (d.y <= 0 && !noPhysics) {
            BlockPos feet = BlockPos.containing(nx, ny, nz);
            if (!level.getBlockState(feet).isAir()) {
                ny = feet.getY() + 1;
                ground = true;
                d = new Vec3(d.x, 0, d.z);
            } else if (ny == Math.floor(ny) && !level.getBlockState(feet.below()).isAir()) {
                ground = true;
            }
        }
        if (ny < y || ny > y || nx != x || nz != z) fallDistance = ground ? 0 : fallDistance + (float) Math.max(0, y - ny);
        setPos(nx, ny, nz);
        this.onGround = ground;
        if (isNoGravity()) {
            d = d.scale(0.91);
        } else {
            double f = ground ? 0.546 : 0.91;
            d = new Vec3(d.x * f, d.y * 0.98, d.z * f);
        }
        if (Math.abs(d.x) < 0.003) d = new Vec3(0, d.y, d.z);
        if (Math.abs(d.y) < 0.003) d = new Vec3(d.x, 0, d.z);
        if (Math.abs(d.z) < 0.003) d = new Vec3(d.x, d.y, 0);
        setDeltaMovement(d);
    }

    // ---- removal ----

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void kill() {
        remove(RemovalReason.KILLED);
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void remove(RemovalReason reason) {
        setRemoved(reason);
    }

    public void setRemoved(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
        if (level != null) level.removeEntityInternal(this);
    }

    /** Host-internal: clear the removal flag (an entity re-added to a level after a move). */
    public void unsetRemoved() {
        removalReason = null;
    }

    // ---- commands ----

    public int getPermissionLevel() {
        return 0;
    }

    public CommandSourceStack createCommandSourceStack() {
        // Minecraft passes the entity itself as the command source; with CommandSource.NULL here,
        // feedback sent to this source is dropped.
        return new CommandSourceStack(CommandSource.NULL, position(), new Vec2(getXRot(), getYRot()),
                level instanceof ServerLevel sl ? sl : null, getPermissionLevel(), getName().getString(),
                getDisplayName(), getServer(), this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }

    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }
    }
}
