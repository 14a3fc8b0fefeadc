// Stand-in for EntitySelector (host stand-in, not the real code): a player name, an entity id or @s/@p/@a/@e, resolved on use.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
    public static final SimpleCommandExceptionType NO_ENTITIES_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
    public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));

    private final String text;

    public EntitySelector(String text) {
        this.text = text;
    }

    public boolean allowsMany() {
        return text.equals("@a") || text.equals("@e");
    }

    /**
     * Unlike Minecraft, no permission check runs before @ selectors are resolved. Minecraft
     * refuses them to sources below permission level 2.
     */
    public List<? extends Entity> findEntities(CommandSourceStack source) {
        MinecraftServer server = source.getServer();
        List<Entity> out = new ArrayList<>();
        if (text.equals("@s")) {
            if (source.getEntity() != null) {
                out.add(source.getEntity());
            }
        } else if (text.equals("@p")) {
            Vec3 pos = source.getPosition();
            server.getPlayerList().getPlayers().stream()
                    .min(Comparator.comparingDouble(p -> p.position().distanceToSqr(pos)))
                    .ifPresent(out::add);
        } else if (text.equals("@a")) {
            out.addAll(server.getPlayerList().getPlayers());
        } else if (text.equals("@e")) {
            for (ServerLevel level : server.getAllLevels()) {
                for (Entity e : level.getAllEntities()) {
                    if (!e.isRemoved()) {
                        out.add(e);
                    }
                }
            }
        } else if (!text.isEmpty() && text.chars().allMatch(Character::isDigit)) {
            int id = Integer.parseInt(text);
            for (ServerLevel level : server.getAllLevels()) {
                Entity e = level.getEntity(id);
                if (e != null && !e.isRemoved()) {
                    out.add(e);
                    break;
                }
            }
        } else {
            ServerPlayer p = server.getPlayerList().getPlayerByName(text);
            if (p != null) {
                out.add(p);
            }
        }
        return out;
    }

    public List<ServerPlayer> findPlayers(CommandSourceStack source) {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : findEntities(source)) {
            if (e instanceof ServerPlayer p) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * Unlike Minecraft, this gives the first match without checking that exactly one entity was
     * found.
     */
    public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
        List<? extends Entity> list = findEntities(source);
        if (list.isEmpty()) {
            throw NO_ENTITIES_FOUND.create();
        }
        return list.get(0);
    }

    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> list = findPlayers(source);
        if (list.isEmpty()) {
            throw NO_PLAYERS_FOUND.create();
        }
        return list.get(0);
    }
}
