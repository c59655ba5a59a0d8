// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path in the
// in-memory tree. Writes apply at once and return an already successful Task from play-services-tasks.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime, pushCount;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** A child with a new key: 8 characters of the time in ms, then 12 of a counter, so keys sort in the order made. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis(), count;
        synchronized (DatabaseReference.class) {
            if (now <= lastPushTime) now = lastPushTime;
            lastPushTime = now;
            count = ++pushCount;
        }
        return child(encode(now, 8) + encode(count, 12));
    }

    public String getKey() {
        List<String> segments = FirebaseDatabase.segments(path);
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        database.write(path, Collections.singletonMap("", value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        database.write(path, update);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return database.url + "/" + path;
    }

    private static String encode(long value, int length) {
        char[] out = new char[length];
        for (int i = length - 1; i >= 0; i--, value >>>= 6) out[i] = PUSH_CHARS.charAt((int) (value & 63));
        return new String(out);
    }
}
