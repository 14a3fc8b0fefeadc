/*
 * Sets up the mod. Static deferred registers declare three wooden blocks, their block items and a
 * creative tab that lists the mod's coins, tools, relics and loot bags. The constructor attaches
 * these registers and the other mod registries to the mod event bus. Game-bus listeners add
 * currency exchanges and relic trades to one custom villager profession and log when the server
 * starts. The nested client-only class pairs the boss entity types with renderers and the menu
 * types with screens, tints each loot bag and draws a HUD layer above the hotbar. Registered
 * holders only resolve after registration, so every get call sits inside a supplier or an event
 * handler, never in a field initialiser.
 */
package Ege.ege_horizon;

import Ege.ege_horizon.block.BountyBoardBlock;
import Ege.ege_horizon.block.HorizonShopBlock;
import Ege.ege_horizon.boss.ModBossEntities;
import Ege.ege_horizon.boss.client.renderer.AngelBossRenderer;
import Ege.ege_horizon.boss.client.renderer.DevilRenderer;
import Ege.ege_horizon.boss.client.renderer.PossessedPlayerCloneRenderer;
import Ege.ege_horizon.boss.client.renderer.PriestBossRenderer;
import Ege.ege_horizon.boss.entity.AngelBossEntity;
import Ege.ege_horizon.boss.entity.DevilEntity;
import Ege.ege_horizon.boss.entity.PossessedPlayerCloneEntity;
import Ege.ege_horizon.boss.entity.PriestBossEntity;
import Ege.ege_horizon.bounty.BountyScreen;
import Ege.ege_horizon.client.hud.RpgPlayerHud;
import Ege.ege_horizon.effect.ModMobEffects;
import Ege.ege_horizon.item.ModItems;
import Ege.ege_horizon.menu.ModMenus;
import Ege.ege_horizon.network.ModPayloads;
import Ege.ege_horizon.reforge.ReforgeScreen;
import Ege.ege_horizon.shop.ShopScreen;
import Ege.ege_horizon.tier.ModAttachments;
import Ege.ege_horizon.tier.client.ProfileScreen;
import Ege.ege_horizon.villager.ModVillagers;

import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.BasicItemListing;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * The loader constructs this class once, passing its own event bus and container, for the mod
 * whose id equals MODID.
 */
@Mod(Ege_horizon.MODID)
public class Ege_horizon
{
    /**
     * Namespace for every entry in the registers below and for the HUD layer id, so "bounty_board"
     * becomes ege_horizon:bounty_board.
     */
    public static final String MODID = "ege_horizon";

