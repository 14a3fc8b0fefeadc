// Stand-in for FeatureFlagSet (host stand-in, not the real code): a set of enabled features (always "vanilla" here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {
    }
}
