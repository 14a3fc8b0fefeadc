// Stand-in for net.minecraft.world.DifficultyInstance (host stand-in, not the real code): the local difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.base = base;
        this.effectiveDifficulty = base == Difficulty.PEACEFUL ? 0.0F : base.getId() * 0.75F;
    }

    public Difficulty getDifficulty() {
        return base;
    }
}
