// Stand-in for MerchantOffer (host stand-in, not the real code): one villager trade.
package net.minecraft.world.item.trading;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemCost baseCostA;
    private final Optional<ItemCost> costB;
    private final ItemStack result;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    /**
     * Never incremented here; Minecraft's increaseUses counts each trade.
     */
    private int uses;

    public MerchantOffer(ItemCost baseCostA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, Optional.empty(), result, maxUses, xp, priceMultiplier);
    }

    /** Host-simplified form: costB is EMPTY when the trade has one cost. */
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(new ItemCost(costA.getItem(), costA.getCount()),
                costB.isEmpty() ? Optional.empty() : Optional.of(new ItemCost(costB.getItem(), costB.getCount())),
                result, maxUses, xp, priceMultiplier);
    }

    /**
     * Base count only; Minecraft adjusts it by demand, price multiplier and special price.
     */
    public ItemStack getCostA() { return baseCostA.itemStack(); }

    public ItemStack getCostB() { return costB.map(ItemCost::itemStack).orElse(ItemStack.EMPTY); }

    public ItemStack getResult() { return result; }

    public int getUses() { return uses; }
}
