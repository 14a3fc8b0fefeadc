/*
 * Builds a fixed shop catalog once, in the static initializer, and answers lookups against it.
 * Each row becomes a ShopItem with a sequential id, an ItemStack, a price, a category string, a
 * required tier and a required reputation. Ready-made stacks (vanilla items, vanilla potions and
 * ModItems entries) go through addItem. Items from other mods go through addModded and mod potions
 * through addModdedPotion; both skip any key their registry lacks. Ids come from one counter that
 * advances only when a row is kept, so an id depends on the order of the calls and on which mods
 * are loaded. getItemById, getAvailableItems and getByCategory all read the shared ITEMS list in
 * insertion order.
 */
package Ege.ege_horizon.shop;

import Ege.ege_horizon.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

/**
 * Holds only static state and helpers. The table below is built the first time the class is
 * initialized, so every mod item and potion that should appear must already be registered by then:
 * the registry lookups run once, from the static block, and are never repeated.
 */
public class ShopCatalog {
    /**
     * Shared, public and mutable list that every lookup reads. Entries stay in the order they were
     * appended, which is the order of the calls in the static block, so rows from the expansion
     * section near the end land after the earlier rows of the same category.
     */
    public static final List<ShopItem> ITEMS = new ArrayList<>();
    /**
     * Next id to hand out, starting at 0 and advanced only when an entry is actually appended. As
     * long as ITEMS only grows through these helpers, each id equals the entry's index in ITEMS.
     */
    private static int nextId = 0;

    static {
        // ==========================================
        // 🍖 1. FOOD CATEGORY (Gastronomy & Sustenance)
        // ==========================================

        // --- TIER 0: NOVICE (Subsistence Basics) ---
        addItem(new ItemStack(Items.COOKED_BEEF, 4), 200L, "FOOD", "Hearty grilled steak steaks.", 0);
        // Prices are plain long values. The description texts label 5,000 as 50 Silver, 10,000 as
        // 1 Gold and 1,000,000 as 1 Platinum, but that text is fixed and never derived from the
        // price, so a price change needs its description edited by hand.
        addItem(new ItemStack(Items.BREAD, 4), 140L, "FOOD", "Freshly baked artisan bread.", 0);
        addItem(new ItemStack(Items.COOKED_SALMON, 4), 180L, "FOOD", "Nutritious pan-seared salmon fillets.", 0);
        addItem(new ItemStack(Items.BAKED_POTATO, 4), 120L, "FOOD", "Warm roasted baked potatoes.", 0);
        // These four rows appear only when the farmersdelight items are registered. With the mod
        // loaded, the golden carrot below gets id 8. Without it these calls add nothing, the
        // golden carrot gets id 4, and every later id moves down by the same four.
        addModded("farmersdelight", "steak_and_potatoes", 2, 400L, "FOOD", "Savory meat and potato skillet feast.", 0);
        addModded("farmersdelight", "grilled_salmon", 2, 400L, "FOOD", "Tender salmon served with steamed greens.", 0);
        addModded("farmersdelight", "apple_cider", 2, 500L, "FOOD", "Crisp spiced orchard cider.", 0);
        addModded("farmersdelight", "hot_cocoa", 2, 500L, "FOOD", "Soothing rich warm chocolate brew.", 0);

        // --- TIER 1: ADEPT (Greater Healing & Restoration) ---
        addItem(new ItemStack(Items.GOLDEN_CARROT, 2), 1200L, "FOOD", "Superlative nutrition and saturation.", 1);
        addModded("farmersdelight", "pasta_with_meatballs", 2, 1500L, "FOOD", "Rich hearty pasta with herb meatballs.", 1);
        addModded("farmersdelight", "roast_chicken_block", 1, 4000L, "FOOD", "Whole glazed roast chicken feast for banquet sharing.", 1);

        // --- TIER 2: EXPERT (Golden Enchantments & Group Buffs) ---
        addItem(new ItemStack(Items.GOLDEN_APPLE, 1), 5000L, "FOOD", "Imbued golden apple granting Absorption & Regen (50 Silver).", 2);
        addModded("farmersdelight", "stuffed_pumpkin_block", 1, 8000L, "FOOD", "Fragrant roasted pumpkin stuffed with autumn vegetables.", 2);
        addModded("farmersdelight", "honey_glazed_ham_block", 1, 10000L, "FOOD", "Lavish sweet honey-cured holiday ham (1 Gold).", 2);

        // --- TIER 3: MASTER (Mythical Provisions) ---
        addModded("farmersdelight", "shepherds_pie_block", 1, 15000L, "FOOD", "Comforting royal baked meat and mashed potato casserole (1.5 Gold).", 3);
        // Tier and price are independent. This row costs 250,000 yet needs only tier 3, while the
        // enchanted golden apple below costs 200,000 and needs tier 5.
        addModded("artifacts", "everlasting_beef", 1, 250000L, "FOOD", "Mythic infinite supply of fresh steak (25 Gold).", 3);

        // --- TIER 5: GRANDMASTER (Apex Sustenance) ---
        addItem(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1), 200000L, "FOOD", "Transcendent Notch apple granting supreme invincibility (20 Gold).", 5);


        // ==========================================
        // 🧪 2. POTIONS CATEGORY (Neutral Consumables & Brewing Ingredients)
        // ==========================================

        // --- TIER 0: NOVICE (Swiftness & Night Vision Basics) ---
        addItem(PotionContents.createItemStack(Items.POTION, Potions.STRONG_SWIFTNESS), 600L, "POTIONS", "+40% Sprint and combat movement speed.", 0);
        // Vanilla potion stacks are built directly by PotionContents.createItemStack from the
        // Potions holders, so they need no registry lookup. The base item decides the form;
        // Items.POTION here gives a drinkable bottle.
        addItem(PotionContents.createItemStack(Items.POTION, Potions.LONG_NIGHT_VISION), 500L, "POTIONS", "8 minutes of total darkness clarity.", 0);
        addItem(new ItemStack(Items.MILK_BUCKET, 1), 300L, "POTIONS", "Cleanses all hostile and friendly status conditions.", 0);
        // Mana potions are looked up in the potion registry, not the item registry. They always
        // come as a single drinkable bottle with no reputation requirement, and are dropped
        // silently if the potion key is absent.
        addModdedPotion("irons_spellbooks", "instant_mana_one", 700L, "POTIONS", "Restores a base surge of spellcasting mana.", 0);

