// Stand-in for net.minecraft.server.level.ServerPlayerGameMode (host stand-in, not the real code): a player's game mode and its use/break actions with the NeoForge events.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    protected ServerLevel level;
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;
    private GameType previousGameModeForPlayer;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
        this.level = player.serverLevel();
    }

    public boolean changeGameModeForPlayer(GameType gameType) {
        // Posts no game-mode change event and broadcasts no player-info update, unlike NeoForge's
        // version.
        if (gameType == gameModeForPlayer) return false;
        setGameModeForPlayer(gameType, gameModeForPlayer);
        return true;
    }

    protected void setGameModeForPlayer(GameType gameType, GameType previous) {
        this.previousGameModeForPlayer = previous;
        this.gameModeForPlayer = gameType;
        gameType.updatePlayerAbilities(player.getAbilities());
    }

    public GameType getGameModeForPlayer() {
        return gameModeForPlayer;
    }

    public GameType getPreviousGameModeForPlayer() {
        return previousGameModeForPlayer;
    }

    public boolean isSurvival() {
        return gameModeForPlayer.isSurvival();
    }

    public boolean isCreative() {
        return gameModeForPlayer.isCreative();
    }

    public void setLevel(ServerLevel level) {
        this.level = level;
    }

    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        BlockEvent.BreakEvent event = NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player));
        if (event.isCanceled()) return false;
        if (state.isAir() || gameModeForPlayer.isBlockPlacingRestricted()) return false;
        Block block = state.getBlock();
        BlockState destroyed = block.playerWillDestroy(level, pos, state, player);
        level.removeBlock(pos, false);
        if (!isCreative()) {
            // Drops one item of the block's own item instead of rolling its loot table, and
            // ignores tool correctness and tool wear, unlike Minecraft's break.
            Block.popResource(level, pos, new ItemStack(destroyed.getBlock().asItem()));
        }
        return true;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        // No item cooldown check here; Minecraft returns PASS while the item is on cooldown.
        if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        if (event.isCanceled()) return event.getCancellationResult();
        int count = stack.getCount();
        InteractionResultHolder<ItemStack> holder = stack.use(level, player, hand);
        ItemStack result = holder.getObject();
        if (result == stack && result.getCount() == count) {
            return holder.getResult();
        }
        if (holder.getResult() == InteractionResult.FAIL) {
            return holder.getResult();
        }
        if (isCreative() && result != ItemStack.EMPTY) {
            result.setCount(count);
        }
        player.setItemInHand(hand, result.isEmpty() ? ItemStack.EMPTY : result);
        return holder.getResult();
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        // The event is posted before the spectator check and its useBlock and useItem results are
        // not honoured; in NeoForge a spectator is handled first and may open the block's menu.
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit));
        if (event.isCanceled()) return event.getCancellationResult();
        if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
        boolean skipBlock = player.isSecondaryUseActive() && (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty());
        if (!skipBlock) {
            ItemInteractionResult itemResult = state.useItemOn(player.getItemInHand(hand), level, player, hand, hit);
            if (itemResult.consumesAction()) return itemResult.result();
            if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult blockResult = state.useWithoutItem(level, player, hit);
                if (blockResult.consumesAction()) return blockResult;
            }
        }
        if (!stack.isEmpty()) {
            int count = stack.getCount();
            InteractionResult result = stack.useOn(new UseOnContext(player, hand, hit));
            if (isCreative()) stack.setCount(count);
            return result;
        }
        return InteractionResult.PASS;
    }
}
