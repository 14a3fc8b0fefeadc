/*
 * Defines a beneficial mob effect that sets only its category and colour, adding no behaviour of
 * its own.
 */
package Ege.ege_horizon.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class InfernalPactEffect extends MobEffect {

    public InfernalPactEffect() {
        // Effect colour as 0xRRGGBB
        super(MobEffectCategory.BENEFICIAL, 0x8A0303);
    }
}
