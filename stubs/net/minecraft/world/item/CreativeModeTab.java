// Stand-in for CreativeModeTab (host stand-in, not the real code): a creative tab built from its displayItems generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    /**
     * Unlike vanilla, no getIconItem is offered, so this supplier is stored but never called and
     * iconItemStack stays unset.
     */
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ResourceLocation> tabsBefore;
    /**
     * The builder has no withTabsAfter, unlike NeoForge's, so this list is always empty.
     */
    private final List<ResourceLocation> tabsAfter;
    private ItemStack iconItemStack;
    private Collection<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Builder b) {
        this.displayName = b.displayName;
        this.iconGenerator = b.iconGenerator;
        this.displayItemsGenerator = b.displayItemsGenerator;
        this.tabsBefore = List.copyOf(b.tabsBefore);
        this.tabsAfter = List.copyOf(b.tabsAfter);
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return displayName; }

    public List<ResourceLocation> getTabsBefore() { return tabsBefore; }

    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    public boolean contains(ItemStack stack) {
        for (ItemStack s : displayItems) {
            if (ItemStack.isSameItemSameComponents(s, stack)) return true;
        }
        return false;
    }

    public void buildContents(ItemDisplayParameters parameters) {
        ItemDisplayBuilder out = new ItemDisplayBuilder(this);
        displayItemsGenerator.accept(parameters, out);
        this.displayItems = out.items;
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
    }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);

        default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }

        default void accept(ItemLike item, TabVisibility visibility) { accept(new ItemStack(item), visibility); }

        default void accept(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    static class ItemDisplayBuilder implements Output {
        final List<ItemStack> items = new ArrayList<>();
        private final CreativeModeTab tab;

        ItemDisplayBuilder(CreativeModeTab tab) {
            this.tab = tab;
        }

        @Override
        public void accept(ItemStack stack, TabVisibility visibility) {
            // Unlike vanilla, visibility and enabled features are ignored: every stack goes into
            // one list, and a duplicate throws even when marked SEARCH_TAB_ONLY.
            if (stack.getCount() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            for (ItemStack s : items) {
                if (ItemStack.isSameItemSameComponents(s, stack)) {
                    throw new IllegalStateException("Accidentally adding the same item stack twice "
                            + stack.getDisplayName().getString() + " to a Creative Mode Tab: " + tab.getDisplayName().getString());
                }
            }
            items.add(stack);
        }
    }

    public static class Builder {
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (p, o) -> {
        };
        private final List<ResourceLocation> tabsBefore = new ArrayList<>();
        private final List<ResourceLocation> tabsAfter = new ArrayList<>();

        public Builder title(Component title) {
            this.displayName = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            for (ResourceKey<CreativeModeTab> k : tabs) tabsBefore.add(k.location());
            return this;
        }

        public Builder withTabsBefore(ResourceLocation... tabs) {
            tabsBefore.addAll(List.of(tabs));
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
