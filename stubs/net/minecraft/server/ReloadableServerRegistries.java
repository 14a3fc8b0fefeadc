// Stand-in for net.minecraft.server.ReloadableServerRegistries (host stand-in, not the real code): loot tables read from data/<ns>/loot_table/<path>.json on the classpath.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        private final Map<ResourceLocation, LootTable> cache = new HashMap<>();

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            // Each table is read lazily from the classpath on first request and then cached for
            // good, whereas Minecraft loads every loot table from data packs when resources
            // reload.
            return cache.computeIfAbsent(key.location(), Holder::load);
        }

        private static LootTable load(ResourceLocation id) {
            String path = "data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json";
            try (InputStream in = ReloadableServerRegistries.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) return LootTable.EMPTY;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                return LootTable.fromJson(json);
            } catch (Exception e) {
                System.out.println("[console] Couldn't parse loot table " + id + ": " + e.getMessage());
                return LootTable.EMPTY;
            }
        }
    }
}
