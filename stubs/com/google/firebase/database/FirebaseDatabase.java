// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase), which no
// registry here serves: one in-memory tree of values per database URL, no network. Values are kept as
// nested key-sorted maps of String, Long, Double and Boolean leaves; a write copies the maps along its
// path, so a snapshot already handed out never changes. Listener callbacks are posted to the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();
    static final Gson GSON = new Gson();
    private static final Object NOTHING_SENT = new Object();
    /** Keys that are 32-bit integers come first, in numeric order; the others follow as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    final String url;
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(String url) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        return instances.computeIfAbsent(url, FirebaseDatabase::new);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** For tests: forgets every database, its data and its listeners. */
    public static synchronized void resetForTests() {
        instances.clear();
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : segments(path)) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    /** Writes each value (a POJO, map, list or leaf; null removes) under base/key, then raises events once. */
    synchronized void write(String base, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            List<String> path = segments(base + "/" + e.getKey());
            root = with(root, path, 0, toTree(GSON.toJsonTree(e.getValue())));
        }
        for (Registration r : new ArrayList<>(registrations)) {
            if (!r.once && (within(base, r.query.path) || within(r.query.path, base))) schedule(r);
        }
    }

    synchronized void register(Query query, ValueEventListener listener, boolean once) {
        Registration r = new Registration(query, listener, once);
        registrations.add(r);
        schedule(r);
    }

    /** As the real one: a listener is removed from every query on that same location. */
    synchronized void unregister(String path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.path.equals(path));
    }

    private void schedule(Registration r) {
        Object data = r.query.view(read(r.query.path));
        if (!r.once && r.lastSent != NOTHING_SENT && Objects.equals(data, r.lastSent)) return;
        r.lastSent = data;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!registrations.contains(r)) return;
                if (r.once) registrations.remove(r);
            }
            r.listener.onDataChange(new DataSnapshot(new DatabaseReference(this, r.query.path), data));
        });
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        Object lastSent = NOTHING_SENT;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put((String) e.getKey(), e.getValue());
        Object child = with(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i)); else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    /** A POJO is stored as Gson maps it (its fields); numbers become Long or Double, lists become maps keyed "0", "1"... */
    private static Object toTree(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) putChild(map, String.valueOf(i), toTree(array.get(i)));
        } else {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) putChild(map, c.getKey(), toTree(c.getValue()));
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        if (value != null) map.put(key, value);
    }

    static JsonElement toJson(Object node) {
        if (node instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) o.add((String) e.getKey(), toJson(e.getValue()));
            return o;
        }
        if (node instanceof Boolean) return new JsonPrimitive((Boolean) node);
        if (node instanceof Number) return new JsonPrimitive((Number) node);
        return new JsonPrimitive((String) node);
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** True when path lies at or below base. */
    private static boolean within(String path, String base) {
        return base.isEmpty() || path.equals(base) || path.startsWith(base + "/");
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
