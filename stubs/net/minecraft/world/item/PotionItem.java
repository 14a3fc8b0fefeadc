// Stand-in for PotionItem (host stand-in, not the real code): a potion bottle named after its contents.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.alchemy.PotionContents;

public class PotionItem extends Item {
    public PotionItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        PotionContents c = stack.get(DataComponents.POTION_CONTENTS);
        String base = c == null ? null : c.hostBaseName();
        if (base == null) return super.getName(stack);
        String kind = Language.readable(getDescriptionId());
        // The real item has no English fallback; it translates the key alone.
        return Component.translatableWithFallback(getDescriptionId() + ".effect." + base, kind + " of " + Language.readable(base));
    }
}
