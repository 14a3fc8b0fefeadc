// Stand-in for the dedicated server console (host stand-in, not the real code): boots the host once and runs console lines.
package net.minecraft.server.console;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.commands.VanillaCommands;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The console. One host per JVM: {@link #start()} boots it on the first call and returns the same
 * console afterwards; {@link #reset()} removes players, entities and placed blocks so tests start clean.
 */
public class Console {
    private static Console instance;

    private final MinecraftServer server;
    /** The acting player, or null for the server console (op level 4). */
    ServerPlayer actor;
    private final Verbs verbs = new Verbs(this);

    private Console(MinecraftServer server) {
        this.server = server;
    }

    /** Boots the host (mod loading, server, commands) once per JVM and returns the console. */
    public static synchronized Console start() {
        if (instance == null) {
            MinecraftServer server = ModLoader.load();
            if (server.getCommands().getDispatcher().getRoot().getChild("give") == null) {
                VanillaCommands.registerAll(server.getCommands().getDispatcher());
            }
            instance = new Console(server);
        }
        return instance;
    }

    public MinecraftServer server() {
        return server;
    }

    /** The acting player, or null when the console acts. */
    public ServerPlayer actor() {
        return actor;
    }

    public ServerPlayer player(String name) {
        return server.getPlayerList().getPlayerByName(name);
    }

    /** Logs out every player, removes every entity and curio, takes back ops; the console acts next. */
    public synchronized void reset() {
        for (ServerPlayer p : new ArrayList<>(server.getPlayerList().getPlayers())) {
            server.getPlayerList().deop(p.getGameProfile());
            server.getPlayerList().remove(p);
        }
        for (ServerLevel level : server.getAllLevels()) {
            level.hostResetBlocks();
            List<Entity> all = new ArrayList<>();
            level.getAllEntities().forEach(all::add);
            for (Entity e : all) {
                e.discard();
            }
        }
        Minecraft.getInstance().setScreen(null);
        Minecraft.getInstance().hostDetach();
        top.theillusivec4.curios.api.CuriosApi.hostClear();
        actor = null;
    }

    /** Runs the lines (each echoed as "> line") and returns everything printed meanwhile. */
    public synchronized String run(String... lines) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buf, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        try {
            for (String line : lines) {
                System.out.println("> " + line);
                execute(line);
            }
        } finally {
            capture.flush();
            System.setOut(old);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    /** Reads lines until the end, printing output to System.out. */
    public void runReader(BufferedReader reader, boolean echo) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            if (echo) System.out.println("> " + line);
            execute(line);
            System.out.flush();
        }
    }

    /** Runs one console line; errors are printed, never thrown. */
    public void execute(String raw) {
        String line = raw.strip();
        if (line.isEmpty() || line.startsWith("#")) return;
        try {
            if (line.startsWith("/")) {
                if (actor != null && actor.isRemoved() && player(actor.getGameProfile().getName()) != null) {
                    actor = player(actor.getGameProfile().getName());
                }
                CommandSourceStack source = actor != null ? actor.createCommandSourceStack() : server.createCommandSourceStack();
                server.getCommands().performPrefixedCommand(source, line);
            } else {
                verbs.run(line);
            }
        } catch (Throwable t) {
            System.out.println("[console] error: " + t);
            StackTraceElement[] trace = t.getStackTrace();
            for (int i = 0; i < Math.min(8, trace.length); i++) {
                System.out.println("[console]   at " + trace[i]);
            }
        }
    }

    /** Logs a new player in at the overworld spawn; the first one gets the client. */
    public ServerPlayer join(String name) {
        if (player(name) != null) {
            System.out.println("[console] " + name + " is already online");
            actor = player(name);
            return actor;
        }
        ServerLevel level = server.overworld();
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(uuid, name), ClientInformation.createDefault());
        var spawn = level.getSharedSpawnPos();
        player.moveTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0.0F, 0.0F);
        // placeNewPlayer attaches the client to the first player (single-player style)
        server.getPlayerList().placeNewPlayer(player);
        System.out.println("[console] " + name + " joined the game (id " + player.getId() + ")");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        actor = player;
        return player;
    }

    /** Replaces the actor after respawn (PlayerList.respawn re-attaches the client). */
    void replacePlayer(ServerPlayer old, ServerPlayer now) {
        if (actor == old) actor = now;
    }

    static void say(String text) {
        System.out.println(text);
    }

    static String plain(Component c) {
        return c.getString().replaceAll("\u00a7.", "");
    }

    static boolean isPlayer(Entity e) {
        return e instanceof Player;
    }
}
