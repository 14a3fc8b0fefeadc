// Stand-in for software.bernie.geckolib.animatable.instance.AnimatableInstanceCache (GeckoLib stand-in, not the real code): per-animatable animation state holder.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;

public class AnimatableInstanceCache {
    protected final GeoAnimatable animatable;
    private AnimatableManager<?> manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    /** The controllers the animatable registers, built on first use. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        if (manager == null) manager = new AnimatableManager(animatable);
        return (AnimatableManager<T>) manager;
    }
}
