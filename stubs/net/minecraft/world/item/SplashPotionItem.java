// Stand-in for SplashPotionItem (host stand-in, not the real code): a throwable potion.
package net.minecraft.world.item;

public class SplashPotionItem extends PotionItem {
    public SplashPotionItem(Properties properties) {
        super(properties);
    }
}
