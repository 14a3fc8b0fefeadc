/*
 * Connects two server-side game events to the bounty system. When a living entity dies and the
 * damage source's entity is a player, the victim's entity-type registry id (for example
 * "minecraft:zombie") is reported to BountyManager as a kill. When a player right-clicks a dark
 * oak trapdoor while holding the board item, either coin or the badge, the handler looks around
 * the click for a wall of dark oak trapdoors 3 wide and 2 high. If it finds one, it swaps all six
 * for board blocks tagged with their positions, then plays a sound, spawns particles, messages the
 * player and cancels the click.
 */
package Ege.ege_horizon.bounty;

import Ege.ege_horizon.Ege_horizon;
import Ege.ege_horizon.block.BountyBoardBlock;
import Ege.ege_horizon.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "ege_horizon")
public class BountyEvents {

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // getEntity is the entity credited with the damage, so a kill by the player's arrow counts
        // because the shooter is credited. A kill by the player's pet does not count.
        if (event.getSource().getEntity() instanceof Player player) {
            // Kills are only counted on the server, so progress is not also changed by the client
            // copy of the event.
            if (player.level().isClientSide()) return;

            var entityType = event.getEntity().getType();
            // getKey can return null here, and a null key skips reporting the kill.
            ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(entityType);
            if (key != null) {
                String mobId = key.toString();
                BountyManager.onMobKilled(player, mobId);
            }
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // The structure is only built on the server; the client's copy of the click does nothing
        // here.
        if (event.getLevel().isClientSide()) return;

        Player player = event.getEntity();
        ItemStack held = event.getItemStack();

        // Only these four held items trigger the check. With anything else the click proceeds as
        // normal.
        if (held.is(Ege_horizon.BOUNTY_BOARD_ITEM.get()) || held.is(ModItems.GOLD_HORIZON_COIN.get()) || held.is(ModItems.SILVER_HORIZON_COIN.get()) || held.is(ModItems.BOUNTY_BADGE.get())) {
            BlockPos pos = event.getPos();
            Level level = event.getLevel();
            BlockState state = level.getBlockState(pos);

            if (state.is(Blocks.DARK_OAK_TRAPDOOR)) {
                // The board faces back toward the player, and left and right follow from that
                // facing. Example: a player looking north gives facing south, right is west
                // (clockwise of south) and left is east.
                Direction facing = player.getDirection().getOpposite();
                Direction right = facing.getClockWise();
                Direction left = right.getOpposite();

                // If the clicked trapdoor has another one below it, treat that one as the bottom row
                // Candidates: click is center, click is right of center, click is left of center
                BlockPos bottomPos = pos;
                // The handler only looks one block down. Clicking a top-row trapdoor moves the
                // search to the row below it, and clicking a bottom-row trapdoor with nothing
                // beneath leaves the search in place.
                if (level.getBlockState(pos.below()).is(Blocks.DARK_OAK_TRAPDOOR)) {
                    bottomPos = pos.below();
                }

                // Trying three centers lets the click land on any column: if the clicked block is
                // the right or left column, the center is one step to the other side.
                BlockPos[] candidateCenters = {
                    bottomPos,
                    bottomPos.relative(left),
                    bottomPos.relative(right)
                };

                // The first candidate forming a full 3x2 wall wins. If none does, the event is not
                // cancelled and the trapdoor behaves as normal.
                for (BlockPos center : candidateCenters) {
                    BlockPos bL = center.relative(left);
                    BlockPos bC = center;
                    BlockPos bR = center.relative(right);
                    BlockPos tL = bL.above();
                    BlockPos tC = bC.above();
                    BlockPos tR = bR.above();

                    // Only the block type is tested; the open state and orientation of each
                    // trapdoor are not checked.
                    if (level.getBlockState(bL).is(Blocks.DARK_OAK_TRAPDOOR) &&
                        level.getBlockState(bC).is(Blocks.DARK_OAK_TRAPDOOR) &&
                        level.getBlockState(bR).is(Blocks.DARK_OAK_TRAPDOOR) &&
                        level.getBlockState(tL).is(Blocks.DARK_OAK_TRAPDOOR) &&
                        level.getBlockState(tC).is(Blocks.DARK_OAK_TRAPDOOR) &&
                        level.getBlockState(tR).is(Blocks.DARK_OAK_TRAPDOOR)) {

                        // All six blocks share this facing and differ only in their PART value.
                        BlockState base = Ege_horizon.BOUNTY_BOARD.get().defaultBlockState()
                                .setValue(BountyBoardBlock.FACING, facing);

                        // UPDATE_ALL notifies neighbouring blocks and sends each change to clients.
                        level.setBlock(bC, base.setValue(BountyBoardBlock.PART, BountyBoardBlock.BoardPart.BOTTOM_CENTER), Block.UPDATE_ALL);
                        level.setBlock(bL, base.setValue(BountyBoardBlock.PART, BountyBoardBlock.BoardPart.BOTTOM_LEFT), Block.UPDATE_ALL);
                        level.setBlock(bR, base.setValue(BountyBoardBlock.PART, BountyBoardBlock.BoardPart.BOTTOM_RIGHT), Block.UPDATE_ALL);
                        level.setBlock(tC, base.setValue(BountyBoardBlock.PART, BountyBoardBlock.BoardPart.TOP_CENTER), Block.UPDATE_ALL);
                        level.setBlock(tL, base.setValue(BountyBoardBlock.PART, BountyBoardBlock.BoardPart.TOP_LEFT), Block.UPDATE_ALL);
                        level.setBlock(tR, base.setValue(BountyBoardBlock.PART, BountyBoardBlock.BoardPart.TOP_RIGHT), Block.UPDATE_ALL);

                        // A null player plays the sound to everyone nearby, including the clicking
                        // player.
                        level.playSound(null, center, SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.BLOCKS, 1f, 1f);

                        if (level instanceof ServerLevel sl) {
                            // Spawns 30 totem particles, spread 0.8, 0.6 and 0.8 blocks, around a
                            // point one block above the middle of the bottom-center block.
                            sl.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, center.getX() + 0.5, center.getY() + 1.0, center.getZ() + 0.5, 30, 0.8, 0.6, 0.8, 0.1);
                        }

                        player.sendSystemMessage(Component.literal("📜 §6§l[BOUNTY BOARD FORMED] §aAssembled a 3x2 Horizon Bounty Board!"));
                        // Cancelling stops the held item's normal use and the trapdoor from
                        // toggling on this click.
                        event.setCanceled(true);
                        // Returning at once keeps later candidates from being tested against
                        // blocks that have just been replaced.
                        return;
                    }
                }
            }
        }
    }
}
