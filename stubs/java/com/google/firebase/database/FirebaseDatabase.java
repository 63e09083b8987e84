// Stand-in for Firebase Realtime Database (not served by any registry here): an in-memory tree for the app process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One tree per process. A node is a TreeMap of its children (never changed in place: a write
 * builds new maps along its path), a leaf is a String, Long, Double or Boolean, and there are no
 * empty nodes. Writes apply at once; their Tasks complete, and listeners hear of them, on the main
 * thread. Removing the root (getReference().removeValue()) empties the whole tree.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private Object root;
    final List<DatabaseReference.Registration> registrations = new CopyOnWriteArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** For tests: empties the tree and drops its listeners (removing the root keeps the listeners). */
    public static synchronized void resetForTests() {
        FirebaseDatabase database = getInstance();
        for (DatabaseReference.Registration registration : database.registrations) {
            registration.remove();
        }
        synchronized (database) {
            database.root = null;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- used by the other classes of this package ----

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    Task<Void> done() {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        post(() -> source.setResult(null));
        return source.getTask();
    }

    synchronized Object read(String[] path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Stores an already converted value (null removes) and tells every listener to look again. */
    void write(String[] path, Object value) {
        synchronized (this) {
            root = put(root, path, 0, value);
        }
        for (DatabaseReference.Registration registration : registrations) {
            post(registration::deliver);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] path, int depth, Object value) {
        if (depth == path.length) {
            return value;
        }
        TreeMap<String, Object> children = node instanceof Map
                ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = put(children.get(path[depth]), path, depth + 1, value);
        if (child == null) {
            children.remove(path[depth]);
        } else {
            children.put(path[depth], child);
        }
        return children.isEmpty() ? null : children;
    }
}
