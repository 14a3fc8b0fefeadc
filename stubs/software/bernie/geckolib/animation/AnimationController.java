// Stand-in for software.bernie.geckolib.animation.AnimationController (GeckoLib stand-in, not the real code): a named controller whose handler picks the animation.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentAnimation;

    /**
     * In this stub, transitionTickTime is ignored, and the handler is stored but never called;
     * GeckoLib blends over those ticks and calls the handler each frame.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() { return name; }

    public void setAnimation(RawAnimation animation) { this.currentAnimation = animation; }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