        // --- TIER 1: ADEPT (Regeneration & Advanced Resistances) ---
        addItem(PotionContents.createItemStack(Items.POTION, Potions.STRONG_HEALING), 1200L, "POTIONS", "Instantly recovers 4 hearts.", 1);
        addItem(PotionContents.createItemStack(Items.POTION, Potions.LONG_FIRE_RESISTANCE), 1400L, "POTIONS", "8 minutes of complete immunity to fire and lava.", 1);
        // The same helper with Items.SPLASH_POTION as the base item gives the thrown form of the
        // potion type.
        addItem(PotionContents.createItemStack(Items.SPLASH_POTION, Potions.STRONG_HARMING), 1500L, "POTIONS", "Shatters violently with devastating necrotic damage.", 1);
        // Fetched from the item registry through addModded, while the next row is fetched from the
        // potion registry. Each is kept or skipped on its own, depending on whether its key exists
        // in its registry.
        addModded("irons_spellbooks", "oakskin_elixir", 1, 2500L, "POTIONS", "Petrifies your hide like ancient oak (+Armor & Toughness).", 1);
        addModdedPotion("irons_spellbooks", "instant_mana_two", 3000L, "POTIONS", "Restores a potent surge of spellcasting mana.", 1);

        // --- TIER 2: EXPERT (Regen III & Strength II) ---
        addItem(PotionContents.createItemStack(Items.POTION, Potions.STRONG_REGENERATION), 5000L, "POTIONS", "Rapid continuous biological recovery.", 2);
        addItem(PotionContents.createItemStack(Items.POTION, Potions.STRONG_STRENGTH), 5000L, "POTIONS", "Empowers physical strikes (+3 Attack Dmg).", 2);
        addItem(PotionContents.createItemStack(Items.POTION, Potions.LONG_INVISIBILITY), 4000L, "POTIONS", "Total optical camouflage against hostile sight.", 2);
        // Category strings are free text. This stack of eight bottles shows under POTIONS only
        // because of the string passed here, and getAvailableItems compares that string ignoring
        // case.
        addItem(new ItemStack(Items.EXPERIENCE_BOTTLE, 8), 4000L, "POTIONS", "Eight vials of raw distilled enchanting essence.", 2);
        addModded("irons_spellbooks", "evasion_elixir", 1, 6000L, "POTIONS", "Grants reflex evasion to automatically dodge incoming blows.", 2);
        addModded("irons_spellbooks", "greater_healing_potion", 1, 8000L, "POTIONS", "Master restorative brew of dense healing waters.", 2);
        addModdedPotion("irons_spellbooks", "instant_mana_three", 10000L, "POTIONS", "Restores an immense reservoir of spellcasting mana (1 Gold).", 2);

        // --- TIER 3: MASTER (Tactical & Lifesaving Elixirs) ---
        addItem(PotionContents.createItemStack(Items.POTION, Potions.STRONG_TURTLE_MASTER), 15000L, "POTIONS", "Grants 60% damage resistance at the cost of speed (1.5 Gold).", 3);
        addModded("irons_spellbooks", "greater_oakskin_elixir", 1, 20000L, "POTIONS", "Supreme ironbark fortification (+Armor Toughness & Knockback Res).", 3);
        addModded("irons_spellbooks", "greater_evasion_elixir", 1, 20000L, "POTIONS", "Uncanny agility allowing rapid dodge chains.", 3);
        addModdedPotion("irons_spellbooks", "instant_mana_four", 25000L, "POTIONS", "Supreme apex elixir of infinite arcane recharge (2.5 Gold).", 3);


        // ==========================================
        // ⚙️ 3. MATERIALS CATEGORY (Smelting Resources & Crafting Essentials)
        // ==========================================

        // --- TIER 0: NOVICE (Metallurgical Basics) ---
        addItem(new ItemStack(Items.IRON_INGOT, 4), 1000L, "MATERIALS", "High-grade refined iron ingots.", 0);
        addModded("create", "andesite_alloy", 4, 600L, "MATERIALS", "Structural mechanical alloy.", 0);
        addModded("create", "brass_ingot", 2, 1200L, "MATERIALS", "High-precision brass metallurgy.", 0);
        // Each row checks its own namespace, so one mod being absent never removes rows that
        // belong to another mod.
        addModded("galosphere", "allurite_shard", 4, 1500L, "MATERIALS", "Subterranean luminous crystal shards.", 0);
        addModded("galosphere", "lumiere_shard", 4, 1500L, "MATERIALS", "Radiant golden cave minerals.", 0);

        // --- TIER 1: ADEPT (Precious Metals & Advanced Stones) ---
        addItem(new ItemStack(Items.GOLD_INGOT, 4), 3000L, "MATERIALS", "Precious golden bullion ingots.", 1);
        addModded("spartanweaponry", "steel_ingot", 2, 2500L, "MATERIALS", "Tempered steel ingot for martial weaponry.", 1);
        // The same path under another namespace is a different ResourceLocation. When both mods
        // are present, both steel ingots are listed side by side, each with its own id.
        addModded("magistuarmory", "steel_ingot", 2, 2500L, "MATERIALS", "Chivalric forge-hardened steel ingot.", 1);
        addModded("magistuarmory", "silver_ingot", 2, 2000L, "MATERIALS", "Purified silver ingot repellent to evil.", 1);
        addModded("create", "zinc_ingot", 4, 2000L, "MATERIALS", "Raw zinc ingots for brass alloy smelting.", 1);
        addModded("cataclysm", "crystallized_coral_fragments", 2, 8000L, "MATERIALS", "Abyssal crystallized ocean coral fragments.", 1);

