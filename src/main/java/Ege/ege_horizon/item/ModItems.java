/*
 * Declares every item the mod adds as entries of one deferred item register, so the item objects
 * are built only when the game fires its item registry event, not when this class loads. Each
 * static field holds a DeferredItem handle for one registry path under the ege_horizon namespace,
 * and other code reaches the item through that handle once registration has run. Plain Item
 * instances cover the coins and the bounty badge, RelicItem carries the equippable relics with
 * their tooltip text, and separate subclasses cover the hearthstone, hammer, mystery box and
 * lootbags. None of it exists in the game until register is called with the mod event bus.
 */
package Ege.ege_horizon.item;

import Ege.ege_horizon.reforge.ReforgingHammerItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state, and nothing here creates an instance. Loading the class just queues one
 * supplier per field on ITEMS.
 */
public class ModItems {
    /**
     * The argument becomes the namespace of every id here, so copper_horizon_coin is stored as
     * ege_horizon:copper_horizon_coin. Each path passed to ITEMS.register must be unique within
     * this register and must be a valid lowercase resource path. New entries can only be added
     * before the registry event fires.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("ege_horizon");

    /**
     * The lambda is stored, not run: new Item(...) executes only while the item registry is being
     * filled, so calling COPPER_HORIZON_COIN.get() before that point fails. With bare properties
     * the coin keeps the default stack size of 64 and common rarity.
     */
    public static final DeferredItem<Item> COPPER_HORIZON_COIN = ITEMS.register("copper_horizon_coin",
            () -> new Item(new Item.Properties()));

    /**
     * Built the same way as the copper coin. The four coin fields differ only in their registry
     * path, so any ranking of value between them can't come from the arguments in this file.
     */
    public static final DeferredItem<Item> SILVER_HORIZON_COIN = ITEMS.register("silver_horizon_coin",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> GOLD_HORIZON_COIN = ITEMS.register("gold_horizon_coin",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> PLATINUM_HORIZON_COIN = ITEMS.register("platinum_horizon_coin",
            () -> new Item(new Item.Properties()));

    /**
     * stacksTo(1) keeps each relic in a stack of one, and the rarity sets the color of the item
     * name in tooltips. Every RelicItem call here passes four strings in the same order: a lore
     * line, the benefit, the drawback, and the slot name or names. They are only text, so changing
     * a figure in them changes what is handed to RelicItem here, not any number used in combat.
     */
    public static final DeferredItem<Item> VAMPIRIC_CHALICE = ITEMS.register("vampiric_chalice",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "Filled with the immortal ichor of an ancient blood lord.", 
                "Melee strikes heal 15% of damage dealt & inflict heavy bleed.", 
                "Direct sunlight ignites your flesh; water deals continuous acid damage.", "Charm"));

    /**
     * Several slot strings name more than one slot, joined by " / " (here Head and Charm). Other
     * entries use a single word, so the string doesn't always contain the separator.
     */
    public static final DeferredItem<Item> OBSIDIAN_SKULL = ITEMS.register("obsidian_skull",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "The petrified remains of a necromancer who cheated death.", 
                "Slain enemies violently detonate in a kinetic shockwave for 40% max HP.", 
                "Natural health regeneration from food saturation is completely disabled.", "Head / Charm"));

