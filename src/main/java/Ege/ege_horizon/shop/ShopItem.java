package Ege.ege_horizon.shop;

import net.minecraft.world.item.ItemStack;

/**
 * A record representing an item sold in the custom shop pricing catalog.
 * Supports tier and reputation requirements.
 */
public record ShopItem(int id, ItemStack stack, long priceCopper, String category, String description, int requiredTier, int requiredReputation) {
    /**
     * Reputation requirement defaults to 0, so only the tier gates the item.
     */
    public ShopItem(int id, ItemStack stack, long priceCopper, String category, String description, int requiredTier) {
        this(id, stack, priceCopper, category, description, requiredTier, 0);
    }

    /**
     * Tier and reputation requirements both default to 0.
     */
    public ShopItem(int id, ItemStack stack, long priceCopper, String category, String description) {
        this(id, stack, priceCopper, category, description, 0, 0);
    }
}
