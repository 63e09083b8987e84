// Stand-in for Firebase Realtime Database (not served by any registry here): an in-memory tree for the app process.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class DatabaseReference {
    final FirebaseDatabase database;
    final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /** A path below this one; slashes separate levels. */
    public DatabaseReference child(String pathString) {
        List<String> keys = new ArrayList<>(Arrays.asList(path));
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return new DatabaseReference(database, keys.toArray(new String[0]));
    }

    /** The last key of the path; null for the root. */
    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /**
     * Stores a String, number, Boolean, Map, List (kept as children "0", "1", ...) or an object
     * (kept as its public fields and getters); null removes.
     */
    public Task<Void> setValue(Object value) {
        database.write(path, toStored(value));
        return database.done();
    }

    public Task<Void> removeValue() {
        database.write(path, null);
        return database.done();
    }

    /** The listener hears the current value at once (posted), then each new value. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        register(listener, false);
        return listener;
    }

    /** The listener hears the current value once (posted). */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        register(listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        for (Registration registration : database.registrations) {
            if (registration.listener == listener && Arrays.equals(registration.path(), path)) {
                registration.remove();
            }
        }
    }

    /**
     * Writes meant for when this client goes away. The tree lives and dies with the app process,
     * which is the only client, so they are accepted and never carried out.
     */
    public OnDisconnect onDisconnect() {
        return new OnDisconnect(database);
    }

    private void register(ValueEventListener listener, boolean once) {
        Registration registration = new Registration(listener, once);
        database.registrations.add(registration);
        database.post(registration::deliver);
    }

    @SuppressWarnings("unchecked")
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        TreeMap<String, Object> children = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                children.put(String.valueOf(index++), toStored(item));
            }
        } else {
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (name.startsWith("get") && name.length() > 3 && !name.equals("getClass")
                        && method.getParameterTypes().length == 0
                        && !Modifier.isStatic(method.getModifiers())) {
                    children.put(Character.toLowerCase(name.charAt(3)) + name.substring(4),
                            toStored(invoke(method, value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        children.put(field.getName(), toStored(field.get(value)));
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        children.values().removeIf(Objects::isNull);
        return children.isEmpty() ? null : children;
    }

    private static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** One listener at this path: it remembers the value it last reported. */
    class Registration {
        final ValueEventListener listener;
        private final boolean once;
        private Object last;
        private boolean reported;
        private volatile boolean active = true;

        Registration(ValueEventListener listener, boolean once) {
            this.listener = listener;
            this.once = once;
        }

        String[] path() {
            return path;
        }

        /** Runs on the main thread. */
        void deliver() {
            if (!active) {
                return;
            }
            Object now = database.read(path);
            if (reported && Objects.equals(now, last)) {
                return;
            }
            reported = true;
            last = now;
            if (once) {
                remove();
            }
            listener.onDataChange(new DataSnapshot(getKey(), now));
        }

        void remove() {
            active = false;
            database.registrations.remove(this);
        }
    }
}