        // --- TIER 2: EXPERT (Ender Pearls & Advanced Alloys) ---
        addItem(new ItemStack(Items.ENDER_PEARL, 4), 3500L, "MATERIALS", "Four spatial teleportation resonance pearls.", 2);
        addModded("cataclysm", "black_steel_ingot", 2, 15000L, "MATERIALS", "Dense heavy black steel metallurgy (1.5 Gold).", 2);
        addModded("cataclysm", "witherite_ingot", 1, 60000L, "MATERIALS", "Necrotic alloy forged from wither essence (6 Gold).", 2);
        addModded("create", "precision_mechanism", 1, 25000L, "MATERIALS", "Intricate high-precision rotational mechanism (2.5 Gold).", 2);

        // --- TIER 3: MASTER (Diamonds & Elite Machiney) ---
        addItem(new ItemStack(Items.DIAMOND, 2), 20000L, "MATERIALS", "Two flawless cut diamond gemstones (2 Gold).", 3);
        // Fireworks sit at tier 3 with a price of only 1,200. Visibility follows the tier argument
        // alone, not the price.
        addItem(new ItemStack(Items.FIREWORK_ROCKET, 8), 1200L, "MATERIALS", "Eight three-tier flight propulsion fireworks.", 3);
        addItem(new ItemStack(Items.DRAGON_BREATH, 2), 30000L, "MATERIALS", "Noxious lingering breath of the Ender Dragon (3 Gold).", 3);
        addModded("cataclysm", "enderite_ingot", 1, 80000L, "MATERIALS", "Dimensional void-forged enderite alloy (8 Gold).", 3);
        addModded("irons_spellbooks", "pyrium_ingot", 1, 60000L, "MATERIALS", "Smelted Nether pyrium alloy of eternal embers (6 Gold).", 3);
        addModded("irons_spellbooks", "mithril_ingot", 1, 70000L, "MATERIALS", "Celestial lightweight arcane mithril metal (7 Gold).", 3);

        // --- TIER 4: LEGENDARY (Netherite Metallurgy & Ancient Trophies) ---
        addItem(new ItemStack(Items.NETHERITE_SCRAP, 1), 45000L, "MATERIALS", "Dense ancient debris netherite scrap (4.5 Gold).", 4);
        addItem(new ItemStack(Items.NETHERITE_INGOT, 1), 160000L, "MATERIALS", "Indestructible forged netherite alloy (16 Gold).", 4);
        // The six-argument addItem adds a reputation requirement of 250. The same template is
        // listed again later at tier 2 with a requirement of 200 and a price of 75,000, as a
        // separate row with its own id.
        addItem(new ItemStack(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE, 1), 200000L, "MATERIALS", "Smithing template required to forge Netherite gear (20 Gold).", 4, 250);
        addModded("cataclysm", "ancient_metal_ingot", 1, 80000L, "MATERIALS", "Forged from forgotten desert colossus relics (8 Gold).", 4);
        addModded("cataclysm", "monstrous_horn", 1, 100000L, "MATERIALS", "Primal horned trophy of the Netherite Monstrosity (10 Gold).", 4);

        // --- TIER 5: GRANDMASTER (Apex Torso Materials) ---
        addModded("cataclysm", "ignitium_ingot", 1, 120000L, "MATERIALS", "Incandescent flame ingot of the Fire Apex (12 Gold).", 5, 600);
        addModded("cataclysm", "burning_ashes", 1, 100000L, "MATERIALS", "Scorching eternal cinders dropped by Ignis (10 Gold).", 5);
        addModded("cataclysm", "void_core", 1, 200000L, "MATERIALS", "Resonant core pulsing with void singularity (20 Gold).", 5, 750);
        addModded("cataclysm", "abyssal_egg", 1, 250000L, "MATERIALS", "Primordial oceanic egg from the Leviathan's depths (25 Gold).", 5, 800);


        // ==========================================
        // 🪄 4. MAGIC CATEGORY (Arcanism, Sorcery & Alchemy Apparches)
        // ==========================================

        // --- TIER 0: NOVICE (Arcane Essences & Apprentice Scribing) ---
        addModded("irons_spellbooks", "arcane_essence", 4, 2000L, "MAGIC", "Four vials of pure magical essence for scribing.", 0);
        addModded("irons_spellbooks", "blood_vial", 2, 2500L, "MAGIC", "Coagulated vampiric blood essence (Blood Element).", 0);
        addModded("irons_spellbooks", "ice_venom_vial", 2, 3000L, "MAGIC", "Frost-distilled venomous catalyst (Ice Element).", 0);
        addModded("irons_spellbooks", "common_ink", 1, 4000L, "MAGIC", "Basic scribing ink for transcribing novice spells.", 0);
        addModded("irons_spellbooks", "iron_spell_book", 1, 15000L, "MAGIC", "Sturdy iron-bound tome holding 5 spell slots (1.5 Gold).", 0);

        // --- TIER 1: ADEPT (Elemental Catalysts & Journeyman Spells) ---
        addModded("irons_spellbooks", "cinder_essence", 2, 4000L, "MAGIC", "Two flasks of scorching igneous embers (Fire Element).", 1);
        addModded("irons_spellbooks", "lightning_bottle", 2, 5000L, "MAGIC", "Captured tempestuous storm essence (Lightning Element).", 1);
        addModded("irons_spellbooks", "blank_rune", 1, 8000L, "MAGIC", "Blank polished slate ready for elemental enchantment.", 1);
        addModded("irons_spellbooks", "uncommon_ink", 1, 10000L, "MAGIC", "Refined scribing ink for apprentice spellcraft (1 Gold).", 1);
        addModded("irons_spellbooks", "fire_rune", 1, 18000L, "MAGIC", "Blazing inscribed rune of igneous power (1.8 Gold).", 1);
        addModded("irons_spellbooks", "ice_rune", 1, 18000L, "MAGIC", "Frigid inscribed rune of glacial power (1.8 Gold).", 1);
        addModded("irons_spellbooks", "nature_rune", 1, 18000L, "MAGIC", "Verdant inscribed rune of the wild flora (1.8 Gold).", 1);
        addModded("irons_spellbooks", "gold_spell_book", 1, 40000L, "MAGIC", "Golden spellbook with 6 spell slots and boosted mana (4 Gold).", 1);

