/*
 * Declares the entity types for the fight's four mobs in a deferred register under the
 * "ege_horizon" namespace. Each builder supplier runs only when the registry event fires, so the
 * holders point to real types only after register has attached the register to the mod event bus.
 * The AI goals reach these types through the holders; for example, the possession goal spawns its
 * clone from POSSESSED_CLONE.
 */
package Ege.ege_horizon.boss;

import Ege.ege_horizon.boss.entity.AngelBossEntity;
import Ege.ege_horizon.boss.entity.DevilEntity;
import Ege.ege_horizon.boss.entity.PossessedPlayerCloneEntity;
import Ege.ege_horizon.boss.entity.PriestBossEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBossEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "ege_horizon");

    public static final DeferredHolder<EntityType<?>, EntityType<PriestBossEntity>> PRIEST_BOSS = ENTITY_TYPES.register("priest_boss",
            () -> EntityType.Builder.of(PriestBossEntity::new, MobCategory.MONSTER)
                    .sized(0.8F, 2.2F)
                    .clientTrackingRange(10)
                    .build("priest_boss"));

    /**
     * sized takes width, then height, in blocks. The angel's 1.2 by 3.2 box is the largest here,
     * and the angel and the devil are the two fire-immune types.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AngelBossEntity>> ANGEL_BOSS = ENTITY_TYPES.register("angel_boss",
            () -> EntityType.Builder.of(AngelBossEntity::new, MobCategory.MONSTER)
                    .sized(1.2F, 3.2F)
                    .fireImmune()
                    .clientTrackingRange(12)
                    .build("angel_boss"));

    public static final DeferredHolder<EntityType<?>, EntityType<PossessedPlayerCloneEntity>> POSSESSED_CLONE = ENTITY_TYPES.register("possessed_player_clone",
            () -> EntityType.Builder.of(PossessedPlayerCloneEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.8F)
                    .clientTrackingRange(10)
                    .build("possessed_player_clone"));

    /**
     * The devil is the only type here in the MISC category; the other three are MONSTER.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DevilEntity>> DEVIL = ENTITY_TYPES.register("devil",
            () -> EntityType.Builder.of(DevilEntity::new, MobCategory.MISC)
                    .sized(1.2F, 2.8F)
                    .fireImmune()
                    .clientTrackingRange(10)
                    .build("devil"));

    /**
     * Call this with the mod event bus while the mod is being constructed. Until then, the holders
     * above have no type to return.
     */
    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
    }
}
