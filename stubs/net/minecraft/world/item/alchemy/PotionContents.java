// Stand-in for PotionContents (host stand-in, not the real code): which potion a bottle holds.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());

    public PotionContents(Holder<Potion> potion) {
        this(Optional.of(potion), Optional.empty(), List.of());
    }

    public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return stack;
    }

    public boolean is(Holder<Potion> other) {
        return potion.isPresent() && potion.get().value() == other.value();
    }

    /** Host side: the potion's base name ("swiftness") or null. */
    public String hostBaseName() {
        return potion.map(h -> h.value().hostBaseName()).orElse(null);
    }

    /** Host side: one tooltip line naming the potion's registry id. */
    public void hostAddTooltip(List<Component> lines) {
        potion.ifPresent(h -> lines.add(Component.literal("§9" + BuiltInRegistries.POTION.getKey(h.value()))));
    }
}