    /**
     * RARE instead of EPIC. The relics here switch between those two tiers, and the tier is not
     * tied to the slot string or to anything else passed in.
     */
    public static final DeferredItem<Item> MIDAS_GAUNTLET = ITEMS.register("midas_gauntlet",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Everything you touch solidifies into cursed, shining bullion.", 
                "Strikes turn foes to Solid Gold for 2.5s (+35% crit dmg taken, drops 2-4 gold nuggets).", 
                "Potions & drinks turn into molten gold, dealing 3 fire damage and giving no buffs.", "Hands / Ring"));

    /**
     * The slot order inside a combined string is not fixed: this entry says Body / Charm while the
     * frost lich heart says Charm / Body. Text matching on these strings has to allow for either
     * order.
     */
    public static final DeferredItem<Item> NETHERFIRE_HEART = ITEMS.register("netherfire_heart",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "A pulsing core harvested from beneath the Nether's bedrock.", 
                "Immune to fire & lava. Attacks ignite foes with armor-piercing soul flame.", 
                "Touching water or rain deals 2 direct damage/sec and cancels active buffs.", "Body / Charm"));

    public static final DeferredItem<Item> DROWNED_CONCH = ITEMS.register("drowned_conch",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Resonates with the endless pressure of ocean trenches.", 
                "Water breathing, night vision, +80% swim speed, +40% tidal attack damage in water/rain.", 
                "Dry land for >60s inflicts Weakness and Mining Fatigue.", "Charm"));

    public static final DeferredItem<Item> WAXEN_WINGS = ITEMS.register("waxen_wings",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Feathered pinions bound with enchanted celestial wax.", 
                "Infinite triple jump, slow-falling on sneak, and wall crash immunity.", 
                "Heat and fire melt the wings, grounding you and tripling fall damage.", "Back"));

    public static final DeferredItem<Item> PHANTOM_CLOAK = ITEMS.register("phantom_cloak",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "Woven from ectoplasm harvested from weeping wraiths.", 
                "Sneaking grants total invisibility, aggro drop, and phasing through mobs/arrows.", 
                "Take 2.5x damage from Magic/Wither; bright light reduces armor to zero.", "Body"));

    public static final DeferredItem<Item> VOID_EYE = ITEMS.register("void_eye",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "An all-seeing eye peering beyond the End rim.", 
                "Highlights all mobs and chests through walls within 24 blocks.", 
                "Taking damage inflicts Darkness and Blindness for 3 seconds.", "Head / Charm"));

    /**
     * Each supplier builds its own Properties object inside the lambda, so no two relics share a
     * Properties instance, and changing this chain affects only the titan anchor.
     */
    public static final DeferredItem<Item> TITAN_ANCHOR = ITEMS.register("titan_anchor",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "Forged from dwarven ironwood and high-density lead.", 
                "+8 Armor, 100% knockback immunity, and -40% damage from frontal hits.", 
                "Jumping is disabled; -30% sprint speed; footsteps crush crops & glass.", "Belt"));

    public static final DeferredItem<Item> LODESTONE_CORE = ITEMS.register("lodestone_core",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Pulses with magnetic leyline energy.", 
                "Gravitational pull vacuums all items, XP, and arrows within 16 blocks.", 
                "Skeletons and creepers detect and pursue you from double range.", "Ring / Belt"));

    public static final DeferredItem<Item> GUILLOTINE_TOKEN = ITEMS.register("guillotine_token",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Stained medallion of the imperial executioner.", 
                "Instantly executes non-boss monsters below 10% HP with a bloody sweep.", 
                "Hitting enemies above 90% HP causes 15% damage recoil to yourself.", "Charm"));

    public static final DeferredItem<Item> STASIS_HOURGLASS = ITEMS.register("stasis_hourglass",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "Traps the grains of a fractured temporal rift.", 
                "Fatal blows rewind your health, position, and status by 4 seconds.", 
                "Freezes you in place for 2 seconds and doubles attack cooldown for 10s.", "Ring / Charm"));

    public static final DeferredItem<Item> PESTILENCE_URN = ITEMS.register("pestilence_urn",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Contains the virulent miasma of the Rotten Lands.", 
                "Aura continuously infects all nearby monsters with Poison II and Wither.", 
                "Crops and plants wither beneath you; hunger depletes twice as fast.", "Belt / Charm"));

    public static final DeferredItem<Item> OVERCHARGED_DYNAMO = ITEMS.register("overcharged_dynamo",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "A clockwork capacitor humming with kinetic voltage.", 
                "Sprinting generates electrical charge; at 100%, strikes trigger chain lightning.", 
                "Standing still for >4s short-circuits the coil, shocking yourself.", "Belt / Ring"));

    public static final DeferredItem<Item> FROST_LICH_HEART = ITEMS.register("frost_lich_heart",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "A frozen crystal core that never thaws.", 
                "Walk on water (frosted ice); attackers are frozen solid for 3.5 seconds.", 
                "Fire/lava damage is tripled; catching fire triggers an explosive steam burst.", "Charm / Body"));

    public static final DeferredItem<Item> KARMIC_MIRROR = ITEMS.register("karmic_mirror",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Quicksilver glass that reflects malice back to its origin.", 
                "Any debuff inflicted on you is duplicated onto the attacker (+50% duration).", 
                "All positive potion and beacon buffs on you expire twice as fast.", "Offhand / Charm"));

    /**
     * The 15% and 10% chances exist only inside the text. No chance value reaches RelicItem as a
     * number, so keeping any game logic in line with these figures has to be done by hand.
     */
    public static final DeferredItem<Item> LOADED_DICE = ITEMS.register("loaded_dice",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Carved from phantom ivory and blessed by the Goddess of Fortune.", 
                "15% chance on hit to roll a Natural 20, dealing 400% crit damage and XP.", 
                "10% chance to roll a Natural 1, dealing 0 damage and fumbling your weapon.", "Ring / Hands"));

    public static final DeferredItem<Item> ECLIPSE_MONOCLE = ITEMS.register("eclipse_monocle",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "A lens cut from twilight moonstone.", 
                "Spell and magic attacks ignore 100% of enemy magic defense (+35% magic dmg).", 
                "Physical armor and toughness are nullified; take +50% melee/arrow damage.", "Head"));

    public static final DeferredItem<Item> IRON_STOMACH_BELT = ITEMS.register("iron_stomach_belt",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Reinforced with slag from an ancient foundry.", 
                "Consuming food is instant (1-tick) and restores +20% max HP directly.", 
                "Digestive slag rejects all magic; potions provide zero healing or buffs.", "Belt"));

    /**
     * Necklace appears as a slot name on three relics, and Neck on the banshee shroud. These are
     * different strings, so anything comparing slot text sees them as separate slots.
     */
    public static final DeferredItem<Item> SOL_INVICTUS = ITEMS.register("sol_invictus",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "Blessed by the solar disciples of the high zenith.", 
                "Under open daylight: +25% speed, +1 HP/sec regen, and radiant holy damage.", 
                "At night or in dark caves: -30% attack damage and dimmed vision.", "Necklace"));

    /**
     * The benefit string contains a non-ASCII degree sign. The source file has to be compiled as
     * UTF-8 for it to reach the tooltip unchanged.
     */
    public static final DeferredItem<Item> WAR_GONG = ITEMS.register("war_gong",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Cast from resonance bronze to shatter enemy battle lines.", 
                "Attacking & blocking emits a 360° Sonic Shockwave (12 dmg, stun & knockback in 8 blocks, 8s cd).", 
                "Deafening clang gives Nausea for 2s and disables shields for 3s.", "Offhand / Charm"));

    public static final DeferredItem<Item> BLOODPACT_BRAND = ITEMS.register("bloodpact_brand",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "A searing brand binding the bearer to berserk fury.", 
                "Every 10% of missing health grants +12% attack speed and melee damage.", 
                "Being at full health inflicts Lethargy (-25% attack speed, -15% speed).", "Hands / Body"));

    public static final DeferredItem<Item> BANSHEE_SHROUD = ITEMS.register("banshee_shroud",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "The burial veil of a vengeful wraith.", 
                "Dropping below 30% HP triggers an ultrasonic screech fearing all mobs away.", 
                "Vocal cords rupture; silences spellcasting and consumable use for 12s.", "Head / Neck"));

    /**
     * The benefit line states its own caps (+10 Armor and +20 damage at 100 coins or nuggets per
     * step, so 1000 held reaches both). These figures are text only, like the rest of the relic
     * strings.
     */
    public static final DeferredItem<Item> CURSED_LEDGER = ITEMS.register("cursed_ledger",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "A blood-stained balance sheet demanding its daily interest.", 
                "Every 100 gold coins/nuggets held gives +1 Armor and +2 Attack Damage (max +10 Armor / +20 Dmg).", 
                "Every 30s, Mammon takes 5 gold coins or 20% HP; having 0 gold inflicts Wither II.", "Charm"));

    public static final DeferredItem<Item> PHOENIX_PHYLACTERY = ITEMS.register("phoenix_phylactery",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "Contains the immortal ash of a reborn firebird.", 
                "Fatal blow erupts in holy flame, reviving you with 60% HP and Absorption.", 
                "Rebirth exhaustion caps max HP at 50% and reduces speed by 20% for 3 mins.", "Necklace"));

    public static final DeferredItem<Item> VOLATILE_CRUCIBLE = ITEMS.register("volatile_crucible",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Pressurized alembic that supercharges alchemical potency.", 
                "Increases the tier of all applied potion effects by +1.", 
                "Drinking potions shocks the nervous system with 4s of Nausea and Slowness.", "Ring / Belt"));

    public static final DeferredItem<Item> QUICKSILVER_COMPASS = ITEMS.register("quicksilver_compass",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Points toward the flow of the celestial slipstream.", 
                "Facing North/Wind grants +40% Speed and +30% Bow/Projectile damage.", 
                "Moving South/against wind inflicts Slowness I and -25% Attack Damage.", "Belt / Charm"));

    public static final DeferredItem<Item> COLOSSAL_GIRDLE = ITEMS.register("colossal_girdle",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "§8[Temporarily Inactive - Under Reforging]", 
                "Titan magic is dormant.", 
                "None.", "Belt"));

    public static final DeferredItem<Item> FULGURITE_PEARL = ITEMS.register("fulgurite_pearl",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "Sand fused into glass by a divine thunderbolt.", 
                "Critical melee hits and charged arrows smite targets with genuine lightning.", 
                "Standing in water or rain shocks yourself for 3 electric damage/sec.", "Necklace"));

    public static final DeferredItem<Item> SOUL_HARVEST_RING = ITEMS.register("soul_harvest_ring",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "A blackened silver band that hungers for departing spirits.", 
                "Slain enemies grant soul wisps (+2.5% damage and +1 armor each, up to 20).", 
                "Souls decay out of combat; reaching 0 in combat inflicts Wither II.", "Ring"));

    public static final DeferredItem<Item> UNFORGED_SHACKLE = ITEMS.register("unforged_shackle",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 
                "Snapped chains of an indomitable gladiator.", 
                "Total immunity to Slowness, Stun, Freezing, Levitation, and Knockback.", 
                "Cannot sneak, crawl, or walk backwards while holding a weapon.", "Hands / Ring"));

    public static final DeferredItem<Item> MARTYR_CROWN = ITEMS.register("martyr_crown",
            () -> new RelicItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC), 
                "A crown of blackened iron briars dripping with shared blood.", 
                "35% of all damage taken is reflected and evenly dealt to nearby mobs.", 
                "You take +20% damage from all sources; healing received reduced by 30%.", "Head"));

    /**
     * HearthstoneItem receives only its properties, a stack of one at EPIC rarity. Any text or
     * behavior it has comes from that class, not from arguments passed here.
     */
    public static final DeferredItem<Item> HEARTHSTONE = ITEMS.register("hearthstone",
            () -> new HearthstoneItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC)));

    /**
     * ReforgingHammerItem is the only item class imported from another package. RelicItem,
     * HearthstoneItem, MysteryRelicBoxItem and LootbagItem are used without imports, so they
     * resolve from this same item package.
     */
    public static final DeferredItem<Item> REFORGING_HAMMER = ITEMS.register("reforging_hammer",
            () -> new ReforgingHammerItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)));

    /**
     * Stacks to 16, unlike the single-stack relics and hearthstone, so several boxes fit in one
     * inventory slot. EPIC gives it the same name color as the stronger relics.
     */
    public static final DeferredItem<Item> MYSTERY_RELIC_BOX = ITEMS.register("mystery_relic_box",
            () -> new MysteryRelicBoxItem(new Item.Properties().stacksTo(16).rarity(Rarity.EPIC)));

    // Bounty System Items
    public static final DeferredItem<Item> BOUNTY_BADGE = ITEMS.register("bounty_badge",
            () -> new Item(new Item.Properties().stacksTo(64).rarity(Rarity.UNCOMMON)));

    /**
     * LootbagItem receives only properties, and no bag sets a stack size, so each keeps the
     * default of 64. Apart from rarity, every bag gets identical constructor arguments, so any
     * difference in contents between bosses can't come from these arguments. The fields are
     * grouped by rarity tier, starting with three UNCOMMON bags.
     */
    public static final DeferredItem<Item> ELDER_GUARDIAN_LOOTBAG = ITEMS.register("elder_guardian_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.UNCOMMON)));
    public static final DeferredItem<Item> WARDEN_LOOTBAG = ITEMS.register("warden_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.UNCOMMON)));
    public static final DeferredItem<Item> WITHER_LOOTBAG = ITEMS.register("wither_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.UNCOMMON)));

    /**
     * Second group: four bags at RARE. The blank lines between groups only aid reading and have no
     * effect on the order or result of registration.
     */
    public static final DeferredItem<Item> DEAD_KING_LOOTBAG = ITEMS.register("dead_king_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.RARE)));
    public static final DeferredItem<Item> TYROS_LOOTBAG = ITEMS.register("tyros_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.RARE)));
    public static final DeferredItem<Item> HARBINGER_LOOTBAG = ITEMS.register("harbinger_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.RARE)));
    public static final DeferredItem<Item> NETHERITE_MONSTROSITY_LOOTBAG = ITEMS.register("netherite_monstrosity_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.RARE)));

    /**
     * Four bags at EPIC. Changing a rarity here changes only the displayed name color, not the
     * registry path or the item class.
     */
    public static final DeferredItem<Item> IGNIS_LOOTBAG = ITEMS.register("ignis_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.EPIC)));
    public static final DeferredItem<Item> SCYLLA_LOOTBAG = ITEMS.register("scylla_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.EPIC)));
    public static final DeferredItem<Item> ANCIENT_REMNANT_LOOTBAG = ITEMS.register("ancient_remnant_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.EPIC)));
    public static final DeferredItem<Item> MALEDICTUS_LOOTBAG = ITEMS.register("maledictus_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.EPIC)));

    /**
     * A further EPIC group of three. A new bag needs only a unique path and a LootbagItem supplier
     * to be registered alongside these.
     */
    public static final DeferredItem<Item> ENDER_DRAGON_LOOTBAG = ITEMS.register("ender_dragon_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.EPIC)));
    public static final DeferredItem<Item> ENDER_GUARDIAN_LOOTBAG = ITEMS.register("ender_guardian_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.EPIC)));
    public static final DeferredItem<Item> LEVIATHAN_LOOTBAG = ITEMS.register("leviathan_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.EPIC)));

    /**
     * The last pair mixes tiers, with the priest bag at RARE and the angel bag at EPIC, unlike the
     * single-tier groups above.
     */
    public static final DeferredItem<Item> PRIEST_BOSS_LOOTBAG = ITEMS.register("priest_boss_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.RARE)));
    public static final DeferredItem<Item> ANGEL_BOSS_LOOTBAG = ITEMS.register("angel_boss_lootbag",
            () -> new LootbagItem(new Item.Properties().rarity(Rarity.EPIC)));

    /**
     * Attaches ITEMS to the mod event bus so it fills the item registry when the registry event
     * fires. This must run once during mod construction, before that event, or every handle above
     * stays unresolved. A second call is refused by DeferredRegister, because one register can be
     * attached to only one bus.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
