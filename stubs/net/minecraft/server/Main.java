// Stand-in for the server entry point (host stand-in, not the real code): boots the host and reads console lines.
package net.minecraft.server;

import net.minecraft.server.console.Console;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** `mvn -q compile exec:java` runs this: lines from the file named as the argument, else from stdin. */
public class Main {
    public static void main(String[] args) throws Exception {
        Console console = Console.start();
        boolean fromFile = args.length > 0;
        try (BufferedReader reader = fromFile
                ? Files.newBufferedReader(Path.of(args[0]), StandardCharsets.UTF_8)
                : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            console.runReader(reader, fromFile);
        }
        System.out.flush();
        System.exit(0);
    }
}
