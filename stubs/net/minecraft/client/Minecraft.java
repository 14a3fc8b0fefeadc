// Stand-in for net.minecraft.client.Minecraft (host stand-in, not the real code): the single client; mirrors the first joined player and draws screens and the HUD into images.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public ClientLevel level;
    public final Font font = new Font();
    public final Options options = new Options();
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Gui gui = new Gui();
    private final ItemColors itemColors = new ItemColors();

    private ServerPlayer serverPlayer;
    private Vec3 lastPushedPos;
    private Vec3 lastPushedMotion;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    public static Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public void setScreen(Screen newScreen) {
        if (screen != null) screen.removed();
        screen = newScreen;
        if (newScreen != null) newScreen.init(this, GuiGraphics.GUI_WIDTH, GuiGraphics.GUI_HEIGHT);
    }

    // ---------------------------------------------------------------- host-internal

    /** Binds the client to this server player (first join, respawn, rejoin); a new LocalPlayer only when the UUID changes. */
    public void attach(ServerPlayer server) {
        boolean fresh = player == null || serverPlayer == null || !serverPlayer.getUUID().equals(server.getUUID());
        serverPlayer = server;
        if (fresh) {
            level = new ClientLevel(this, server);
            player = new LocalPlayer(this, level, server);
            gameMode = new MultiPlayerGameMode(this);
        }
        player.containerMenu = player.inventoryMenu;
        player.setPos(server.getX(), server.getY(), server.getZ());
        player.setDeltaMovement(server.getDeltaMovement());
        player.setOnGround(server.onGround());
        player.hostMirrorState(server);
        lastPushedPos = null;
    }

    /** Drops the client player (e.g. when the console resets the world). */
    public void hostDetach() {
        setScreen(null);
        serverPlayer = null;
        player = null;
        level = null;
        gameMode = null;
    }

    public boolean isClientOf(Player p) {
        return p != null && serverPlayer != null && (p == serverPlayer || p.getUUID().equals(serverPlayer.getUUID()));
    }

    public ServerPlayer hostServerPlayer() {
        return serverPlayer;
    }

    /** One client tick: take server-side changes, ClientTickEvent.Pre, the local player's movement, Post, push movement to the server, screen tick. */
    public void clientTick() {
        if (player == null || serverPlayer == null) return;
        Vec3 serverPos = serverPlayer.position();
        Vec3 serverMotion = serverPlayer.getDeltaMovement();
        if (lastPushedPos == null || !serverPos.equals(lastPushedPos) || !serverMotion.equals(lastPushedMotion)) {
            // the server moved the player (teleport, knockback, spawn): follow it
            player.setPos(serverPos.x, serverPos.y, serverPos.z);
            player.setDeltaMovement(serverMotion);
            player.setOnGround(serverPlayer.onGround());
        }
        hostSyncFromServer();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        moveLocalPlayer();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        serverPlayer.setPos(player.getX(), player.getY(), player.getZ());
        serverPlayer.setDeltaMovement(player.getDeltaMovement());
        serverPlayer.setOnGround(player.onGround());
        lastPushedPos = serverPlayer.position();
        lastPushedMotion = serverPlayer.getDeltaMovement();
        if (screen != null) screen.tick();
    }

    /** Plain movement as the real client does it: jump from the ground (jump strength plus jump boost), gravity and drag in the air, landing on the block below. */
    private void moveLocalPlayer() {
        Vec3 v = player.getDeltaMovement();
        MobEffectInstance boost = player.getEffect(MobEffects.JUMP);
        double power = player.getAttributeValue(Attributes.JUMP_STRENGTH) + (boost == null ? 0.0 : 0.1 * (boost.getAmplifier() + 1));
        if (player.onGround() && options.keyJump.isDown() && !player.isSpectator() && power > 1.0E-5) {
            v = new Vec3(v.x, power, v.z);
            player.setOnGround(false);
        }
        double x = player.getX() + v.x, y = player.getY() + v.y, z = player.getZ() + v.z;
        boolean onGround = false;
        if (v.y <= 0) {
            BlockPos feet = BlockPos.containing(x, y, z);
            if (!serverPlayer.level().getBlockState(feet).isAir()) {
                y = feet.getY() + 1;
                onGround = true;
            } else if (player.onGround() && !serverPlayer.level().getBlockState(feet.below()).isAir() && y - feet.getY() < 1.0E-6) {
                onGround = true;
            }
        }
        if (y < -128) y = -128;
        if (onGround) {
            v = new Vec3(v.x * 0.546, 0.0, v.z * 0.546);
        } else {
            v = new Vec3(v.x * 0.91, (v.y - 0.08) * 0.98, v.z * 0.91);
        }
        player.setPos(x, y, z);
        player.setDeltaMovement(v);
        player.setOnGround(onGround);
    }

    /** Copies server-owned player state and the open server menu (slots, data slots) to the client. */
    public void hostSyncFromServer() {
        if (player == null || serverPlayer == null) return;
        player.hostMirrorState(serverPlayer);
        AbstractContainerMenu theirs = serverPlayer.containerMenu;
        AbstractContainerMenu mine = player.containerMenu;
        if (theirs == null || mine == null || theirs.containerId != mine.containerId) return;
        for (int i = 0; i < theirs.slots.size() && i < mine.slots.size(); i++) {
            ItemStack stack = theirs.getSlot(i).getItem();
            if (!ItemStack.matches(stack, mine.getSlot(i).getItem())) mine.getSlot(i).set(stack.copy());
        }
        List<DataSlot> data = theirs.hostDataSlots();
        for (int i = 0; i < data.size(); i++) mine.setData(i, data.get(i).get());
    }

    /** The server opened a menu: build the client menu from its type (with the extra data) and the registered screen. */
    public void openMenuFromServer(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
        if (player == null) return;
        AbstractContainerMenu menu = extraData != null
                ? type.create(containerId, player.getInventory(), extraData)
                : type.create(containerId, player.getInventory());
        Screen created = MenuScreens.hostCreate(type, menu, player.getInventory(), title);
        if (created == null) {
            System.out.println("[client] no screen registered for menu type " + type);
            return;
        }
        player.containerMenu = menu;
        hostSyncFromServer();
        setScreen(created);
    }

    /** The server closed the container: drop the screen without calling back. */
    public void closeScreenFromServer() {
        if (player != null) player.containerMenu = player.inventoryMenu;
        setScreen(null);
    }

    /** The open screen drawn into an image (with ScreenEvent.Render.Post), or null when none is open. */
    public BufferedImage renderScreenImage() {
        if (screen == null) return null;
        GuiGraphics g = new GuiGraphics(this);
        g.fill(0, 0, GuiGraphics.GUI_WIDTH, GuiGraphics.GUI_HEIGHT, 0xFF4A6A3A);
        screen.render(g, -1, -1, 1.0F);
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, g, -1, -1, 1.0F));
        return g.hostImage();
    }

    /** The HUD drawn into an image from the player's current state; the layer log is in gui.hostLayerManager().hostLastLog(). */
    public BufferedImage renderHudImage() {
        GuiGraphics g = new GuiGraphics(this);
        g.fill(0, 0, GuiGraphics.GUI_WIDTH, GuiGraphics.GUI_HEIGHT, 0xFF4A6A3A);
        if (player != null) {
            hostSyncFromServer();
            gui.render(g, DeltaTracker.ONE);
        }
        return g.hostImage();
    }

    /** Lines describing the open screen: its class and title, then each button with its state and tooltip. */
    public List<String> hostDescribeScreen() {
        List<String> out = new ArrayList<>();
        if (screen == null) {
            out.add("no screen open");
            return out;
        }
        out.add("screen " + screen.getClass().getSimpleName() + " \"" + strip(screen.getTitle().getString()) + "\"");
        for (GuiEventListener child : screen.children()) {
            if (child instanceof AbstractWidget w && w.visible) {
                String line = "  [" + strip(w.getMessage().getString()) + "]" + (w.active ? "" : " (inactive)");
                if (w.getTooltip() != null) line += " tooltip: " + strip(w.getTooltip().hostMessage().getString()).replace("\n", " | ");
                out.add(line);
            }
        }
        return out;
    }

    /** Clicks the first visible button whose text contains the given text (ignoring colour codes and case), through the screen's mouseClicked. */
    public String hostPress(String text) {
        if (screen == null) return "no screen open";
        String wanted = text.toLowerCase();
        for (GuiEventListener child : new ArrayList<>(screen.children())) {
            if (child instanceof Button b && b.visible && strip(b.getMessage().getString()).toLowerCase().contains(wanted)) {
                if (!b.active) return "button [" + strip(b.getMessage().getString()) + "] is inactive";
                screen.mouseClicked(b.getX() + b.getWidth() / 2.0, b.getY() + b.getHeight() / 2.0, 0);
                return "pressed [" + strip(b.getMessage().getString()) + "]";
            }
        }
        return "no button matching \"" + text + "\"";
    }

    /** A left click at GUI coordinates on the open screen (e.g. picking a bounty paper). */
    public boolean hostClickAt(double x, double y) {
        return screen != null && screen.mouseClicked(x, y, 0);
    }

    /** Moves the stack in menu slot `from` to slot `to` on the server menu (merge, place or swap), then syncs the client. */
    public String hostMoveSlot(int from, int to) {
        if (serverPlayer == null) return "no player";
        AbstractContainerMenu menu = serverPlayer.containerMenu;
        int n = menu.slots.size();
        if (from < 0 || from >= n || to < 0 || to >= n) return "slot out of range (0-" + (n - 1) + ")";
        Slot a = menu.getSlot(from), b = menu.getSlot(to);
        ItemStack s = a.getItem();
        if (s.isEmpty()) return "slot " + from + " is empty";
        if (!a.mayPickup(serverPlayer)) return "cannot take from slot " + from;
        if (!b.mayPlace(s)) return "slot " + to + " does not accept " + s.getHoverName().getString();
        ItemStack t = b.getItem();
        if (t.isEmpty()) {
            ItemStack moved = s.split(Math.min(s.getCount(), b.getMaxStackSize(s)));
            b.set(moved);
            a.set(s.isEmpty() ? ItemStack.EMPTY : s);
        } else if (ItemStack.isSameItemSameComponents(s, t)) {
            int k = Math.min(s.getCount(), b.getMaxStackSize(t) - t.getCount());
            t.grow(k);
            s.shrink(k);
            b.set(t);
            a.set(s.isEmpty() ? ItemStack.EMPTY : s);
        } else {
            if (!a.mayPlace(t) || !b.mayPickup(serverPlayer)) return "cannot swap slots " + from + " and " + to;
            a.set(t);
            b.set(s);
        }
        menu.broadcastChanges();
        hostSyncFromServer();
        return "moved slot " + from + " -> " + to;
    }

    private static String strip(String s) {
        return s.replaceAll("\u00A7.", "");
    }
}
