// Stand-in for software.bernie.geckolib.animation.RawAnimation (GeckoLib stand-in, not the real code): a named animation sequence.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String animationName) {
        stages.add(animationName + " (loop)");
        return this;
    }

    @Override
    public String toString() {
        return String.join(" -> ", stages);
    }
}
