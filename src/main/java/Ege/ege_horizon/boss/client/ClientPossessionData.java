/*
 * Client-side static store for a possessed flag and its countdown. setPossessed overwrites both
 * values, and each clientTick lowers the count and clears the flag when it hits zero.
 */
package Ege.ege_horizon.boss.client;

public class ClientPossessionData {
    private static boolean possessed = false;
    private static int remainingTicks = 0;

    public static void setPossessed(boolean isPossessed, int ticks) {
        possessed = isPossessed;
        remainingTicks = ticks;
    }

    public static boolean isPossessed() {
        return possessed;
    }

    public static int getRemainingTicks() {
        return remainingTicks;
    }

    public static void clientTick() {
        // If ticks was zero or negative, the flag stays set until setPossessed clears it.
        if (possessed && remainingTicks > 0) {
            remainingTicks--;
            if (remainingTicks <= 0) {
                possessed = false;
            }
        }
    }
}