        // --- TIER 2: EXPERT (Rare Reagents & Advanced Scribing) ---
        addModded("irons_spellbooks", "ruined_book", 1, 50000L, "MAGIC", "Ancient tome fragment for binding master grimoires (5 Gold).", 2);
        addModded("irons_spellbooks", "rare_ink", 1, 25000L, "MAGIC", "Potent arcane ink for adept spell transcription (2.5 Gold).", 2);
        addModded("irons_spellbooks", "arcane_ingot", 1, 16000L, "MAGIC", "Metallic alloy infused with raw arcane energy (1.6 Gold).", 2);
        addModded("irons_spellbooks", "divine_pearl", 1, 12000L, "MAGIC", "Sacred pearl infused with celestial radiance (1.2 Gold).", 2);
        addModded("irons_spellbooks", "eldritch_manuscript", 1, 30000L, "MAGIC", "Forbidden occult parchment from the void (3 Gold).", 2);
        addModded("irons_spellbooks", "lightning_rune", 1, 25000L, "MAGIC", "Crackling inscribed rune of the storm (2.5 Gold).", 2);
        addModded("irons_spellbooks", "holy_rune", 1, 25000L, "MAGIC", "Hallowed inscribed rune of celestial miracles (2.5 Gold).", 2);
        addModded("irons_spellbooks", "blood_rune", 1, 25000L, "MAGIC", "Crimson inscribed rune of hemomancy (2.5 Gold).", 2);
        addModded("irons_spellbooks", "evocation_rune", 1, 30000L, "MAGIC", "Forceful inscribed rune of summoning (3 Gold).", 2);

        // --- TIER 3: MASTER (Ender Resonance & Dragon Alchemy) ---
        addModded("irons_spellbooks", "dragonskin", 1, 50000L, "MAGIC", "Tough scaly hide harvested from the Ender Dragon (5 Gold).", 3);
        addModded("irons_spellbooks", "epic_ink", 1, 60000L, "MAGIC", "Supreme ink for scribing master-rank spells (6 Gold).", 3);
        addModded("irons_spellbooks", "diamond_spell_book", 1, 120000L, "MAGIC", "Master diamond spellbook holding 8 spell slots (12 Gold).", 3);
        addModded("irons_spellbooks", "dragonskin_spell_book", 1, 180000L, "MAGIC", "Dragon-hide grimoire holding 10 spell slots (18 Gold).", 3);
        addModded("irons_spellbooks", "ender_rune", 1, 35000L, "MAGIC", "Warping inscribed rune of spatial rifts (3.5 Gold).", 3);
        addModded("irons_spellbooks", "arcane_rune", 1, 35000L, "MAGIC", "Luminous inscribed rune of pure magic (3.5 Gold).", 3);
        addModded("irons_spellbooks", "cooldown_rune", 1, 45000L, "MAGIC", "Chrono-inscribed rune speeding spell recovery (4.5 Gold).", 3);
        addModded("irons_spellbooks", "protection_rune", 1, 45000L, "MAGIC", "Warded inscribed rune guarding against spell attacks (4.5 Gold).", 3);

        // --- TIER 3: APICE WIZARDRY ORBS ---
        addModded("irons_spellbooks", "upgrade_orb", 1, 60000L, "MAGIC", "Ascends wizard equipment to master rank (6 Gold).", 3);
        // Each orb row is its own lookup. An orb missing from the item registry is dropped alone,
        // and only the ids of the rows after it shift.
        addModded("irons_spellbooks", "fire_upgrade_orb", 1, 80000L, "MAGIC", "Ascends fire wizard equipment (8 Gold).", 3);
        addModded("irons_spellbooks", "ice_upgrade_orb", 1, 80000L, "MAGIC", "Ascends ice wizard equipment (8 Gold).", 3);
        addModded("irons_spellbooks", "lightning_upgrade_orb", 1, 80000L, "MAGIC", "Ascends lightning wizard equipment (8 Gold).", 3);
        addModded("irons_spellbooks", "holy_upgrade_orb", 1, 80000L, "MAGIC", "Ascends holy wizard equipment (8 Gold).", 3);
        addModded("irons_spellbooks", "blood_upgrade_orb", 1, 80000L, "MAGIC", "Ascends blood wizard equipment (8 Gold).", 3);
        addModded("irons_spellbooks", "evocation_upgrade_orb", 1, 80000L, "MAGIC", "Ascends evocation wizard equipment (8 Gold).", 3);
        addModded("irons_spellbooks", "nature_upgrade_orb", 1, 80000L, "MAGIC", "Ascends nature wizard equipment (8 Gold).", 3);
        addModded("irons_spellbooks", "ender_upgrade_orb", 1, 90000L, "MAGIC", "Ascends ender wizard equipment (9 Gold).", 3);
        addModded("irons_spellbooks", "mana_upgrade_orb", 1, 100000L, "MAGIC", "Ascends equipment maximum mana pool (10 Gold).", 3);
        addModded("irons_spellbooks", "cooldown_upgrade_orb", 1, 100000L, "MAGIC", "Ascends equipment spell cooldown reduction (10 Gold).", 3);

        // --- TIER 4: LEGENDARY (Archmage Mastery & Eldritch Endgame) ---
        addModded("irons_spellbooks", "legendary_ink", 1, 150000L, "MAGIC", "God-tier ink for transcribing legendary spells (15 Gold).", 4);
        addModded("irons_spellbooks", "netherite_spell_book", 1, 300000L, "MAGIC", "Apex Netherite-bound spellbook of ancient warlocks (30 Gold).", 4);


        // ==========================================
        // ⚔️ 5. WEAPONS CATEGORY (Martial Arts, Armories, Relics & Forges)
        // ==========================================

