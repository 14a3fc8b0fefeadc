// Stand-in for the vanilla command argument helpers (host stand-in, not the real code): tokens, ids, targets, coordinates.
package net.minecraft.server.commands;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.List;

/** Host helpers shared by the console and the vanilla commands. */
public final class CommandArgs {
    private CommandArgs() {}

    /** Reads everything up to the next space (ids with ':' included). */
    public static ArgumentType<String> token() {
        return (StringReader reader) -> {
            int start = reader.getCursor();
            while (reader.canRead() && reader.peek() != ' ') {
                reader.skip();
            }
            return reader.getString().substring(start, reader.getCursor());
        };
    }

    public static String get(CommandContext<CommandSourceStack> ctx, String name) {
        return ctx.getArgument(name, String.class);
    }

    /** Parses an id; without a namespace tries minecraft then ege_horizon. */
    public static <T> T lookup(Registry<T> registry, String id) {
        ResourceLocation rl = ResourceLocation.tryParse(id);
        if (rl != null && registry.containsKey(rl)) {
            return registry.get(rl);
        }
        if (!id.contains(":")) {
            ResourceLocation mod = ResourceLocation.tryParse("ege_horizon:" + id);
            if (mod != null && registry.containsKey(mod)) {
                return registry.get(mod);
            }
        }
        return null;
    }

    public static Entity entityById(MinecraftServer server, int id) {
        for (ServerLevel level : server.getAllLevels()) {
            Entity e = level.getEntity(id);
            if (e != null && !e.isRemoved()) {
                return e;
            }
        }
        return null;
    }

    /** A player name, an entity id, @s, @p, @a or @e. Empty list when nothing matches. */
    public static List<Entity> entities(CommandSourceStack source, String token) {
        MinecraftServer server = source.getServer();
        List<Entity> out = new ArrayList<>();
        if (token.equals("@s")) {
            if (source.getEntity() != null) out.add(source.getEntity());
        } else if (token.equals("@p")) {
            if (source.getEntity() instanceof ServerPlayer) {
                out.add(source.getEntity());
            } else if (!server.getPlayerList().getPlayers().isEmpty()) {
                out.add(server.getPlayerList().getPlayers().get(0));
            }
        } else if (token.equals("@a")) {
            out.addAll(server.getPlayerList().getPlayers());
        } else if (token.equals("@e")) {
            for (ServerLevel level : server.getAllLevels()) {
                for (Entity e : level.getAllEntities()) {
                    if (!e.isRemoved()) out.add(e);
                }
            }
        } else if (!token.isEmpty() && token.chars().allMatch(Character::isDigit)) {
            Entity e = entityById(server, Integer.parseInt(token));
            if (e != null) out.add(e);
        } else {
            ServerPlayer p = server.getPlayerList().getPlayerByName(token);
            if (p != null) out.add(p);
        }
        return out;
    }

    /** Like entities() but players only; prints the vanilla failure and returns empty when none. */
    public static List<ServerPlayer> players(CommandSourceStack source, String token) {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities(source, token)) {
            if (e instanceof ServerPlayer p) out.add(p);
        }
        if (out.isEmpty()) source.sendFailure(Component.literal("No player was found"));
        return out;
    }

    public static List<Entity> targets(CommandSourceStack source, String token) {
        List<Entity> out = entities(source, token);
        if (out.isEmpty()) source.sendFailure(Component.literal("No entity was found"));
        return out;
    }

    /** One coordinate: a number, ~ or ~n relative to base. Returns null (and prints) when invalid. */
    public static Double coord(CommandSourceStack source, String token, double base) {
        try {
            if (token.startsWith("~")) {
                return base + (token.length() > 1 ? Double.parseDouble(token.substring(1)) : 0.0);
            }
            // A whole number is used exactly as written, while Minecraft's position argument for
            // commands such as /tp and /summon centres whole x and z values by adding 0.5.
            return Double.parseDouble(token);
        } catch (NumberFormatException e) {
            source.sendFailure(Component.literal("Expected a number, found '" + token + "'"));
            return null;
        }
    }

    public static Vec3 pos(CommandSourceStack source, String x, String y, String z) {
        Vec3 base = source.getPosition();
        Double px = coord(source, x, base.x);
        if (px == null) return null;
        Double py = coord(source, y, base.y);
        if (py == null) return null;
        Double pz = coord(source, z, base.z);
        if (pz == null) return null;
        return new Vec3(px, py, pz);
    }

    public static String name(Entity e) {
        return e.getName().getString();
    }
}
