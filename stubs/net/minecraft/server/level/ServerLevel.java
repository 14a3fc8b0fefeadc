// Stand-in for net.minecraft.server.level.ServerLevel (host stand-in, not the real code): a server-side level that adds and ticks entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Player p : players) {
            if (p instanceof ServerPlayer sp) list.add(sp);
        }
        return list;
    }

    public Iterable<Entity> getAllEntities() {
        return hostEntities();
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        return addEntity(entity);
    }

    private boolean addEntity(Entity entity) {
        if (entity.isRemoved() || entities.containsKey(entity.getId())) return false;
        if (entity.level() != this) entity.setLevel(this);
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        if (entity.isRemoved()) return false;
        entities.put(entity.getId(), entity);
        if (entity instanceof Player player && !players.contains(player)) players.add(player);
        for (ServerPlayer p : players()) {
            if (p != entity) entity.startSeenByPlayer(p);
        }
        if (entity instanceof ServerPlayer sp) {
            for (Entity e : hostEntities()) {
                if (e != sp) e.startSeenByPlayer(sp);
            }
        }
        return true;
    }

    public void addNewPlayer(ServerPlayer player) {
        addEntity(player);
    }

    public void addRespawnedPlayer(ServerPlayer player) {
        addEntity(player);
    }

    public void addDuringTeleport(Entity entity) {
        addEntity(entity);
    }

    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) {
        for (Entity e : hostEntities()) {
            if (e != player) e.stopSeenByPlayer(player);
        }
        player.remove(reason);
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        // This overload sends nothing and always returns 0, whereas Minecraft's sends particle
        // packets to nearby players and returns how many received them.
        return 0;
    }

    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean longDistance, double x, double y, double z,
                                                             int count, double xDist, double yDist, double zDist, double speed) {
        // Always false here; Minecraft's returns whether the packet was sent to that player.
        return false;
    }

    /** One game tick: every entity in the level ticks (players included), removed ones drop out. */
    public void tick(BooleanSupplier hasTimeLeft) {
        // Only the game time advances and entities tick; weather, day time, chunks and block ticks
        // are not run and hasTimeLeft is ignored, unlike Minecraft's tick.
        gameTime++;
        for (Entity e : hostEntities()) {
            if (e.isRemoved() || e.level() != this) continue;
            e.tick();
        }
    }

    @Override
    public String toString() {
        return "ServerLevel[" + dimension().location() + "]";
    }
}