    /**
     * Static so that both the instance lifecycle hooks and the static client class can log through
     * it.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    // Create Deferred Registers
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    /**
     * Only the block items are registered on this register; the coins, relics, tools and loot bags
     * come from the separate ModItems register attached in the constructor.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    /**
     * Holds the single creative tab; its contents are built lazily from the displayItems callback
     * whenever the game rebuilds tab contents.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // Register custom Block: Bankers Desk
    public static final DeferredBlock<Block> BANKERS_DESK = BLOCKS.register("bankers_desk", () -> new HorizonShopBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.WOOD)
            .strength(2.0F, 3.0F)
            .sound(SoundType.WOOD)));

    // Register Item for Bankers Desk
    public static final DeferredItem<BlockItem> BANKERS_DESK_ITEM = ITEMS.registerSimpleBlockItem("bankers_desk", BANKERS_DESK);

    // Register custom Block: Bounty Board
    public static final DeferredBlock<Block> BOUNTY_BOARD = BLOCKS.register("bounty_board", () -> new BountyBoardBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.WOOD)
            .strength(2.5F, 3.0F)
            .sound(SoundType.WOOD)));

    // Register Item for Bounty Board
    public static final DeferredItem<BlockItem> BOUNTY_BOARD_ITEM = ITEMS.registerSimpleBlockItem("bounty_board", BOUNTY_BOARD);

    // Register custom Block: Horizon Shop
    public static final DeferredBlock<Block> HORIZON_SHOP = BLOCKS.register("horizon_shop", () -> new HorizonShopBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.WOOD)
            .strength(2.5F, 3.0F)
            .sound(SoundType.WOOD)));

    // Register Item for Horizon Shop
    public static final DeferredItem<BlockItem> HORIZON_SHOP_ITEM = ITEMS.registerSimpleBlockItem("horizon_shop", HORIZON_SHOP);

    // Register Creative Mode Tab for Ege Horizon Progression items
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HORIZON_TAB = CREATIVE_MODE_TABS.register("horizon_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.ege_horizon"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> ModItems.GOLD_HORIZON_COIN.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Coins
                output.accept(ModItems.COPPER_HORIZON_COIN.get());
                // Each accept call appends one entry, so the order of these calls is the order
                // players see inside the tab.
                output.accept(ModItems.SILVER_HORIZON_COIN.get());
                output.accept(ModItems.GOLD_HORIZON_COIN.get());
                output.accept(ModItems.PLATINUM_HORIZON_COIN.get());

                // Main exploration and utility items
                output.accept(ModItems.BOUNTY_BADGE.get());
                output.accept(ModItems.HEARTHSTONE.get());
                output.accept(ModItems.REFORGING_HAMMER.get());
                output.accept(ModItems.MYSTERY_RELIC_BOX.get());

                // Blocks
                output.accept(BOUNTY_BOARD_ITEM.get());
                // The block items come from this class's ITEMS register rather than ModItems;
                // calling get here is valid because tab contents are built only after all
                // registries are filled.
                output.accept(HORIZON_SHOP_ITEM.get());
                output.accept(BANKERS_DESK_ITEM.get());

                // Relics
                output.accept(ModItems.VAMPIRIC_CHALICE.get());
                output.accept(ModItems.OBSIDIAN_SKULL.get());
                output.accept(ModItems.MIDAS_GAUNTLET.get());
                output.accept(ModItems.NETHERFIRE_HEART.get());
                output.accept(ModItems.DROWNED_CONCH.get());
                output.accept(ModItems.WAXEN_WINGS.get());
                output.accept(ModItems.PHANTOM_CLOAK.get());
                output.accept(ModItems.VOID_EYE.get());
                output.accept(ModItems.TITAN_ANCHOR.get());
                output.accept(ModItems.LODESTONE_CORE.get());
                output.accept(ModItems.GUILLOTINE_TOKEN.get());
                output.accept(ModItems.STASIS_HOURGLASS.get());
                output.accept(ModItems.PESTILENCE_URN.get());
                output.accept(ModItems.OVERCHARGED_DYNAMO.get());
                output.accept(ModItems.FROST_LICH_HEART.get());
                output.accept(ModItems.KARMIC_MIRROR.get());

                output.accept(ModItems.LOADED_DICE.get());
                output.accept(ModItems.ECLIPSE_MONOCLE.get());
                output.accept(ModItems.IRON_STOMACH_BELT.get());
                output.accept(ModItems.SOL_INVICTUS.get());
                output.accept(ModItems.WAR_GONG.get());

                output.accept(ModItems.BLOODPACT_BRAND.get());
                output.accept(ModItems.BANSHEE_SHROUD.get());
                output.accept(ModItems.CURSED_LEDGER.get());
                output.accept(ModItems.PHOENIX_PHYLACTERY.get());
                output.accept(ModItems.VOLATILE_CRUCIBLE.get());
                output.accept(ModItems.QUICKSILVER_COMPASS.get());
                output.accept(ModItems.FULGURITE_PEARL.get());
                output.accept(ModItems.SOUL_HARVEST_RING.get());
                output.accept(ModItems.UNFORGED_SHACKLE.get());
                output.accept(ModItems.MARTYR_CROWN.get());

                // Mob Loot Bags
                output.accept(ModItems.ELDER_GUARDIAN_LOOTBAG.get());
                output.accept(ModItems.WARDEN_LOOTBAG.get());
                output.accept(ModItems.WITHER_LOOTBAG.get());
                output.accept(ModItems.DEAD_KING_LOOTBAG.get());
                output.accept(ModItems.TYROS_LOOTBAG.get());
                output.accept(ModItems.HARBINGER_LOOTBAG.get());
                output.accept(ModItems.NETHERITE_MONSTROSITY_LOOTBAG.get());
                output.accept(ModItems.IGNIS_LOOTBAG.get());
                output.accept(ModItems.SCYLLA_LOOTBAG.get());
                output.accept(ModItems.ANCIENT_REMNANT_LOOTBAG.get());
                output.accept(ModItems.MALEDICTUS_LOOTBAG.get());
                output.accept(ModItems.ENDER_DRAGON_LOOTBAG.get());
                output.accept(ModItems.ENDER_GUARDIAN_LOOTBAG.get());
                output.accept(ModItems.LEVIATHAN_LOOTBAG.get());
            }).build());

    /**
     * Runs during mod construction, before any registry event fires, so every DeferredRegister
     * must be attached to modEventBus here; a register attached later would miss the registration
     * events and its holders would never be filled.
     */
    public Ege_horizon(IEventBus modEventBus, ModContainer modContainer)
    {
        // commonSetup fires later on the mod bus, once registries are complete, and currently only
        // logs.
        modEventBus.addListener(this::commonSetup);

        // The three local registers back the static block, item and tab fields above; the calls
        // after them attach registers owned by other classes to the same bus.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ModItems.register(modEventBus);
        ModVillagers.register(modEventBus);
        ModAttachments.register(modEventBus);
        ModMenus.register(modEventBus);
        ModBossEntities.register(modEventBus);
        ModMobEffects.register(modEventBus);
        // Attribute creation and payload registration are mod-bus events, so they are added to
        // modEventBus; events fired during play are added to NeoForge.EVENT_BUS below.
        modEventBus.addListener(this::registerEntityAttributes);
        modEventBus.addListener(ModPayloads::registerPayloads);

        // Registering the instance subscribes its @SubscribeEvent instance methods, which here is
        // only onServerStarting; addCustomTrades has no annotation and is added explicitly on the
        // next line.
        NeoForge.EVENT_BUS.register(this);
        NeoForge.EVENT_BUS.addListener(this::addCustomTrades);

        // Hands the COMMON spec from Config to the loader, which creates and loads the matching
        // config file for this mod.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Every living entity type needs a default attribute map before any of its entities can be
     * created; each of the four boss types gets its map from its entity class's own
     * createAttributes builder, built once here.
     */
    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModBossEntities.PRIEST_BOSS.get(), PriestBossEntity.createAttributes().build());
        event.put(ModBossEntities.ANGEL_BOSS.get(), AngelBossEntity.createAttributes().build());
        event.put(ModBossEntities.POSSESSED_CLONE.get(), PossessedPlayerCloneEntity.createAttributes().build());
        event.put(ModBossEntities.DEVIL.get(), DevilEntity.createAttributes().build());
    }

    /**
     * Fires once per villager profession when trade tables are built; only RELIC_SELLER is
     * changed. The map is keyed by villager level, and each BasicItemListing reads as price stack,
     * stack sold, uses before restock, villager xp per trade, price multiplier.
     */
    private void addCustomTrades(VillagerTradesEvent event) {
        if (event.getType() == ModVillagers.RELIC_SELLER.get()) {
            // Taken together, the exchanges below fix the coin ladder at 64 to one at each step: 1
            // platinum = 64 gold = 4096 silver = 262144 copper.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Novice (tier 1)
            trades.get(1).add(new BasicItemListing(new ItemStack(ModItems.COPPER_HORIZON_COIN.get(), 64), new ItemStack(ModItems.SILVER_HORIZON_COIN.get(), 1), 100, 2, 0.05f));
            // Each exchange is paired with its reverse at the same count, so at base price a
            // player can convert in either direction without loss; the 0.05 multiplier lets the
            // price of the cost stack drift with demand and discounts.
            trades.get(1).add(new BasicItemListing(new ItemStack(ModItems.SILVER_HORIZON_COIN.get(), 1), new ItemStack(ModItems.COPPER_HORIZON_COIN.get(), 64), 100, 2, 0.05f));
            trades.get(1).add(new BasicItemListing(new ItemStack(ModItems.SILVER_HORIZON_COIN.get(), 64), new ItemStack(ModItems.GOLD_HORIZON_COIN.get(), 1), 100, 5, 0.05f));
            trades.get(1).add(new BasicItemListing(new ItemStack(ModItems.GOLD_HORIZON_COIN.get(), 1), new ItemStack(ModItems.SILVER_HORIZON_COIN.get(), 64), 100, 5, 0.05f));

            // Apprentice (tier 2)
            trades.get(2).add(new BasicItemListing(new ItemStack(ModItems.SILVER_HORIZON_COIN.get(), 4), new ItemStack(ModItems.MYSTERY_RELIC_BOX.get(), 1), 50, 10, 0.05f));
            // Mystery relic boxes can be bought with either coins or bounty badges, and a
            // reforging hammer costs 4 badges, twice the badge price of a box.
            trades.get(2).add(new BasicItemListing(new ItemStack(ModItems.BOUNTY_BADGE.get(), 2), new ItemStack(ModItems.MYSTERY_RELIC_BOX.get(), 1), 50, 10, 0.05f));
            trades.get(2).add(new BasicItemListing(new ItemStack(ModItems.BOUNTY_BADGE.get(), 4), new ItemStack(ModItems.REFORGING_HAMMER.get(), 1), 50, 10, 0.05f));

            // Journeyman (tier 3)
            trades.get(3).add(new BasicItemListing(new ItemStack(ModItems.GOLD_HORIZON_COIN.get(), 64), new ItemStack(ModItems.PLATINUM_HORIZON_COIN.get(), 1), 100, 15, 0.05f));
            // Journeyman trades grant 15 villager xp each, up from 2 to 10 at lower levels, which
            // is what moves the seller toward the expert level where the next trades unlock.
            trades.get(3).add(new BasicItemListing(new ItemStack(ModItems.PLATINUM_HORIZON_COIN.get(), 1), new ItemStack(ModItems.GOLD_HORIZON_COIN.get(), 64), 100, 15, 0.05f));
            trades.get(3).add(new BasicItemListing(new ItemStack(ModItems.GOLD_HORIZON_COIN.get(), 1), new ItemStack(ModItems.MYSTERY_RELIC_BOX.get(), 4), 50, 15, 0.05f));

            // Expert (tier 4)
            trades.get(4).add(new BasicItemListing(new ItemStack(ModItems.BOUNTY_BADGE.get(), 8), new ItemStack(ModItems.PLATINUM_HORIZON_COIN.get(), 1), 20, 25, 0.05f));
            // Expert trades are capped at 20 uses before restock, and the golden apple trade at
            // 10, so these high-value offers run out faster than the 50 or 100 uses of the lower
            // tiers.
            trades.get(4).add(new BasicItemListing(new ItemStack(ModItems.PLATINUM_HORIZON_COIN.get(), 1), new ItemStack(ModItems.MYSTERY_RELIC_BOX.get(), 16), 20, 25, 0.05f));
            // The only vanilla item in the table; it costs 2 platinum, which by the exchange rates
            // above is 128 gold coins.
            trades.get(4).add(new BasicItemListing(new ItemStack(ModItems.PLATINUM_HORIZON_COIN.get(), 2), new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1), 10, 30, 0.05f));
        }
    }

    /**
     * Runs on both physical sides after registration; nothing here depends on configuration or
     * registry contents.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        LOGGER.info("[Ege Horizon] Custom RPG Progression, Reforging, and Bounty Systems Initialized!");
    }

    /**
     * Reached only because the constructor registers this instance on NeoForge.EVENT_BUS; without
     * that call this handler would never run.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("[Ege Horizon] Server Starting with Six Progression Seals active.");
    }

    /**
     * Dist.CLIENT keeps this class from being loaded on a dedicated server, where the renderer,
     * screen and HUD classes it references do not exist; the annotation subscribes the class
     * itself, so every handler must be static.
     */
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            LOGGER.info("[Ege Horizon] Client Setup initialized.");
        }

        /**
         * Each boss type registered in ModBossEntities needs a renderer here, or the client has
         * nothing to draw it with; the constructor reference receives the renderer context.
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModBossEntities.PRIEST_BOSS.get(), PriestBossRenderer::new);
            event.registerEntityRenderer(ModBossEntities.ANGEL_BOSS.get(), AngelBossRenderer::new);
            event.registerEntityRenderer(ModBossEntities.POSSESSED_CLONE.get(), PossessedPlayerCloneRenderer::new);
            event.registerEntityRenderer(ModBossEntities.DEVIL.get(), DevilRenderer::new);
        }

        @SubscribeEvent
        public static void registerScreens(RegisterMenuScreensEvent event) {
            // Links each menu type to the screen the client opens when the server sends that menu;
            // a menu type without an entry here cannot be shown on the client.
            event.register(ModMenus.REFORGE_MENU.get(), (menu, inventory, title) -> new ReforgeScreen(menu, inventory, title));
            event.register(ModMenus.BOUNTY_MENU.get(), (menu, inventory, title) -> new BountyScreen(menu, inventory, title));
            event.register(ModMenus.SHOP_MENU.get(), (menu, inventory, title) -> new ShopScreen(menu, inventory, title));
            event.register(ModMenus.PROFILE_MENU.get(), (menu, inventory, title) -> new ProfileScreen(menu, inventory, title));
        }

        /**
         * Tint index 0 of each bag's model gets that bag's colour, and every other layer gets
         * opaque white, which leaves its texture unchanged; for example a Wither bag layer at
         * index 1 returns 0xFFFFFFFF and is drawn as-is.
         */
        @SubscribeEvent
        public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
            // Elder Guardian
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF507A61 : 0xFFFFFFFF, ModItems.ELDER_GUARDIAN_LOOTBAG.get());
            // Warden
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF005A61 : 0xFFFFFFFF, ModItems.WARDEN_LOOTBAG.get());
            // Wither
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF242424 : 0xFFFFFFFF, ModItems.WITHER_LOOTBAG.get());
            // Dead King
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF50653B : 0xFFFFFFFF, ModItems.DEAD_KING_LOOTBAG.get());
            // Tyros Infernus
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFFD65900 : 0xFFFFFFFF, ModItems.TYROS_LOOTBAG.get());
            // Harbinger
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF4B314B : 0xFFFFFFFF, ModItems.HARBINGER_LOOTBAG.get());
            // Netherite Monstrosity
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF4D494D : 0xFFFFFFFF, ModItems.NETHERITE_MONSTROSITY_LOOTBAG.get());
            // Ignis
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFFFF6A00 : 0xFFFFFFFF, ModItems.IGNIS_LOOTBAG.get());
            // Scylla
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF1A405A : 0xFFFFFFFF, ModItems.SCYLLA_LOOTBAG.get());
            // Ancient Remnant
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFFD1BA8A : 0xFFFFFFFF, ModItems.ANCIENT_REMNANT_LOOTBAG.get());
            // Maledictus
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF200030 : 0xFFFFFFFF, ModItems.MALEDICTUS_LOOTBAG.get());
            // Ender Dragon
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF150015 : 0xFFFFFFFF, ModItems.ENDER_DRAGON_LOOTBAG.get());
            // Ender Guardian
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF986A98 : 0xFFFFFFFF, ModItems.ENDER_GUARDIAN_LOOTBAG.get());
            // Leviathan
            event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFF00A0B0 : 0xFFFFFFFF, ModItems.LEVIATHAN_LOOTBAG.get());
        }

        @SubscribeEvent
        public static void registerGuiLayers(RegisterGuiLayersEvent event) {
            // registerAbove puts the layer right after the vanilla hotbar in draw order, so
            // whatever RpgPlayerHud.render draws covers the hotbar where they overlap; the layer
            // id must be unique among registered GUI layers.
            event.registerAbove(VanillaGuiLayers.HOTBAR, ResourceLocation.fromNamespaceAndPath(MODID, "rpg_player_hud"), RpgPlayerHud::render);
        }
    }
}
