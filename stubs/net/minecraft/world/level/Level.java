// Stand-in for net.minecraft.world.level.Level (host stand-in, not the real code): blocks by position on a flat ground, entities by id, players.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));

    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final boolean isClientSide;
    private final DamageSources damageSources = new DamageSources();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected final List<Player> players = new ArrayList<>();
    protected long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    public MinecraftServer getServer() {
        return null;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public long getDayTime() {
        // Same counter as game time here; Minecraft keeps day time apart in level data.
        return gameTime;
    }

    public Difficulty getDifficulty() {
        // Fixed here; Minecraft reads difficulty from the level data.
        return Difficulty.NORMAL;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // Inhabited time and moon brightness are 0 here; Minecraft takes them from the chunk and
        // moon phase.
        return new DifficultyInstance(getDifficulty(), getDayTime(), 0L, 0.0F);
    }

    public int getMinBuildHeight() {
        return dimension == OVERWORLD ? -64 : 0;
    }

    public int getMaxBuildHeight() {
        return dimension == OVERWORLD ? 320 : 256;
    }

    public BlockPos getSharedSpawnPos() {
        // Fixed here; Minecraft reads the spawn from level data.
        return new BlockPos(0, groundLevel() + 1, 0);
    }

    // ---- blocks: a flat ground plus the changes made ----

    /** Host-internal: y of the top ground block. */
    public int groundLevel() {
        return 63;
    }

    /** Host-internal: the untouched block at a position. */
    protected BlockState groundState(BlockPos pos) {
        int y = pos.getY();
        if (y > groundLevel() || y < getMinBuildHeight()) return Blocks.AIR.defaultBlockState();
        if (y == getMinBuildHeight()) return Blocks.BEDROCK.defaultBlockState();
        if (dimension == NETHER) return Blocks.NETHERRACK.defaultBlockState();
        if (y == groundLevel()) return Blocks.GRASS_BLOCK.defaultBlockState();
        if (y >= groundLevel() - 3) return Blocks.DIRT.defaultBlockState();
        return Blocks.STONE.defaultBlockState();
    }

    /** Host-internal: back to the untouched ground, so each test starts in the same world. */
    public void hostResetBlocks() {
        blocks.clear();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : groundState(pos);
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and no neighbour updates happen, unlike Minecraft.
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) return false;
        blocks.put(pos.immutable(), state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // Always air, isMoving ignored; Minecraft leaves a waterlogged block's water.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        // Drops one of the block's own item, not its loot-table drops, with no break effect as in
        // Minecraft.
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) {
            Block.popResource(this, pos, new net.minecraft.world.item.ItemStack(state.getBlock().asItem()));
        }
        return removeBlock(pos, false);
    }

    // ---- entities ----

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public List<Entity> hostEntities() {
        return new ArrayList<>(entities.values());
    }

    public List<? extends Player> players() {
        return new ArrayList<>(players);
    }

    public boolean addFreshEntity(Entity entity) {
        return false;
    }

    /** Host-internal: an entity removed itself. */
    public void removeEntityInternal(Entity entity) {
        if (entities.get(entity.getId()) == entity) {
            entities.remove(entity.getId());
        }
        players.remove(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)) {
                T t = type.cast(e);
                if (filter.test(t)) out.add(t);
            }
        }
        return out;
    }

    public List<Entity> getEntities(Entity except, AABB box) {
        return getEntities(except, box, e -> true);
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) out.add(e);
        }
        return out;
    }

    public Player getNearestPlayer(Entity entity, double distance) {
        return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, false);
    }

    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        // With false, spectators pass too; Minecraft skips spectators then.
        return getNearestPlayer(x, y, z, distance, e -> !creativePlayers || !(e instanceof Player p && (p.isCreative() || p.isSpectator())));
    }

    public Player getNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> predicate) {
        Player best = null;
        double bestDist = Double.MAX_VALUE;
        for (Player p : players) {
            if (p.isRemoved() || (predicate != null && !predicate.test(p))) continue;
            double d = p.distanceToSqr(x, y, z);
            if ((distance < 0 || d < distance * distance) && d < bestDist) {
                bestDist = d;
                best = p;
            }
        }
        return best;
    }

    // ---- sound and particles are quiet ----

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /**
     * Every playSound overload here is empty; Minecraft's server and client levels broadcast or
     * play the sound.
     */
    public void playSound(Player except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playSound(Player except, BlockPos pos, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
    }

    public void playSound(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }
}
