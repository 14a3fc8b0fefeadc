package Ege.ege_horizon.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Using the hearthstone brings the player to its respawn point, or to the overworld spawn when it
 * has none. The stone is not consumed.
 */
public class HearthstoneItem extends Item {

    public HearthstoneItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server moves the player; the client only reports success so the hand swings.
        if (player instanceof ServerPlayer serverPlayer) {
            BlockPos pos = serverPlayer.getRespawnPosition();
            ServerLevel home = serverPlayer.getServer().getLevel(serverPlayer.getRespawnDimension());
            if (pos == null || home == null) {
                home = serverPlayer.getServer().overworld();
                pos = home.getSharedSpawnPos();
            }
            // Centred on the block so the player does not land on its edge.
            serverPlayer.teleportTo(home, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, serverPlayer.getYRot(), serverPlayer.getXRot());
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