        // --- TIER 0: NOVICE (Martial Basics) ---
        addItem(new ItemStack(Items.SHIELD, 1), 500L, "WEAPONS", "Wooden shield banded with iron.", 0);
        addItem(new ItemStack(Items.ARROW, 16), 200L, "WEAPONS", "Sixteen flint-tipped fletched arrows.", 0);
        addModded("spartanweaponry", "dagger_iron", 1, 1500L, "WEAPONS", "Agile iron parrying dagger.", 0);
        addModded("spartanweaponry", "longsword_iron", 1, 2500L, "WEAPONS", "Balanced two-handed iron longsword.", 0);
        addModded("spartanweaponry", "halberd_iron", 1, 2800L, "WEAPONS", "Sweeping iron polearm halberd.", 0);
        addModded("spartanweaponry", "battleaxe_iron", 1, 3000L, "WEAPONS", "Heavy double-bitted iron battleaxe.", 0);
        addModded("magistuarmory", "steel_mace", 1, 2800L, "WEAPONS", "Crushing bludgeoning steel mace.", 0);

        // --- TIER 1: ADEPT (Chivalry & Martial Steel) ---
        addModded("magistuarmory", "steel_longsword", 1, 15000L, "WEAPONS", "Tempered steel knightly longsword (1.5 Gold).", 1);
        addModded("magistuarmory", "steel_greatsword", 1, 18000L, "WEAPONS", "Massive devastating steel greatsword (1.8 Gold).", 1);
        addModded("magistuarmory", "steel_spear", 1, 14000L, "WEAPONS", "Long-reaching steel thrusting spear (1.4 Gold).", 1);
        addModded("magistuarmory", "steel_halberd", 1, 18000L, "WEAPONS", "Heavy armor-piercing steel halberd (1.8 Gold).", 1);
        addModded("magistuarmory", "steel_lance", 1, 16000L, "WEAPONS", "Mounted knight's high-impact charging lance (1.6 Gold).", 1);
        addModded("magistuarmory", "heater_shield", 1, 12000L, "WEAPONS", "Heraldic steel heater battle shield (1.2 Gold).", 1);
        addModded("spartanweaponry", "rapier_iron", 1, 14000L, "WEAPONS", "Swift armor-piercing iron fencing rapier (1.4 Gold).", 1);
        addModded("spartanweaponry", "quiver_iron", 1, 8000L, "WEAPONS", "Iron-reinforced archery arrow quiver.", 1);

        // --- TIER 2: EXPERT (Diamond Armories & Elven Bows) ---
        addModded("magistuarmory", "pavise_shield", 1, 25000L, "WEAPONS", "Tower pavise shield for mobile fortification (2.5 Gold).", 2);
        addModded("magistuarmory", "steel_lucerne_hammer", 1, 28000L, "WEAPONS", "Long reach piercing Lucerne war pick (2.8 Gold).", 2);
        addModded("spartanweaponry", "katana_diamond", 1, 60000L, "WEAPONS", "Razor-sharp folded diamond katana (6 Gold).", 2);
        addModded("spartanweaponry", "greatsword_diamond", 1, 70000L, "WEAPONS", "Gigantic diamond cleaving blade (7 Gold).", 2);
        addModded("spartanweaponry", "warhammer_diamond", 1, 65000L, "WEAPONS", "Heavy skull-cracking diamond warhammer (6.5 Gold).", 2);
        addModded("spartanweaponry", "quiver_gold", 1, 20000L, "WEAPONS", "Enchanted gold quiver with expanded ammo storage (2 Gold).", 2);

        // --- TIER 3: MASTER (Master Slayer Forges) ---
        addModded("spartanweaponry", "halberd_diamond", 1, 90000L, "WEAPONS", "Master diamond polearm halberd (9 Gold).", 3);
        addModded("spartanweaponry", "heavy_crossbow_diamond", 1, 85000L, "WEAPONS", "High-velocity mechanized diamond crossbow (8.5 Gold).", 3);
        addModded("spartanweaponry", "quiver_diamond", 1, 50000L, "WEAPONS", "Master diamond quiver holding massive bundles (5 Gold).", 3);
        addModded("spartanweaponry", "longbow_diamond", 1, 80000L, "WEAPONS", "Long-range precision diamond longbow (8 Gold).", 3);
        // Rows from the cataclysm namespace are spread over MATERIALS, WEAPONS and RELICS, so
        // without that mod rows disappear from all three lists.
        addModded("cataclysm", "coral_spear", 1, 120000L, "WEAPONS", "Ancient abyssal spear imbued with tidal fury (12 Gold).", 3);
        addModded("cataclysm", "athame", 1, 100000L, "WEAPONS", "Ritual sacrifice blade dealing necrotic poison (10 Gold).", 3);

        // --- TIER 4: LEGENDARY (Netherite Armaments & Omnicides) ---
        addModded("spartanweaponry", "katana_netherite", 1, 200000L, "WEAPONS", "Indestructible dark netherite katana (20 Gold).", 4);
        addModded("spartanweaponry", "greatsword_netherite", 1, 220000L, "WEAPONS", "Monstrous netherite greatsword (22 Gold).", 4);
        addModded("cataclysm", "wither_assault_shoulder_weapon", 1, 350000L, "WEAPONS", "Heavy shoulder cannon firing homing wither skulls (35 Gold).", 4);
        addModded("cataclysm", "meat_shredder", 1, 300000L, "WEAPONS", "Brutal rotating hydraulic saw-blade weapon (30 Gold).", 4);

        // --- TIER 5: GRANDMASTER (Apex Slayer Cannons) ---
        addModded("cataclysm", "the_incinerator", 1, 1200000L, "WEAPONS", "Legendary flaming broadsword of Ignis (1.2 Platinum).", 5);
        // These three rows share a price of 1,000,000, which their descriptions call 1 Platinum.
        addModded("cataclysm", "gauntlet_of_guard", 1, 1000000L, "WEAPONS", "Supreme defensive relic gauntlet of the Ancient Remnant (1 Platinum).", 5);
        addModded("cataclysm", "tidal_claws", 1, 1000000L, "WEAPONS", "Leviathan's crushing claws dealing colossal tidal strikes (1 Platinum).", 5);
        addModded("cataclysm", "laser_gatling", 1, 1500000L, "WEAPONS", "High-frequency antimatter beam cannon (1.5 Platinum).", 5);


