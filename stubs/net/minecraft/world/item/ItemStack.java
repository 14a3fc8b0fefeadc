// Stand-in for ItemStack (host stand-in, not the real code): an item, a count and data components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.UnaryOperator;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0, new HashMap<>());

    private final Item item;
    private int count;
    // Component patch over the item's defaults: a present Optional sets, an empty one removes.
    private final Map<DataComponentType<?>, Optional<?>> patch;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item == null ? null : item.asItem(), count, new HashMap<>());
    }

    public ItemStack(Holder<Item> item) {
        this(item.value(), 1);
    }

    public ItemStack(Holder<Item> item, int count) {
        this(item.value(), count);
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Optional<?>> patch) {
        this.item = item;
        this.count = count;
        this.patch = patch;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) {
        if (this != EMPTY) this.count = count;
    }

    public void limitSize(int max) {
        if (!isEmpty() && count > max) setCount(max);
    }

    public void grow(int n) { setCount(count + n); }

    public void shrink(int n) { grow(-n); }

    public void consume(int n, LivingEntity entity) {
        if (!(entity instanceof Player p && p.isCreative())) shrink(n);
    }

    public ItemStack split(int n) {
        int take = Math.min(n, getCount());
        ItemStack out = copyWithCount(take);
        shrink(take);
        return out;
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        return new ItemStack(item, count, new HashMap<>(patch));
    }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack c = copy();
        c.setCount(n);
        return c;
    }

    public ItemStack copyAndClear() {
        if (isEmpty()) return EMPTY;
        ItemStack c = copy();
        setCount(0);
        return c;
    }

    public boolean is(Item other) { return getItem() == other; }

    public boolean is(Holder<Item> holder) { return getItem() == holder.value(); }

    // ---- components ----

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Optional<?> o = patch.get(type);
        if (o != null) return (T) o.orElse(null);
        if (isEmpty()) return null;
        // Only these five types fall back to item defaults here; any other type absent from the
        // patch gives null, whereas the real stack reads every default from the item's own
        // component map.
        Object def = null;
        if (type == DataComponents.MAX_STACK_SIZE) def = item.getDefaultMaxStackSize();
        else if (type == DataComponents.MAX_DAMAGE) def = item.hostMaxDamage() > 0 ? item.hostMaxDamage() : null;
        else if (type == DataComponents.DAMAGE) def = item.hostMaxDamage() > 0 ? 0 : null;
        else if (type == DataComponents.RARITY) def = item.hostRarity();
        else if (type == DataComponents.ATTRIBUTE_MODIFIERS) def = item.getDefaultAttributeModifiers();
        return (T) def;
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T v = get(type);
        return v != null ? v : fallback;
    }

    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        if (this == EMPTY) return null;
        T old = (T) get(type);
        patch.put(type, Optional.ofNullable(value));
        return old;
    }

    public <T, U> T update(DataComponentType<T> type, T fallback, U arg, java.util.function.BiFunction<T, U, T> updater) {
        return set(type, updater.apply(getOrDefault(type, fallback), arg));
    }

    public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> updater) {
        return set(type, updater.apply(getOrDefault(type, fallback)));
    }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) {
        if (this == EMPTY) return null;
        T old = (T) get(type);
        patch.put(type, Optional.empty());
        return old;
    }

    // ---- stacking and damage ----

    public int getMaxStackSize() { return isEmpty() ? 64 : getOrDefault(DataComponents.MAX_STACK_SIZE, 64); }

    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamageableItem(); }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }

    public int getDamageValue() { return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage())); }

    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, damage)); }

    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }

    /**
     * The slot argument is ignored and enchantments never reduce the loss, while the real stack
     * also plays the break effect through the entity when the item breaks.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem() || amount <= 0) return;
        if (entity instanceof Player p && p.isCreative()) return;
        int dmg = getDamageValue() + amount;
        if (dmg >= getMaxDamage()) {
            shrink(1);
            setDamageValue(0);
        } else {
            setDamageValue(dmg);
        }
    }

    public Rarity getRarity() { return getOrDefault(DataComponents.RARITY, Rarity.COMMON); }

    /**
     * Skips the glint-override component that the real stack checks before asking the item.
     */
    public boolean isFoil() { return !isEmpty() && item.isFoil(this); }

    public ItemAttributeModifiers getAttributeModifiers() {
        return getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
    }

    public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
        if (!isEmpty()) getAttributeModifiers().forEach(slot, action);
    }

    public float getDestroySpeed(BlockState state) { return isEmpty() ? 1.0f : item.getDestroySpeed(this, state); }

    // ---- names and tooltips ----

    public Component getHoverName() {
        Component custom = get(DataComponents.CUSTOM_NAME);
        if (custom != null) return custom;
        return getItem().getName(this);
    }

    public Component getDisplayName() {
        // Unlike the real stack, a custom name is not italicised and no hover event showing the
        // item is attached.
        MutableComponent c = Component.literal("[").append(getHoverName()).append("]");
        if (!isEmpty()) c.withStyle(getRarity().color());
        return c;
    }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // Builds only the name, potion line, item text and advanced registry id, while the real
        // stack also lists enchantments, attribute modifiers and durability.
        List<Component> lines = new ArrayList<>();
        if (isEmpty()) return lines;
        lines.add(Component.empty().append(getHoverName()).withStyle(getRarity().color()));
        PotionContents potion = get(DataComponents.POTION_CONTENTS);
        if (potion != null) potion.hostAddTooltip(lines);
        item.appendHoverText(this, context, lines, flag);
        if (flag.isAdvanced()) lines.add(Component.literal(String.valueOf(BuiltInRegistries.ITEM.getKey(item))));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
        return lines;
    }

    // ---- use ----

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public InteractionResult useOn(UseOnContext context) {
        return getItem().useOn(context);
    }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return getItem().interactLivingEntity(this, player, target, hand);
    }

    public void hurtEnemy(LivingEntity target, Player attacker) {
        if (getItem().hurtEnemy(this, target, attacker)) hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
    }

    // ---- comparison ----

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (a.getItem() != b.getItem()) return false;
        if (a.isEmpty() && b.isEmpty()) return true;
        java.util.Set<DataComponentType<?>> keys = new java.util.HashSet<>(a.patch.keySet());
        keys.addAll(b.patch.keySet());
        for (DataComponentType<?> t : keys) {
            if (!Objects.equals(a.get(t), b.get(t))) return false;
        }
        return true;
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || (a.getCount() == b.getCount() && isSameItemSameComponents(a, b));
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
    }
}
