// Stand-in for Language (host stand-in, not the real code): en_us.json lookups from the classpath, readable defaults for vanilla keys.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();
    private final Set<String> loadedNamespaces = new HashSet<>();

    public static Language getInstance() { return INSTANCE; }

    /**
     * Lookups load files lazily: each dot-separated part of the key is tried once as a namespace,
     * reading /assets/<part>/lang/en_us.json from the classpath. The game's Language loads its
     * table before any lookup.
     */
    public synchronized boolean has(String key) {
        loadFor(key);
        return entries.containsKey(key);
    }

    public synchronized String getOrDefault(String key, String fallback) {
        loadFor(key);
        return entries.getOrDefault(key, fallback);
    }

    public String getOrDefault(String key) {
        return getOrDefault(key, key);
    }

    public static String readable(String key) {
        String last = key.substring(key.lastIndexOf('.') + 1);
        if (last.isEmpty()) return key;
        StringBuilder sb = new StringBuilder();
        for (String w : last.split("_")) {
            if (w.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return sb.toString();
    }

    // Keys look like "item.<ns>.<path>" or "<something>.<ns>"; try every part as a namespace once.
    private void loadFor(String key) {
        for (String part : key.split("\\.")) {
            if (!part.isEmpty() && loadedNamespaces.add(part)) load(part);
        }
    }

    private void load(String namespace) {
        String path = "/assets/" + namespace + "/lang/en_us.json";
        try (InputStream in = Language.class.getResourceAsStream(path)) {
            if (in == null) return;
            JsonObject obj = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                if (e.getValue().isJsonPrimitive()) entries.putIfAbsent(e.getKey(), e.getValue().getAsString());
            }
        } catch (Exception e) {
            System.out.println("[Language] could not read " + path + ": " + e);
        }
    }
}
