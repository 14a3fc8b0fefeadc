// Stand-in for software.bernie.geckolib.animation.PlayState (GeckoLib stand-in, not the real code): whether a controller keeps playing.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE,
    STOP
}
