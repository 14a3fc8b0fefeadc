/*
 * Registers a point-of-interest type for the banker's desk and a villager profession that works at
 * it. Both registers must be attached to the event bus through register before either entry
 * resolves.
 */
package Ege.ege_horizon.villager;

import Ege.ege_horizon.Ege_horizon;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModVillagers {
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(
        Registries.POINT_OF_INTEREST_TYPE, "ege_horizon");
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(
        Registries.VILLAGER_PROFESSION, "ege_horizon");

    /**
     * Built from every state of the banker's desk block, so any property variant counts as this
     * job site. The arguments 1 and 1 are the ticket count, one villager per desk, and the valid
     * range. The supplier reads the desk block when it runs, so that block must already be
     * registered.
     */
    public static final DeferredHolder<PoiType, PoiType> RELIC_SELLER_POI = POI_TYPES.register(
        "relic_seller_poi",
        () -> new PoiType(
            ImmutableSet.copyOf(Ege_horizon.BANKERS_DESK.get().getStateDefinition().getPossibleStates()),
            1,
            1
        )
    );

    public static final DeferredHolder<VillagerProfession, VillagerProfession> RELIC_SELLER = VILLAGER_PROFESSIONS.register(
        "relic_seller",
        () -> new VillagerProfession(
            "relic_seller",
            holder -> holder.value() == RELIC_SELLER_POI.get(),
            holder -> holder.value() == RELIC_SELLER_POI.get(),
            ImmutableSet.of(),
            ImmutableSet.of(),
            SoundEvents.VILLAGER_WORK_CLERIC
        )
    );

    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
