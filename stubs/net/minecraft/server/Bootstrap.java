// Stand-in for Bootstrap (host stand-in, not the real code): loads the vanilla content classes so they register before the mod.
package net.minecraft.server;

public final class Bootstrap {
    private static boolean done;

    // Order matters: registries first, then blocks before items, items before tabs.
    private static final String[] CONTENT = {
        "net.minecraft.core.registries.BuiltInRegistries",
        "net.minecraft.core.component.DataComponents",
        "net.minecraft.sounds.SoundEvents",
        "net.minecraft.core.particles.ParticleTypes",
        "net.minecraft.world.entity.ai.attributes.Attributes",
        "net.minecraft.world.effect.MobEffects",
        "net.minecraft.world.level.block.Blocks",
        "net.minecraft.world.item.Items",
        "net.minecraft.world.item.alchemy.Potions",
        "net.minecraft.world.item.CreativeModeTabs",
        "net.minecraft.world.entity.EntityType",
        "net.minecraft.world.entity.npc.VillagerProfession",
        "net.minecraft.world.entity.ai.village.poi.PoiTypes",
    };

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        for (String name : CONTENT) {
            try {
                Class.forName(name, true, Bootstrap.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                // Not every stand-in has every content class; skip the missing ones.
            }
        }
    }
}
