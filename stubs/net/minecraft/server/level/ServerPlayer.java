// Stand-in for net.minecraft.server.level.ServerPlayer (host stand-in, not the real code): a joined player on the server (messages print to stdout).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec2;
import io.netty.buffer.Unpooled;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerGamePacketListenerImpl connection;
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode;
    private ClientInformation clientInformation;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, ClientInformation info) {
        super(level, level.getSharedSpawnPos(), 0.0F, profile);
        this.server = server;
        this.clientInformation = info;
        this.gameMode = new ServerPlayerGameMode(this);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public ClientInformation clientInformation() {
        return clientInformation;
    }

    @Override
    public boolean isSpectator() {
        return gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
    }

    @Override
    public boolean isCreative() {
        return gameMode.getGameModeForPlayer() == GameType.CREATIVE;
    }

    public boolean setGameMode(GameType gameType) {
        return gameMode.changeGameModeForPlayer(gameType);
    }

    // ---- messages (the mod's visible output) ----

    /** Host-internal: plain text of a component (formatting codes removed). */
    public static String plain(Component component) {
        return component.getString().replaceAll("\u00a7.", "");
    }

    @Override
    public void sendSystemMessage(Component message) {
        sendSystemMessage(message, false);
    }

    public void sendSystemMessage(Component message, boolean overlay) {
        // Prints to standard output instead of sending a chat packet to the client as Minecraft
        // does.
        System.out.println("[" + getGameProfile().getName() + (overlay ? " actionbar" : "") + "] " + plain(message));
    }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        sendSystemMessage(message, actionBar);
    }

    // ---- menus ----

    public OptionalInt openMenu(MenuProvider provider) {
        return openMenu(provider, (Consumer<RegistryFriendlyByteBuf>) null);
    }

    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        this.containerMenu = menu;
        RegistryFriendlyByteBuf buf = null;
        if (extraDataWriter != null) {
            buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            extraDataWriter.accept(buf);
        }
        // Opens the screen by calling the local client directly rather than sending an open-screen
        // packet.
        if (Minecraft.getInstance().isClientOf(this)) {
            Minecraft.getInstance().openMenuFromServer(menu.getType(), menu.containerId, provider.getDisplayName(), buf);
        }
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void closeContainer() {
        doCloseContainer();
        if (Minecraft.getInstance().isClientOf(this)) {
            Minecraft.getInstance().closeScreenFromServer();
        }
    }

    public void doCloseContainer() {
        if (containerMenu != inventoryMenu) {
            containerMenu.removed(this);
        }
        this.containerMenu = inventoryMenu;
    }

    // ---- movement between levels ----

    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
        ServerLevel old = serverLevel();
        if (newLevel == old) {
            moveTo(x, y, z, yRot, xRot);
            return;
        }
        old.removePlayerImmediately(this, Entity.RemovalReason.CHANGED_DIMENSION);
        unsetRemoved();
        setLevel(newLevel);
        gameMode.setLevel(newLevel);
        moveTo(x, y, z, yRot, xRot);
        newLevel.addDuringTeleport(this);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(
                new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent(this, old.dimension(), newLevel.dimension()));
    }

    // ---- death and respawn ----

    @Override
    public void die(DamageSource source) {
        boolean wasDead = dead;
        super.die(source);
        // Always broadcasts the death message; Minecraft's checks the showDeathMessages game rule
        // and team visibility first.
        if (!wasDead && dead) {
            server.getPlayerList().broadcastSystemMessage(getDeathMessage(), false);
        }
    }

    /** Copies what survives a respawn from the old player object (NeoForge: copyOnDeath attachments, PlayerPersisted data). */
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        if (keepEverything) {
            getInventory().replaceWith(that.getInventory());
            setHealth(that.getHealth());
            foodData = that.foodData;
            experienceLevel = that.experienceLevel;
            totalExperience = that.totalExperience;
            experienceProgress = that.experienceProgress;
        }
        copyAttachmentsFrom(that, !keepEverything);
        if (that.getPersistentData().contains(PERSISTED_NBT_TAG)) {
            getPersistentData().put(PERSISTED_NBT_TAG, that.getPersistentData().get(PERSISTED_NBT_TAG).copy());
        }
        respawnPosition = that.respawnPosition;
        respawnDimension = that.respawnDimension;
        gameMode.setGameModeForPlayer(that.gameMode.getGameModeForPlayer(), that.gameMode.getPreviousGameModeForPlayer());
    }

    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    private net.minecraft.core.BlockPos respawnPosition;
    private net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> respawnDimension = net.minecraft.world.level.Level.OVERWORLD;

    public net.minecraft.core.BlockPos getRespawnPosition() {
        return respawnPosition;
    }

    public net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> getRespawnDimension() {
        return respawnDimension;
    }

    // ---- commands ----

    @Override
    public int getPermissionLevel() {
        // Fixed at 4 for ops and 0 otherwise, whereas Minecraft takes the level stored for each
        // op, which may be 1 to 4.
        return server.getPlayerList().isOp(getGameProfile()) ? 4 : 0;
    }

    public CommandSource commandSource() {
        ServerPlayer self = this;
        return new CommandSource() {
            @Override
            public void sendSystemMessage(Component message) {
                self.sendSystemMessage(message);
            }

            @Override
            public boolean acceptsSuccess() {
                // Always true here; a Minecraft player accepts success feedback only when the
                // sendCommandFeedback game rule is on.
                return true;
            }

            @Override
            public boolean acceptsFailure() {
                return true;
            }

            @Override
            public boolean shouldInformAdmins() {
                return true;
            }
        };
    }

    @Override
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(commandSource(), position(), new Vec2(getXRot(), getYRot()), serverLevel(),
                getPermissionLevel(), getName().getString(), getDisplayName(), server, this);
    }
}
