// Stand-in for net.minecraft.client.DeltaTracker (host stand-in, not the real code): frame timing handed to GUI layers.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ONE = new DeltaTracker() {
        @Override
        public float getGameTimeDeltaPartialTick(boolean runsNormally) { return 1.0F; }
    };

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
