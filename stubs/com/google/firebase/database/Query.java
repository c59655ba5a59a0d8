// Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): a location plus an order,
// an equalTo filter and a first/last limit, applied to the in-memory tree when a listener is served.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private String orderChild;
    private boolean filtered;
    private String equalValue;
    private int limitFirst, limitLast;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = String.join("/", FirebaseDatabase.segments(path));
    }

    /**
     * A second orderByChild here replaces the first; Firebase throws when orderBy calls are
     * combined.
     */
    public Query orderByChild(String child) {
        Query q = copy();
        q.orderChild = child;
        return q;
    }

    public Query equalTo(String value) {
        Query q = copy();
        q.filtered = true;
        q.equalValue = value;
        return q;
    }

    /**
     * A limit of 0 or less means no limit here, and both limits may be set together; Firebase
     * throws IllegalArgumentException for a limit below 1 or for a second limit on the same query.
     */
    public Query limitToFirst(int limit) {
        Query q = copy();
        q.limitFirst = limit;
        return q;
    }

    public Query limitToLast(int limit) {
        Query q = copy();
        q.limitLast = limit;
        return q;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    /** The children of node that this query selects, in its order (by key when no child is named). */
    Object view(Object node) {
        if (orderChild == null && !filtered && limitFirst == 0 && limitLast == 0) return node;
        if (!(node instanceof Map)) return null;
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            @SuppressWarnings("unchecked") Map.Entry<String, Object> child = (Map.Entry<String, Object>) e;
            if (!filtered || Objects.equals(orderValue(child.getValue()), equalValue)) children.add(child);
        }
        Comparator<Map.Entry<String, Object>> byKey = (a, b) -> FirebaseDatabase.KEY_ORDER.compare(a.getKey(), b.getKey());
        children.sort(orderChild == null ? byKey : Comparator.<Map.Entry<String, Object>>comparingInt(e -> rank(orderValue(e.getValue())))
                .thenComparing((a, b) -> compareSameRank(orderValue(a.getValue()), orderValue(b.getValue()))).thenComparing(byKey));
        int from = 0, to = children.size();
        if (limitFirst > 0) to = Math.min(to, limitFirst);
        if (limitLast > 0) from = Math.max(0, to - limitLast);
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children.subList(from, to)) out.put(e.getKey(), e.getValue());
        return out.isEmpty() ? null : out;
    }

    private Object orderValue(Object child) {
        if (orderChild == null) return child;
        return child instanceof Map ? ((Map<?, ?>) child).get(orderChild) : null;
    }

    /** Firebase's order of values: null, false, true, numbers, strings, objects. */
    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        return v instanceof String ? 3 : 4;
    }

    private static int compareSameRank(Object a, Object b) {
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private Query copy() {
        Query q = new Query(database, path);
        q.orderChild = orderChild;
        q.filtered = filtered;
        q.equalValue = equalValue;
        q.limitFirst = limitFirst;
        q.limitLast = limitLast;
        return q;
    }
}
