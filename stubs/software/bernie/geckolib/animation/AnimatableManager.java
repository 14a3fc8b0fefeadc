// Stand-in for software.bernie.geckolib.animation.AnimatableManager (GeckoLib stand-in, not the real code): the controllers of one animatable.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    /**
     * Nothing reads these controllers back in this stub; GeckoLib's manager hands them out by name
     * through a getter.
     */
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public static final class ControllerRegistrar {
        @SuppressWarnings("rawtypes")
        private final Map controllers;

        @SuppressWarnings("rawtypes")
        ControllerRegistrar(Map controllers) {
            this.controllers = controllers;
        }

        @SuppressWarnings("unchecked")
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) this.controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
