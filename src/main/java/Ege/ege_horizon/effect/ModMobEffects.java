/*
 * Creates the deferred register for mob effects under the ege_horizon namespace and adds the
 * infernal_pact effect to it, built by the InfernalPactEffect constructor.
 */
package Ege.ege_horizon.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMobEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "ege_horizon");

    public static final DeferredHolder<MobEffect, InfernalPactEffect> INFERNAL_PACT =
            MOB_EFFECTS.register("infernal_pact", InfernalPactEffect::new);

    public static void register(IEventBus eventBus) {
        // Must be given the mod event bus during setup; until the register fires, INFERNAL_PACT
        // holds no value and get() cannot be used.
        MOB_EFFECTS.register(eventBus);
    }
}
