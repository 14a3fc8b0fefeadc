package Ege.ege_horizon;

import net.minecraft.server.console.Console;

/**
 * Runs console lines on the stand-in host, as a user types them at the start, in a world with no
 * players or entities left from an earlier test.
 */
public final class Host {
    private Host() {}

    public static String run(String... lines) {
        Console console = Console.start();
        console.reset();
        return console.run(lines);
    }
}