        // ==========================================
        // 🧿 6. RELICS CATEGORY (Artifacts, Keepsakes, Storage & Trophies)
        // ==========================================

        // --- TIER 0: NOVICE (Everyday Reliquaries & Utilities) ---
        addItem(new ItemStack(ModItems.REFORGING_HAMMER.get(), 1), 30000L, "RELICS", "Portable anvil to reforge equipment qualities (3 Gold).", 0);
        // ModItems items are wrapped directly and passed to addItem, so they bypass the registry
        // check. addItem still drops the row if the stack turns out empty.
        addItem(new ItemStack(ModItems.BOUNTY_BADGE.get(), 1), 25000L, "RELICS", "Official badge earned by veteran bounty hunters (2.5 Gold).", 0);
        addItem(new ItemStack(Items.BUNDLE, 1), 500L, "RELICS", "Fine leather storage bundle.", 0);
        addItem(new ItemStack(Items.SPYGLASS, 1), 800L, "RELICS", "Polished brass reconnaissance spyglass.", 0);
        addItem(new ItemStack(Items.SADDLE, 1), 1000L, "RELICS", "Reinforced leather mount saddle.", 0);
        // paraglider rows depend on that mod's registry like any other addModded call. When it is
        // absent, the spirit orb, heart container and stamina vessel rows further down vanish as
        // well.
        addModded("paraglider", "paraglider", 1, 15000L, "RELICS", "Soaring paraglider for safe aerial descent (1.5 Gold).", 0);

        // --- TIER 1: ADEPT (Sacred Compasses & Travel Keepsakes) ---
        addItem(new ItemStack(ModItems.HEARTHSTONE.get(), 1), 50000L, "RELICS", "Channels an ethereal portal back to your spawn bed (5 Gold).", 1);
        addItem(new ItemStack(Items.TRIDENT, 1), 90000L, "RELICS", "Sacred sea trident imbued with oceanic tempest (9 Gold).", 1);
        addItem(new ItemStack(Items.HEART_OF_THE_SEA, 1), 80000L, "RELICS", "Radiant beating core of the deep sea (8 Gold).", 1);
        addModded("paraglider", "spirit_orb", 2, 20000L, "RELICS", "Ancient spirit orbs to exchange for hearts or stamina (2 Gold).", 1);

        // --- TIER 2: EXPERT (Boss Trophies & Mythical Spheres) ---
        addModded("artifacts", "mimic_spawn_egg", 1, 80000L, "RELICS", "Summons a treasure mimic guarding rare relics (8 Gold).", 2, 100);
        addModded("paraglider", "heart_container", 1, 60000L, "RELICS", "Permanently increases maximum player health by 1 heart (6 Gold).", 2, 150);
        addModded("paraglider", "stamina_vessel", 1, 60000L, "RELICS", "Permanently increases player stamina capacity (6 Gold).", 2, 150);
        // Tier and reputation are separate gates: this row needs only tier 2 but carries a
        // reputation requirement of 350. getAvailableItems does not check reputation, so only code
        // that reads requiredReputation can enforce it.
        addItem(new ItemStack(Items.NETHER_STAR, 1), 1000000L, "RELICS", "Radiant pulsating heart of the Nether Wither (1 Platinum).", 2, 350);

        // --- TIER 3: MASTER (Dimensional Storage & Death Ward) ---
        addItem(new ItemStack(Items.SHULKER_BOX, 1), 100000L, "RELICS", "Dimensional storage chest retaining items when broken (10 Gold).", 3, 200);
        addItem(new ItemStack(Items.TOTEM_OF_UNDYING, 1), 300000L, "RELICS", "Prevents fatal death and bestows second life (30 Gold).", 3, 300);
        addItem(new ItemStack(Items.ELYTRA, 1), 500000L, "RELICS", "Legendary soaring wings allowing glide flight (50 Gold).", 3, 500);
        // Passes tier 4 and reputation 650 although it sits under the Tier 3 heading. The
        // arguments decide what is shown, not the section headings.
        addModded("cataclysm", "mechanical_fusion_anvil", 1, 400000L, "RELICS", "Colossal industrial anvil used to craft Apex gear (40 Gold).", 4, 650);

        // --- TIER 4: LEGENDARY (Metallurgical Forges & Binding Heavy Cores) ---
        addItem(new ItemStack(Items.HEAVY_CORE, 1), 350000L, "RELICS", "Dense ominous core recovered from trial chambers (35 Gold).", 4, 600);
        addItem(new ItemStack(Items.MACE, 1), 500000L, "RELICS", "Devastating smash mace scaling with fall height (50 Gold).", 4, 700);
        // Passes tier 5 while listed under the Tier 4 heading; only the argument counts.
        addModded("cataclysm", "void_forge", 1, 1000000L, "RELICS", "Dark cosmic crucible forging void singularities (1 Platinum).", 5, 850);

        // --- TIER 5: GRANDMASTER (Apex Smithing Forges) ---
        addModded("cataclysm", "infernal_forge", 1, 1200000L, "RELICS", "Scorching infernal forge harnessing Ignis's fury (1.2 Platinum).", 5, 1000);


        // ==========================================
        // 🗺️ EXPANSION PART II: ADVENTURER SUBSISTENCE & TRIAL GEAR
        // ==========================================

        // --- 🧪 NEW POTIONS (Tier 1 Adept Trials) ---
        addItem(new ItemStack(Items.OMINOUS_BOTTLE, 1), 25000L, "POTIONS", "Ominous Bottle V to trigger village raids and ominous trial events (2.5 Gold).", 1, 50);

