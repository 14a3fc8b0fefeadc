/*
 * Keeps the last soul count received from the server in a static field, never below zero.
 */
package Ege.ege_horizon.network;

public class ClientSoulData {
    private static int soulStacks = 0;

    public static int getSouls() {
        return soulStacks;
    }

    public static void setSouls(int souls) {
        soulStacks = Math.max(0, souls);
    }
}
