// Stand-in for net.minecraft.world.entity.LivingEntity (host stand-in, not the real code): health, attributes, effects, equipment and the hurt/death chain.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipmentItems = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorptionAmount;
    public int hurtTime;
    public int hurtDuration;
    public int deathTime;
    public float yBodyRot;
    public float yHeadRot;
    public float zza;
    public float xxa;
    protected boolean dead;
    protected boolean jumping;
    protected int noActionTime;
    protected Player lastHurtByPlayer;
    protected int lastHurtByPlayerTime;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private DamageSource lastDamageSource;
    private DamageContainer damageContainer;
    private Collection<ItemEntity> capturedDrops;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = new AttributeMap(supplier);
        // Health is a plain field here, where Minecraft keeps it in synced entity data.
        this.health = getMaxHealth();
        this.yBodyRot = getYRot();
        this.yHeadRot = getYRot();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.MAX_ABSORPTION)
                .add(Attributes.STEP_HEIGHT)
                .add(Attributes.SCALE)
                .add(Attributes.GRAVITY)
                .add(Attributes.SAFE_FALL_DISTANCE)
                .add(Attributes.JUMP_STRENGTH);
    }

    // ---- attributes and health ----

    public AttributeMap getAttributes() {
        return attributes;
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public final float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        float h = getHealth();
        if (h > 0.0F) setHealth(h + amount);
    }

    public float getAbsorptionAmount() {
        return absorptionAmount;
    }

    public void setAbsorptionAmount(float amount) {
        this.absorptionAmount = Math.max(0.0F, amount);
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    // ---- rotations ----

    @Override
    public float getYHeadRot() {
        return yHeadRot;
    }

    @Override
    public void setYHeadRot(float rot) {
        this.yHeadRot = rot;
    }

    @Override
    public void setYBodyRot(float rot) {
        this.yBodyRot = rot;
    }

    // ---- effects ----

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() {
        return activeEffects;
    }

    /** Host-internal: the map key holding the same effect (registry and deferred holders are interchangeable). */
    private Holder<MobEffect> effectKey(Holder<MobEffect> effect) {
        if (activeEffects.containsKey(effect)) return effect;
        MobEffect value = effect.value();
        for (Holder<MobEffect> key : activeEffects.keySet()) {
            if (key.value() == value) return key;
        }
        return effect;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effectKey(effect));
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effectKey(effect));
    }

    public boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    public boolean addEffect(MobEffectInstance instance, Entity source) {
        // No MobEffectEvent is posted here, nor on removal or expiry, unlike NeoForge.
        if (!canBeAffected(instance)) return false;
        if (instance.getEffect().value().isInstantenous()) {
            instance.getEffect().value().applyEffectTick(this, instance.getAmplifier());
            return true;
        }
        MobEffectInstance existing = getEffect(instance.getEffect());
        if (existing == null) {
            activeEffects.put(instance.getEffect(), instance);
            onEffectAdded(instance, source);
            return true;
        }
        if (existing.update(instance)) {
            onEffectUpdated(existing, true, source);
            return true;
        }
        return false;
    }

    /**
     * Always true here, while Minecraft rejects some effects for certain entity types and NeoForge
     * lets listeners veto through MobEffectEvent.Applicable.
     */
    public boolean canBeAffected(MobEffectInstance instance) {
        return true;
    }

    protected void onEffectAdded(MobEffectInstance instance, Entity source) {
        if (!level().isClientSide()) {
            MobEffect effect = instance.getEffect().value();
            effect.onEffectAdded(this, instance.getAmplifier());
            instance.onEffectStarted(this);
            effect.addAttributeModifiers(getAttributes(), instance.getAmplifier());
        }
    }

    protected void onEffectUpdated(MobEffectInstance instance, boolean reapply, Entity source) {
        if (reapply && !level().isClientSide()) {
            MobEffect effect = instance.getEffect().value();
            effect.removeAttributeModifiers(getAttributes());
            effect.addAttributeModifiers(getAttributes(), instance.getAmplifier());
        }
    }

    protected void onEffectRemoved(MobEffectInstance instance) {
        if (!level().isClientSide()) {
            instance.getEffect().value().removeAttributeModifiers(getAttributes());
            if (getHealth() > getMaxHealth()) setHealth(getMaxHealth());
        }
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effectKey(effect));
        if (removed != null) {
            onEffectRemoved(removed);
            return true;
        }
        return false;
    }

    public boolean removeAllEffects() {
        if (level().isClientSide() || activeEffects.isEmpty()) return false;
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
            activeEffects.remove(inst.getEffect());
            onEffectRemoved(inst);
        }
        return true;
    }

    protected void tickEffects() {
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(inst.getEffect()) != inst) continue;
            if (!inst.tick(this, () -> { })) {
                if (activeEffects.get(inst.getEffect()) == inst) {
                    activeEffects.remove(inst.getEffect());
                    onEffectRemoved(inst);
                }
            }
        }
    }

    // ---- equipment ----

    public abstract Iterable<ItemStack> getArmorSlots();

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /**
     * Does nothing here; Minecraft starts the arm swing and tells tracking clients.
     */
    public void swing(InteractionHand hand) {
    }

    /** Compares equipment with last tick's, moves item attribute modifiers and posts LivingEquipmentChangeEvent. */
    public void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack last = lastEquipmentItems.getOrDefault(slot, ItemStack.EMPTY);
            ItemStack now = getItemBySlot(slot);
            if (!ItemStack.matches(last, now)) {
                lastEquipmentItems.put(slot, now.copy());
                if (!last.isEmpty()) {
                    last.forEachModifier(slot, (attr, mod) -> {
                        AttributeInstance inst = getAttribute(attr);
                        if (inst != null) inst.removeModifier(mod.id());
                    });
                }
                if (!now.isEmpty()) {
                    now.forEachModifier(slot, (attr, mod) -> {
                        AttributeInstance inst = getAttribute(attr);
                        if (inst != null) inst.addOrUpdateTransientModifier(mod);
                    });
                }
                if (getHealth() > getMaxHealth()) setHealth(getMaxHealth());
                NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, last, now));
            }
        }
    }

    // ---- combat ----

    public void setLastHurtByMob(LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = tickCount;
    }

    public void setLastHurtByPlayer(Player player) {
        this.lastHurtByPlayer = player;
        this.lastHurtByPlayerTime = 100;
    }

    public void setLastHurtMob(Entity entity) {
        if (entity instanceof LivingEntity living) lastHurtMob = living;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Much less than Minecraft: there are no invulnerability ticks after a hit, so every call
        // deals damage. Shield blocking, freezing and helmet checks are absent, and
        // LivingIncomingDamageEvent is not posted.
        if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying()) return false;
        if (isFireSource(source) && hasEffect(MobEffects.FIRE_RESISTANCE)) return false;
        noActionTime = 0;
        if (amount < 0.0F) amount = 0.0F;
        Entity attacker = source.getEntity();
        if (attacker instanceof Player player) {
            setLastHurtByPlayer(player);
            setLastHurtByMob(player);
        } else if (attacker instanceof LivingEntity living) {
            setLastHurtByMob(living);
        }
        this.damageContainer = new DamageContainer(source, amount);
        try {
            actuallyHurt(source, amount);
        } finally {
            this.damageContainer = null;
        }
        this.lastDamageSource = source;
        this.hurtDuration = 10;
        this.hurtTime = 10;
        Entity direct = source.getDirectEntity();
        if (direct != null && !source.is(DamageTypes.THORNS)) {
            double dx = direct.getX() - getX();
            double dz = direct.getZ() - getZ();
            knockback(0.4, dx, dz);
        }
        markHurt();
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    private static boolean isFireSource(DamageSource source) {
        return source.is(DamageTypes.ON_FIRE) || source.is(DamageTypes.IN_FIRE);
    }

    private static boolean bypassesArmor(DamageSource source) {
        // Minecraft reads the bypasses_armor damage type tag, but this fixed list ignores any tag
        // contents.
        return source.is(DamageTypes.MAGIC) || source.is(DamageTypes.INDIRECT_MAGIC) || source.is(DamageTypes.WITHER)
                || source.is(DamageTypes.STARVE) || source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.FELL_OUT_OF_WORLD)
                || source.is(DamageTypes.ON_FIRE) || source.is(DamageTypes.FALL);
    }

    protected float getDamageAfterArmorAbsorb(DamageSource source, float damage) {
        if (bypassesArmor(source)) return damage;
        float armor = (float) getAttributeValue(Attributes.ARMOR);
        float toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
        float f = 2.0F + toughness / 4.0F;
        float effective = Math.max(0.0F, Math.min(20.0F, Math.max(armor - damage / f, armor * 0.2F)));
        return damage * (1.0F - effective / 25.0F);
    }

    /**
     * Only Resistance reduces damage here; Minecraft also applies enchantment protection and
     * honours the bypasses-resistance and bypasses-effects tags.
     */
    protected float getDamageAfterMagicAbsorb(DamageSource source, float damage) {
        if (source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.FELL_OUT_OF_WORLD)) return damage;
        MobEffectInstance resistance = getEffect(MobEffects.DAMAGE_RESISTANCE);
        if (resistance != null) {
            int k = (resistance.getAmplifier() + 1) * 5;
            damage = Math.max(damage * (25 - k) / 25.0F, 0.0F);
        }
        return damage;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        DamageContainer container = damageContainer != null ? damageContainer : new DamageContainer(source, amount);
        float damage = getDamageAfterArmorAbsorb(source, container.getNewDamage());
        damage = getDamageAfterMagicAbsorb(source, damage);
        float absorbed = Math.min(damage, getAbsorptionAmount());
        setAbsorptionAmount(getAbsorptionAmount() - absorbed);
        container.setNewDamage(damage - absorbed);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, container));
        float finalDamage = container.getNewDamage();
        if (finalDamage > 0.0F) {
            setHealth(getHealth() - finalDamage);
        }
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, container));
    }

    /**
     * NeoForge posts LivingKnockBackEvent before applying knockback, but this stub does not.
     */
    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        this.hurtMarked = true;
        net.minecraft.world.phys.Vec3 d = getDeltaMovement();
        double len = Math.sqrt(x * x + z * z);
        if (len < 1.0E-5) return;
        double kx = x / len * strength, kz = z / len * strength;
        setDeltaMovement(d.x / 2.0 - kx, onGround() ? Math.min(0.4, d.y / 2.0 + strength) : d.y, d.z / 2.0 - kz);
    }

    @Override
    public void kill() {
        hurt(damageSources().genericKill(), Float.MAX_VALUE);
    }

    public void die(DamageSource source) {
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        if (isRemoved() || dead) return;
        this.dead = true;
        Entity killer = source.getEntity();
        if (killer instanceof LivingEntity living) living.setLastHurtMob(this);
        if (level() instanceof ServerLevel serverLevel) {
            dropAllDeathLoot(serverLevel, source);
        }
    }

    /**
     * No experience orbs are dropped here, unlike Minecraft.
     */
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        capturedDrops = new ArrayList<>();
        dropFromLootTable(source, lastHurtByPlayerTime > 0);
        dropCustomDeathLoot(level, source, lastHurtByPlayerTime > 0);
        dropEquipment();
        Collection<ItemEntity> drops = capturedDrops;
        capturedDrops = null;
        LivingDropsEvent event = new LivingDropsEvent(this, source, drops, lastHurtByPlayerTime > 0);
        if (!NeoForge.EVENT_BUS.post(event).isCanceled()) {
            for (ItemEntity drop : event.getDrops()) {
                level.addFreshEntity(drop);
            }
        }
    }

    /**
     * Empty here, while Minecraft rolls the entity's loot table.
     */
    protected void dropFromLootTable(DamageSource source, boolean hitByPlayer) {
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    protected void dropEquipment() {
    }

    /** NeoForge: drops collected while dying (null when not collecting). */
    public Collection<ItemEntity> captureDrops() {
        return capturedDrops;
    }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        return spawnAtLocation(stack, 0.0F);
    }

    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level().isClientSide()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getY() + yOffset, getZ(), stack);
        item.setDefaultPickUpDelay();
        if (capturedDrops != null) {
            capturedDrops.add(item);
        } else {
            level().addFreshEntity(item);
        }
        return item;
    }

    // ---- ticking ----

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide()) {
            detectEquipmentUpdates();
        }
        aiStep();
    }

    @Override
    public void baseTick() {
        // There is no air supply, drowning or in-wall suffocation handling here, which Minecraft's
        // living base tick does.
        super.baseTick();
        if (hurtTime > 0) hurtTime--;
        if (lastHurtByPlayerTime > 0) {
            lastHurtByPlayerTime--;
        } else {
            lastHurtByPlayer = null;
        }
        if (isDeadOrDying() && !isRemoved()) {
            tickDeath();
        }
        if (!level().isClientSide()) {
            tickEffects();
        }
        if (getHealth() > getMaxHealth()) setHealth(getMaxHealth());
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !level().isClientSide() && !isRemoved()) {
            remove(RemovalReason.KILLED);
        }
    }

    public void aiStep() {
        if (!level().isClientSide() && !isDeadOrDying()) {
            serverAiStep();
        }
        travel();
    }

    protected void serverAiStep() {
    }

    /** Host-internal: apply motion for this tick. */
    protected void travel() {
        // Movement input (zza, xxa), jumping, speed and block collisions play no part here, while
        // Minecraft's travel uses all of them.
        applySimpleMotion();
    }

    public float getSpeed() {
        return (float) getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    /**
     * Builds plain English text here, while Minecraft builds translatable death messages from the
     * combat tracker.
     */
    public Component getDeathMessage() {
        Entity killer = lastDamageSource != null ? lastDamageSource.getEntity() : null;
        String name = getDisplayName().getString();
        if (killer != null && killer != this) {
            return Component.literal(name + " was slain by " + killer.getDisplayName().getString());
        }
        return Component.literal(name + " died");
    }
}
