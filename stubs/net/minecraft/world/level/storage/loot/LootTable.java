// Stand-in for net.minecraft.world.level.storage.loot.LootTable (host stand-in, not the real code): pools of weighted item entries read from JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Rolls pools straight from loot JSON rather than from Minecraft's decoded tables, and only item
 * entries, set_count and random_chance take effect.
 */
public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    private final List<JsonObject> pools;

    private LootTable(List<JsonObject> pools) {
        this.pools = pools;
    }

    /** Host-internal: a table from its JSON (pools; item/empty entries with weight; set_count; random_chance). */
    public static LootTable fromJson(JsonObject json) {
        List<JsonObject> pools = new ArrayList<>();
        if (json.has("pools")) {
            for (JsonElement e : json.getAsJsonArray("pools")) pools.add(e.getAsJsonObject());
        }
        return new LootTable(pools);
    }

    /**
     * Stacks come back as made; Minecraft's getRandomItems also splits any stack over its item's
     * maximum size.
     */
    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
        RandomSource random = params.getLevel().random;
        for (JsonObject pool : pools) {
            if (!conditionsPass(pool, random)) continue;
            int rolls = number(pool.get("rolls"), random, 1);
            float bonus = pool.has("bonus_rolls") ? (float) numberD(pool.get("bonus_rolls"), random, 0) : 0.0F;
            rolls += (int) Math.floor(bonus * params.getLuck());
            JsonArray entries = pool.has("entries") ? pool.getAsJsonArray("entries") : new JsonArray();
            for (int r = 0; r < rolls; r++) {
                List<JsonObject> candidates = new ArrayList<>();
                int total = 0;
                for (JsonElement el : entries) {
                    JsonObject entry = el.getAsJsonObject();
                    if (!conditionsPass(entry, random)) continue;
                    candidates.add(entry);
                    total += weight(entry, params.getLuck());
                }
                if (total <= 0) continue;
                int pick = random.nextInt(total);
                for (JsonObject entry : candidates) {
                    pick -= weight(entry, params.getLuck());
                    if (pick < 0) {
                        ItemStack stack = createStack(entry, random);
                        if (!stack.isEmpty()) out.add(stack);
                        break;
                    }
                }
            }
        }
        return out;
    }

    private static int weight(JsonObject entry, float luck) {
        int w = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
        int q = entry.has("quality") ? entry.get("quality").getAsInt() : 0;
        return Math.max(0, (int) Math.floor(w + q * luck));
    }

    private static ItemStack createStack(JsonObject entry, RandomSource random) {
        String type = entry.has("type") ? entry.get("type").getAsString() : "minecraft:item";
        // Tag, nested-table and composite entries, which Minecraft expands, give nothing here,
        // though they still count their weight in the pick.
        if (!type.endsWith("item") || !entry.has("name")) return ItemStack.EMPTY;
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString()));
        if (item == null || item == Items.AIR) return ItemStack.EMPTY;
        ItemStack stack = new ItemStack(item);
        if (entry.has("functions")) {
            for (JsonElement f : entry.getAsJsonArray("functions")) {
                JsonObject fn = f.getAsJsonObject();
                String name = fn.has("function") ? fn.get("function").getAsString() : "";
                if (!conditionsPass(fn, random)) continue;
                // Every other function is skipped here, where Minecraft would apply it.
                if (name.endsWith("set_count")) {
                    int count = number(fn.get("count"), random, 1);
                    boolean add = fn.has("add") && fn.get("add").getAsBoolean();
                    stack.setCount(add ? stack.getCount() + count : count);
                }
            }
        }
        return stack;
    }

    private static boolean conditionsPass(JsonObject obj, RandomSource random) {
        if (!obj.has("conditions")) return true;
        for (JsonElement c : obj.getAsJsonArray("conditions")) {
            JsonObject cond = c.getAsJsonObject();
            String name = cond.has("condition") ? cond.get("condition").getAsString() : "";
            // Any other condition passes here, where Minecraft would test it.
            if (name.endsWith("random_chance") && cond.has("chance")) {
                if (random.nextFloat() >= (float) numberD(cond.get("chance"), random, 1)) return false;
            }
        }
        return true;
    }

    private static int number(JsonElement el, RandomSource random, int fallback) {
        return (int) Math.round(numberD(el, random, fallback));
    }

    private static double numberD(JsonElement el, RandomSource random, double fallback) {
        if (el == null || el.isJsonNull()) return fallback;
        if (el.isJsonPrimitive()) return el.getAsDouble();
        JsonObject o = el.getAsJsonObject();
        String type = o.has("type") ? o.get("type").getAsString() : "minecraft:uniform";
        if (type.endsWith("constant")) return o.get("value").getAsDouble();
        if (type.endsWith("binomial")) {
            int n = (int) numberD(o.get("n"), random, 0);
            double p = numberD(o.get("p"), random, 0);
            int k = 0;
            for (int i = 0; i < n; i++) if (random.nextDouble() < p) k++;
            return k;
        }
        double min = numberD(o.get("min"), random, 0);
        double max = numberD(o.get("max"), random, min);
        if (Math.floor(min) == min && Math.floor(max) == max) {
            return min + random.nextInt((int) (max - min) + 1);
        }
        return min + random.nextDouble() * (max - min);
    }
}
