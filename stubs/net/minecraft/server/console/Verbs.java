// Stand-in for a player's hands at the console (host stand-in, not the real code): the non-command console verbs.
package net.minecraft.server.console;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.commands.CommandArgs;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The console verbs other than commands (see HOST.md, "The console"). */
class Verbs {
    private static final String USAGE = "Verbs: join <name> | as <name|console> | tick [n] | hold <item> [count] | wear <head|chest|legs|feet> <item> | curio <item> | use | useon <x> <y> <z> | attack <id> | interact <id> | break <x> <y> <z> | pickup | inv | tooltip [slot] | status | entities | screen | press <text> | click <x> <y> | slot <from> <to> | close | hud | inventory | jump | trades <profession> | tab <id> | registries | respawn | dimension <id> | /<command>";

    private final Console console;
    private int screenShots;
    private int hudShots;

    Verbs(Console console) {
        this.console = console;
    }

    private MinecraftServer server() {
        return console.server();
    }

    private static void say(String text) {
        System.out.println(text);
    }

    void run(String line) {
        String[] a = line.split("\\s+");
        String verb = a[0].toLowerCase(Locale.ROOT);
        switch (verb) {
            case "join" -> {
                if (a.length < 2) { say("Usage: join <name>"); return; }
                console.join(a[1]);
            }
            case "as" -> {
                if (a.length < 2) { say("Usage: as <name> | as console"); return; }
                if (a[1].equals("console")) {
                    console.actor = null;
                    say("[console] acting as console");
                } else {
                    ServerPlayer p = console.player(a[1]);
                    if (p == null) { say("[console] no player named " + a[1]); return; }
                    console.actor = p;
                    say("[console] acting as " + a[1]);
                }
            }
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "registries" -> RegistryReport.print();
            case "trades" -> {
                if (a.length < 2) { say("Usage: trades <profession>"); return; }
                trades(a[1]);
            }
            case "tab" -> {
                if (a.length < 2) { say("Usage: tab <id>"); return; }
                tab(a[1]);
            }
            case "entities" -> entities();
            case "screen" -> screen();
            case "press" -> {
                if (a.length < 2) { say("Usage: press <text>"); return; }
                press(line.substring(line.indexOf(' ') + 1).strip());
            }
            case "slot" -> {
                if (a.length < 3) { say("Usage: slot <from> <to>"); return; }
                slot(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            }
            case "close" -> close();
            case "click" -> {
                if (a.length < 3) { say("Usage: click <x> <y>"); return; }
                Minecraft mc = Minecraft.getInstance();
                boolean hit = mc.screen != null && mc.hostClickAt(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
                say("[console] click " + a[1] + " " + a[2] + (hit ? " handled" : " not handled"));
            }
            case "hud" -> hud();
            case "jump" -> jump();
            default -> playerVerb(verb, a);
        }
    }

    /** Verbs that need an acting player. */
    private void playerVerb(String verb, String[] a) {
        if (!List.of("hold", "wear", "curio", "use", "useon", "attack", "interact", "break", "pickup", "inv",
                "tooltip", "status", "inventory", "respawn", "dimension").contains(verb)) {
            say("Unknown verb '" + verb + "'. " + USAGE);
            return;
        }
        ServerPlayer p = console.actor;
        if (p == null) {
            say("[console] '" + verb + "' needs a player: join <name> or as <name> first");
            return;
        }
        switch (verb) {
            case "hold" -> {
                if (a.length < 2) { say("Usage: hold <item> [count]"); return; }
                ItemStack stack = stack(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1);
                if (stack == null) return;
                p.setItemInHand(InteractionHand.MAIN_HAND, stack);
                say("[console] " + name(p) + " holds " + describe(stack));
            }
            case "wear" -> {
                if (a.length < 3) { say("Usage: wear <head|chest|legs|feet> <item>"); return; }
                EquipmentSlot slot;
                try {
                    slot = EquipmentSlot.valueOf(a[1].toUpperCase(Locale.ROOT));
                } catch (IllegalArgumentException e) {
                    say("Usage: wear <head|chest|legs|feet> <item>");
                    return;
                }
                ItemStack stack = stack(a[2], 1);
                if (stack == null) return;
                p.setItemSlot(slot, stack);
                say("[console] " + name(p) + " wears " + describe(stack) + " on " + a[1]);
            }
            case "curio" -> {
                if (a.length < 2) { say("Usage: curio <item>"); return; }
                curio(p, a[1]);
            }
            case "use" -> {
                InteractionResult r = p.gameMode.useItem(p, p.level(), p.getMainHandItem(), InteractionHand.MAIN_HAND);
                say("[console] use -> " + r);
            }
            case "useon" -> {
                if (a.length < 4) { say("Usage: useon <x> <y> <z>"); return; }
                BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5), Direction.UP, pos, false);
                InteractionResult r = p.gameMode.useItemOn(p, p.level(), p.getMainHandItem(), InteractionHand.MAIN_HAND, hit);
                say("[console] useon " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + " -> " + r + ", block now " + p.level().getBlockState(pos));
            }
            case "attack" -> {
                Entity e = entityArg(a);
                if (e == null) return;
                String before = health(e);
                p.attack(e);
                say("[console] attack " + e.getId() + " (" + name(e) + "): health " + before + " -> " + health(e) + (e.isAlive() ? "" : " (dead)"));
            }
            case "interact" -> {
                Entity e = entityArg(a);
                if (e == null) return;
                InteractionResult r = p.interactOn(e, InteractionHand.MAIN_HAND);
                say("[console] interact " + e.getId() + " (" + name(e) + ") -> " + r);
            }
            case "break" -> {
                if (a.length < 4) { say("Usage: break <x> <y> <z>"); return; }
                BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                String block = String.valueOf(BuiltInRegistries.BLOCK.getKey(p.level().getBlockState(pos).getBlock()));
                float speed = p.getDigSpeed(p.level().getBlockState(pos), pos);
                // destroyBlock breaks the block at once. The dig speed is only printed, whereas a
                // real player's mining lasts a time that depends on it.
                boolean ok = p.gameMode.destroyBlock(pos);
                say("[console] break " + block + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + " (dig speed "
                    + String.format(Locale.ROOT, "%.2f", speed) + ") -> " + (ok ? "broken" : "not broken"));
            }
            case "pickup" -> pickup(p);
            case "inv" -> inv(p);
            case "tooltip" -> tooltip(p, a);
            case "status" -> status(p);
            case "inventory" -> {
                Minecraft mc = Minecraft.getInstance();
                if (mc.player == null) { say("[console] no client player"); return; }
                if (p.isCreative()) {
                    mc.setScreen(new CreativeModeInventoryScreen(mc.player, FeatureFlags.DEFAULT_FLAGS, true));
                } else {
                    mc.setScreen(new InventoryScreen(mc.player));
                }
                say("[console] opened " + (mc.screen == null ? "nothing" : mc.screen.getClass().getSimpleName()));
            }
            case "respawn" -> {
                ServerPlayer now = server().getPlayerList().respawn(p, false, Entity.RemovalReason.KILLED);
                console.replacePlayer(p, now);
                NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(now, false));
                say("[console] " + name(now) + " respawned (id " + now.getId() + ") in " + now.level().dimension().location());
            }
            case "dimension" -> {
                if (a.length < 2) { say("Usage: dimension <id>"); return; }
                dimension(p, a[1]);
            }
            default -> say(USAGE);
        }
    }

    // ---- world verbs ----

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Server and client tick in turn on this one thread, once each per loop. The game runs
            // them on separate threads at their own pace.
            server().tickServer();
            Minecraft.getInstance().clientTick();
        }
        say("[console] ticked " + n);
    }

    private Entity entityArg(String[] a) {
        if (a.length < 2) { say("Usage: " + a[0] + " <id>"); return null; }
        Entity e;
        try {
            e = CommandArgs.entityById(server(), Integer.parseInt(a[1]));
        } catch (NumberFormatException ex) {
            ServerPlayer p = console.player(a[1]);
            e = p;
        }
        if (e == null) say("[console] no entity " + a[1]);
        return e;
    }

    private ItemStack stack(String id, int count) {
        Item item = CommandArgs.lookup(BuiltInRegistries.ITEM, id);
        if (item == null) {
            say("Unknown item '" + id + "'");
            return null;
        }
        return new ItemStack(item, count);
    }

    private void curio(ServerPlayer p, String id) {
        ItemStack stack = stack(id, 1);
        if (stack == null) return;
        String what = describe(stack);
        if (CuriosApi.equip(p, stack)) {
            say("[console] " + name(p) + " equips " + what + " in a Curios slot");
        } else {
            say("[console] no free Curios slot");
        }
    }

    private void pickup(ServerPlayer p) {
        // The reach is a fixed 3 blocks every way, whereas a vanilla player collects items that
        // touch its bounding box grown by one block sideways and half a block up and down.
        List<ItemEntity> items = p.level().getEntitiesOfClass(ItemEntity.class, p.getBoundingBox().inflate(3.0));
        int picked = 0;
        for (ItemEntity ie : items) {
            if (ie.isRemoved()) continue;
            String what = describe(ie.getItem());
            ItemEntityPickupEvent.Pre event = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(p, ie));
            // Unlike vanilla item pickup, neither the pickup delay nor the item's owner is
            // checked, a TRUE result acts like DEFAULT, and no ItemEntityPickupEvent.Post is
            // posted. An item that a Pre handler removes is skipped and reported as taken by the
            // mod.
            if (event.canPickup() == TriState.FALSE || ie.isRemoved()) {
                say("[console] pickup " + ie.getId() + " " + what + ": " + (ie.isRemoved() ? "taken by the mod" : "denied"));
                continue;
            }
            ItemStack stack = ie.getItem().copy();
            p.getInventory().add(stack);
            if (stack.isEmpty()) {
                ie.discard();
            } else {
                ie.setItem(stack);
            }
            picked++;
            say("[console] picked up " + what);
        }
        if (items.isEmpty()) say("[console] nothing to pick up");
    }

    private void inv(ServerPlayer p) {
        Inventory inv = p.getInventory();
        boolean any = false;
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (!s.isEmpty()) {
                any = true;
                say("  slot " + i + (i == inv.selected ? " (held)" : "") + ": " + describe(s));
            }
        }
        if (!any) say("  (empty inventory)");
    }

    private void tooltip(ServerPlayer p, String[] a) {
        ItemStack s = a.length > 1 ? p.getInventory().getItem(Integer.parseInt(a[1])) : p.getMainHandItem();
        if (s.isEmpty()) {
            say("[console] empty slot");
            return;
        }
        List<Component> lines = s.getTooltipLines(Item.TooltipContext.of(p.level()), p, TooltipFlag.NORMAL);
        for (Component c : lines) {
            say("  " + Console.plain(c));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void status(ServerPlayer p) {
        say(String.format(Locale.ROOT, "%s (id %d): health %.1f/%.1f, absorption %.1f, food %d (saturation %.1f)",
            name(p), p.getId(), p.getHealth(), p.getMaxHealth(), p.getAbsorptionAmount(),
            p.getFoodData().getFoodLevel(), p.getFoodData().getSaturationLevel()));
        say(String.format(Locale.ROOT, "  at %.2f %.2f %.2f in %s, game mode %s, xp %d (level %d)", p.getX(), p.getY(), p.getZ(),
            p.level().dimension().location(), p.gameMode.getGameModeForPlayer().getName(), p.totalExperience, p.experienceLevel));
        for (MobEffectInstance e : p.getActiveEffects()) {
            say("  effect " + BuiltInRegistries.MOB_EFFECT.getKey(e.getEffect().value()) + " amplifier " + e.getAmplifier()
                + " " + (e.getDuration() / 20) + "s");
        }
        for (ResourceLocation id : BuiltInRegistries.ATTRIBUTE.keySet()) {
            var holder = BuiltInRegistries.ATTRIBUTE.getHolder(id);
            if (holder.isEmpty()) continue;
            AttributeInstance inst = p.getAttribute(holder.get());
            if (inst != null && inst.getValue() != inst.getBaseValue()) {
                say(String.format(Locale.ROOT, "  attribute %s = %.3f (base %.3f)", id, inst.getValue(), inst.getBaseValue()));
            }
        }
        for (ResourceLocation id : NeoForgeRegistries.ATTACHMENT_TYPES.keySet()) {
            if (!id.getNamespace().equals("ege_horizon")) continue;
            AttachmentType type = NeoForgeRegistries.ATTACHMENT_TYPES.get(id);
            say("  attachment " + id + " = " + p.getData(type));
        }
    }

    private void dimension(ServerPlayer p, String id) {
        ServerLevel target = null;
        for (ServerLevel level : server().getAllLevels()) {
            String key = level.dimension().location().toString();
            if (key.equals(id) || key.equals("minecraft:" + id)) target = level;
        }
        if (target == null) {
            say("[console] no dimension " + id);
            return;
        }
        BlockPos spawn = target.getSharedSpawnPos();
        p.teleportTo(target, spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, p.getYRot(), p.getXRot());
        // teleportTo posts PlayerChangedDimensionEvent itself when the level changes
        say("[console] " + name(p) + " moved to " + target.dimension().location());
    }

    private void entities() {
        for (ServerLevel level : server().getAllLevels()) {
            for (Entity e : level.getAllEntities()) {
                if (e.isRemoved()) continue;
                say(String.format(Locale.ROOT, "  %d %s \"%s\"%s at %.1f %.1f %.1f in %s", e.getId(),
                    BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()), name(e),
                    e instanceof LivingEntity ? " health " + health(e) + (e.isAlive() ? "" : " (dying)") : "",
                    e.getX(), e.getY(), e.getZ(), level.dimension().location()));
            }
        }
    }

    // ---- data verbs ----

    private void trades(String id) {
        VillagerProfession prof = CommandArgs.lookup(BuiltInRegistries.VILLAGER_PROFESSION, id);
        if (prof == null) {
            say("[console] unknown profession " + id);
            return;
        }
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        // NeoForge fills each level with the vanilla trades before posting the event. Here every
        // level starts empty, so only listings added by event handlers are shown.
        for (int level = 1; level <= 5; level++) {
            trades.put(level, new ArrayList<>());
        }
        NeoForge.EVENT_BUS.post(new VillagerTradesEvent(trades, prof));
        RandomSource random = RandomSource.create();
        int total = 0;
        for (int level = 1; level <= 5; level++) {
            for (VillagerTrades.ItemListing listing : trades.get(level)) {
                // Offers are built with no trading entity, whereas a real villager passes itself
                // to each listing.
                MerchantOffer offer = listing.getOffer(null, random);
                total++;
                if (offer == null) {
                    say("  level " + level + ": (no offer)");
                    continue;
                }
                String costs = describe(offer.getCostA()) + (offer.getCostB().isEmpty() ? "" : " + " + describe(offer.getCostB()));
                say("  level " + level + ": " + costs + " -> " + describe(offer.getResult()));
            }
        }
        say("[console] " + total + " trades for " + BuiltInRegistries.VILLAGER_PROFESSION.getKey(prof));
    }

    private void tab(String id) {
        CreativeModeTab tab = CommandArgs.lookup(BuiltInRegistries.CREATIVE_MODE_TAB, id);
        if (tab == null) {
            say("[console] unknown creative tab " + id);
            return;
        }
        try {
            // The display parameters carry no registry lookup, whereas the game passes its
            // registry access. A build that fails is reported and the verb stops.
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, true, null));
        } catch (RuntimeException e) {
            say("[console] tab build failed: " + e.getMessage());
            return;
        }
        say("[console] " + Console.plain(tab.getDisplayName()) + (tab.getTabsBefore().isEmpty() ? "" : " (after " + tab.getTabsBefore() + ")") + ":");
        int i = 0;
        for (ItemStack s : tab.getDisplayItems()) {
            say("  " + (i++) + ": " + describe(s));
        }
    }

    // ---- client verbs ----

    private void screen() {
        Minecraft mc = Minecraft.getInstance();
        Screen screen = mc.screen;
        if (screen == null) {
            say("[console] no screen open");
            return;
        }
        File file = new File("run", "screen-" + (++screenShots) + ".png");
        save(mc.renderScreenImage(), file);
        say("[console] screen " + screen.getClass().getSimpleName() + " \"" + Console.plain(screen.getTitle()) + "\" saved as " + file.getPath());
        for (String l : mc.hostDescribeScreen()) {
            say("  " + l);
        }
    }

    private void press(String text) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen == null) {
            say("[console] no screen open");
            return;
        }
        String want = text.toLowerCase(Locale.ROOT);
        for (Object child : new ArrayList<>(mc.screen.children())) {
            if (child instanceof Button b && Console.plain(b.getMessage()).toLowerCase(Locale.ROOT).contains(want)) {
                if (!b.active) {
                    say("[console] button \"" + Console.plain(b.getMessage()) + "\" is inactive");
                    return;
                }
                say("[console] pressed \"" + Console.plain(b.getMessage()) + "\"");
                b.onPress();
                return;
            }
        }
        say("[console] no button matching \"" + text + "\"");
    }

    private void slot(int from, int to) {
        Minecraft mc = Minecraft.getInstance();
        if (!(mc.screen instanceof AbstractContainerScreen<?> acs)) {
            say("[console] no container screen open");
            return;
        }
        say("[console] slot " + from + " -> " + to + ": " + mc.hostMoveSlot(from, to));
    }

    private void close() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen == null) {
            say("[console] no screen open");
            return;
        }
        mc.screen.onClose();
        if (mc.screen != null) mc.setScreen(null);
        say("[console] screen closed");
    }

    private void hud() {
        File file = new File("run", "hud-" + (++hudShots) + ".png");
        Minecraft mc = Minecraft.getInstance();
        save(mc.renderHudImage(), file);
        say("[console] HUD saved as " + file.getPath());
        for (String l : mc.gui.hostLayerManager().hostLastLog()) {
            say("  " + l);
        }
    }

    private void jump() {
        Minecraft mc = Minecraft.getInstance();
        mc.options.keyJump.hostPress();
        mc.clientTick();
        mc.options.keyJump.setDown(false);
        say(mc.player == null ? "[console] no client player" : String.format(Locale.ROOT,
            "[console] jump pressed for one client tick: y %.2f, motion y %.2f, %s", mc.player.getY(),
            mc.player.getDeltaMovement().y, mc.player.onGround() ? "on ground" : "in the air"));
    }

    // ---- helpers ----

    private static void save(BufferedImage image, File file) {
        try {
            file.getParentFile().mkdirs();
            ImageIO.write(image, "png", file);
        } catch (java.io.IOException e) {
            say("[console] could not save " + file + ": " + e.getMessage());
        }
    }

    static String name(Entity e) {
        return Console.plain(e.getName());
    }

    static String health(Entity e) {
        return e instanceof LivingEntity l ? String.format(Locale.ROOT, "%.1f/%.1f", l.getHealth(), l.getMaxHealth()) : "-";
    }

    static String describe(ItemStack s) {
        if (s.isEmpty()) return "nothing";
        return s.getCount() + " x " + BuiltInRegistries.ITEM.getKey(s.getItem()) + " (" + Console.plain(s.getHoverName()) + ")";
    }
}
