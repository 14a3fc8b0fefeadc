// Stand-in for Tiers (host stand-in, not the real code): the vanilla tool materials.
package net.minecraft.world.item;

/**
 * No repair ingredient or unminable-block tag is kept, unlike the real tiers.
 */
public enum Tiers implements Tier {
    WOOD(59, 2.0f, 0.0f, 15),
    STONE(131, 4.0f, 1.0f, 5),
    IRON(250, 6.0f, 2.0f, 14),
    DIAMOND(1561, 8.0f, 3.0f, 10),
    GOLD(32, 12.0f, 0.0f, 22),
    NETHERITE(2031, 9.0f, 4.0f, 15);

    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;

    Tiers(int uses, float speed, float damage, int enchantmentValue) {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
    }

    @Override
    public int getUses() { return uses; }

    @Override
    public float getSpeed() { return speed; }

    @Override
    public float getAttackDamageBonus() { return damage; }

    @Override
    public int getEnchantmentValue() { return enchantmentValue; }
}
