// Stand-in host class (host stand-in, not the real code): fires the client registration events and checks the registered renderers.
package net.neoforged.neoforge.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Drives the client side for the host. fireClientRegistration posts four registration events on
 * the mod bus in a fixed order. checkRenderers then builds each registered provider with a new
 * Context.
 */
public final class HostClient {
    private HostClient() {
    }

    /** Called by the loader right after FMLClientSetupEvent. */
    public static void fireClientRegistration(IEventBus modBus) {
        Minecraft mc = Minecraft.getInstance();
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterColorHandlersEvent.Item(mc.getItemColors()));
        modBus.post(new RegisterGuiLayersEvent(mc.gui.hostLayerManager()));
    }

    /** Builds every registered renderer once with a Context; one line each, with GeckoLib resource checks. */
    public static List<String> checkRenderers() {
        List<String> out = new ArrayList<>();
        for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> e : EntityRenderers.hostEntries().entrySet()) {
            String id = String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(e.getKey()));
            try {
                EntityRenderer<?> renderer = e.getValue().create(new EntityRendererProvider.Context());
                String line = id + " -> " + renderer.getClass().getSimpleName() + " built";
                if (renderer instanceof GeoEntityRenderer<?> geo) {
                    List<String> missing = geo.hostMissingResources();
                    line += missing.isEmpty() ? ", model/texture/animation found" : ", MISSING " + String.join(", ", missing);
                }
                out.add(line);
            } catch (RuntimeException ex) {
                out.add(id + " -> renderer failed: " + ex);
            }
        }
        return out;
    }
}