        // --- ⚙️ NEW RELICS (Tier 1 Adept Vaults & Explorations) ---
        addItem(new ItemStack(Items.SPONGE, 4), 35000L, "RELICS", "Four dry oceanic sponges for aquatic clearing (3.5 Gold).", 1, 75);
        // Rows from here on are appended after all earlier sections. In any list from
        // getAvailableItems they therefore come last within their category, even when their tier
        // is low.
        addItem(new ItemStack(Items.TRIAL_KEY, 2), 40000L, "RELICS", "Two forged copper keys for trial chamber vaults (4 Gold).", 1, 80);
        addItem(new ItemStack(Items.RECOVERY_COMPASS, 1), 45000L, "RELICS", "Chrono-attuned compass pointing to your last demise (4.5 Gold).", 1, 100);
        // A second totem row next to the tier 3 one above. The same item may appear more than
        // once; the rows are told apart only by id, price, tier and reputation.
        addItem(new ItemStack(Items.TOTEM_OF_UNDYING, 1), 60000L, "RELICS", "Discounted guild talisman preventing death (Requires 100 Reputation).", 1, 100);
        // Listed under MAGIC although its heading says relics. The category string decides which
        // filter it matches.
        addModded("irons_spellbooks", "scroll_forge", 1, 90000L, "MAGIC", "Arcane workstation required to craft master spell scrolls (9 Gold).", 1, 100);

        // --- NEW ITEMS (Tier 2 Expert Cave Exploration) ---
        addItem(new ItemStack(Items.ECHO_SHARD, 4), 60000L, "MATERIALS", "Four acoustic deep dark resonance shards (6 Gold).", 2, 120);
        addItem(new ItemStack(Items.LODESTONE, 1), 50000L, "RELICS", "Precious navigational anchor aligning compasses (5 Gold).", 2, 150);
        addItem(new ItemStack(Items.SCULK_CATALYST, 1), 40000L, "RELICS", "Subterranean incubator spreading soul veins (4 Gold).", 2, 150);
        addModded("artifacts", "antidote_vessel", 1, 150000L, "RELICS", "Curio charm granting immunity to harmful debuffs (15 Gold).", 2, 180);
        addModded("irons_spellbooks", "arcane_anvil", 1, 120000L, "MAGIC", "Mystical anvil for reforging wizard scrolls and gear (12 Gold).", 2, 180);
        addItem(new ItemStack(Items.CONDUIT, 1), 120000L, "RELICS", "Marine heart conduit bestowing ocean vision and aquatic haste (12 Gold).", 2, 200);
        // Second row for the netherite template, cheaper and at a lower tier than the tier 4 row
        // earlier. Both stay in the catalog with distinct ids.
        addItem(new ItemStack(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE, 1), 75000L, "MATERIALS", "Discounted Netherite forging template (Requires 200 Reputation).", 2, 200);

        // --- ⚙️ NEW RELICS (Tier 2 Expert Treasures & Combat Artifacts) ---
        addModded("artifacts", "golden_hook", 1, 180000L, "RELICS", "Curio accessory granting bonus coins and XP on kills (18 Gold).", 2, 200);
        // Rows from the artifacts namespace, including the everlasting beef in FOOD, are all
        // skipped when that mod has no such items. Each skipped row also shifts the ids of every
        // row after it.
        addModded("artifacts", "universal_attractor", 1, 180000L, "RELICS", "Curio magnet drawing all dropped items to you (18 Gold).", 2, 200);
        addModded("cataclysm", "altar_of_amethyst", 1, 160000L, "RELICS", "Amethyst altar summoning the ancient crab titan (16 Gold).", 2, 200);
        addModded("artifacts", "cloud_in_a_bottle", 1, 200000L, "RELICS", "Curio accessory granting agile double-jump (20 Gold).", 2, 220);
        addModded("irons_spellbooks", "alchemical_salvager", 1, 140000L, "MAGIC", "Station salvaging magical relics into pure essence (14 Gold).", 2, 220);
        addModded("artifacts", "fire_gauntlet", 1, 220000L, "RELICS", "Curio gauntlet igniting all melee attacks (22 Gold).", 2, 250);
        addModded("artifacts", "superstitious_hat", 1, 200000L, "RELICS", "Curio hat significantly boosting mob drop looting (20 Gold).", 2, 250);

        // --- NEW RELICS (Tier 2-3 Siege & Vaults) ---
        addModded("cataclysm", "emp", 2, 70000L, "RELICS", "Two high-frequency EMP grenades disabling shields (7 Gold).", 3, 250);
        addItem(new ItemStack(ModItems.MYSTERY_RELIC_BOX.get(), 1), 100000L, "RELICS", "Prestigious relic casket with ancient artifacts (Requires 250 Reputation).", 2, 250);
        addItem(new ItemStack(Items.OMINOUS_TRIAL_KEY, 1), 80000L, "RELICS", "Skull-carved ominous key for trial chamber vaults (8 Gold).", 3, 300);

