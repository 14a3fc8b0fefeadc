package Ege.ege_horizon.block;

import Ege.ege_horizon.shop.ShopMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Used for both the Horizon Shop and the Banker's Desk; right-clicking either opens the shop.
 */
public class HorizonShopBlock extends Block {

    public HorizonShopBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu is opened by the server; the client only reports success so the hand swings.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(new SimpleMenuProvider(
                    (containerId, playerInventory, p) -> new ShopMenu(containerId, playerInventory),
                    Component.literal("Horizon Shop")
            ));
        }
        return InteractionResult.SUCCESS;
    }
}