        // --- 🧿 NEW RELICS (Tier 3 Master Elites) ---
        addModded("cataclysm", "cursed_tombstone", 1, 250000L, "RELICS", "Grim gravestone summoning necrotic legions (25 Gold).", 3, 350);
        addModded("artifacts", "helium_flamingo", 1, 250000L, "RELICS", "Curio float granting buoyant swimming and gentle descent (25 Gold).", 3, 350);
        addItem(new ItemStack(Items.SCULK_SHRIEKER, 1), 90000L, "RELICS", "Ancient acoustic shrieker capable of summoning the Warden (9 Gold).", 3, 400);
        addModded("cataclysm", "altar_of_void", 1, 320000L, "RELICS", "Singularity altar awakening The Harbinger (32 Gold).", 3, 400);
        addModded("artifacts", "power_glove", 1, 300000L, "RELICS", "Curio gauntlet granting continuous +4 Attack Damage (30 Gold).", 3, 400);
        addModded("artifacts", "crystal_heart", 1, 300000L, "RELICS", "Curio accessory granting +10 Max Health permanently (30 Gold).", 3, 450);
        // Third enchanted golden apple row. Stacks of 1, 2 and 4 at different tiers, reputations
        // and prices are kept as distinct ShopItems.
        addItem(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 2), 250000L, "FOOD", "Twin God Apples blessed by guild elders (Requires 500 Reputation).", 3, 500);
        addModded("artifacts", "vampiric_glove", 1, 350000L, "RELICS", "Curio glove draining 15% melee damage as healing (35 Gold).", 3, 500);

        // --- 💎 NEW MATERIALS (Tier 4 Legendary Raids) ---
        addModded("cataclysm", "remnant_skull", 1, 220000L, "MATERIALS", "Petrified skull catalyst summoning the Ancient Remnant (22 Gold).", 4, 500);
        addModded("cataclysm", "monstrous_eye", 1, 180000L, "MATERIALS", "Trophy eye of the Netherite Monstrosity (18 Gold).", 4, 500);
        addModded("cataclysm", "altar_of_fire", 1, 380000L, "RELICS", "Blazing pyre altar summoning Ignis, Flame of the Nether (38 Gold).", 4, 650);
        addModded("cataclysm", "altar_of_abyss", 1, 420000L, "RELICS", "Primordial oceanic trench altar summoning The Leviathan (42 Gold).", 4, 700);
        addItem(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 4), 450000L, "FOOD", "Quadruple God Apples granting supreme survivability (45 Gold).", 4, 700);

        // --- 🐲 NEW EPICS (Tier 3-4, high reputation) ---
        addItem(new ItemStack(Items.DRAGON_EGG, 1), 1500000L, "RELICS", "The legendary sole trophy egg of the slain Ender Dragon (1.5 Platinum).", 3, 800);
        // The description's 1.44 Platinum matches 1,440,000 at 1,000,000 per Platinum, but the
        // text is fixed and not computed from the price.
        addItem(new ItemStack(Items.NETHERITE_BLOCK, 1), 1440000L, "MATERIALS", "Solid compressed bullion block of pure reinforced Netherite (1.44 Platinum).", 4, 900);
    }

    /**
     * Public entry point that other code can also call after class load; ids then continue from
     * the current nextId. An empty stack, such as air or a zero count, is dropped without using an
     * id.
     */
    public static void addItem(ItemStack stack, long price, String category, String desc, int requiredTier, int requiredReputation) {
        if (!stack.isEmpty()) {
            // Post-increment hands the current counter to the new entry, so the first kept entry
            // gets id 0 and the next gets 1.
            ITEMS.add(new ShopItem(nextId++, stack, price, category, desc, requiredTier, requiredReputation));
        }
    }

    /**
     * Short form used by most vanilla rows; it fixes the reputation requirement at 0.
     */
    private static void addItem(ItemStack stack, long price, String category, String desc, int requiredTier) {
        addItem(stack, price, category, desc, requiredTier, 0);
    }

    /**
     * Resolves an item from another mod by namespace and path and wraps count of it. If the key is
     * not registered, the call does nothing and consumes no id.
     */
    private static void addModded(String namespace, String path, int count, long price, String category, String desc, int requiredTier, int requiredReputation) {
        // fromNamespaceAndPath throws on characters not allowed in resource locations. Inside the
        // static initializer that would fail class initialization, so namespaces and paths must
        // stay valid lowercase identifiers.
        ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(namespace, path);
        // containsKey is checked first because the item registry is a defaulted registry: get
        // returns air for unknown keys rather than null.
        if (BuiltInRegistries.ITEM.containsKey(loc)) {
            Item item = BuiltInRegistries.ITEM.get(loc);
            // Second guard against a null or air result, since air would give an empty stack.
            if (item != null && item != Items.AIR) {
                // Unlike addItem there is no isEmpty check here, so count must be at least 1 to
                // give a usable stack. Every call in the table passes 1, 2 or 4.
                ITEMS.add(new ShopItem(nextId++, new ItemStack(item, count), price, category, desc, requiredTier, requiredReputation));
            }
        }
    }

    /**
     * Seven-argument form used by most mod rows; reputation defaults to 0.
     */
    private static void addModded(String namespace, String path, int count, long price, String category, String desc, int requiredTier) {
        addModded(namespace, path, count, price, category, desc, requiredTier, 0);
    }

    /**
     * Takes no count or reputation. The result is always one bottle built on Items.POTION with a
     * reputation requirement of 0.
     */
    private static void addModdedPotion(String namespace, String path, long price, String category, String desc, int requiredTier) {
        ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(namespace, path);
        // Wraps the location as a key of the potion registry so getHolder can look up the
        // registered holder.
        ResourceKey<Potion> key = ResourceKey.create(Registries.POTION, loc);
        // getHolder returns an Optional. When the potion is unknown the lambda never runs, so no
        // row is added and no id is used.
        BuiltInRegistries.POTION.getHolder(key).ifPresent(holder -> {
            ItemStack stack = PotionContents.createItemStack(Items.POTION, holder);
            // nextId can be incremented inside the lambda because it is a static field, not a
            // captured local.
            ITEMS.add(new ShopItem(nextId++, stack, price, category, desc, requiredTier, 0));
        });
    }

    /**
     * Linear scan in list order. While ids equal positions this finds the entry at index id, but
     * the scan does not rely on that.
     */
    public static ShopItem getItemById(int id) {
        for (ShopItem item : ITEMS) {
            if (item.id() == id) {
                return item;
            }
        }
        // Unknown ids, such as negative ones or ids past the last kept row, yield null, so callers
        // must check the result before use.
        return null;
    }

    /**
     * Keeps entries whose requiredTier is at most playerTier and whose category matches ignoring
     * case. A null category, or ALL in any case, matches every category; requiredReputation is not
     * looked at. For playerTier 1 and category food, the cooked beef (tier 0) and golden carrot
     * (tier 1) pass, while the golden apple (tier 2) is left out.
     */
    public static List<ShopItem> getAvailableItems(String category, int playerTier) {
        // Stream.toList keeps the ITEMS order and returns an unmodifiable list, so callers cannot
        // change the catalog through the result.
        return ITEMS.stream()
                .filter(item -> item.requiredTier() <= playerTier)
                .filter(item -> category == null || category.equalsIgnoreCase("ALL") || item.category().equalsIgnoreCase(category))
                .toList();
    }

    /**
     * Passes tier 5, the highest tier any row in this table uses, so every entry of the category
     * is returned whatever its tier. For example, all FOOD rows are returned, including every
     * enchanted golden apple row.
     */
    public static List<ShopItem> getByCategory(String category) {
        return getAvailableItems(category, 5);
    }
}
