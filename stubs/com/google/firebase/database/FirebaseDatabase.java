// Stand-in for the Firebase Realtime Database client, which is not served here: an in-process
// tree shared by everything in one process. Writes change the tree at once; listeners are told
// on the main thread. Nothing leaves the process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** The whole tree: null, a leaf value, or a LinkedHashMap node. Guarded by this. */
    private Object root;
    /** Listeners by normalised path. Guarded by this. */
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<String, List<ValueEventListener>>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalise(path));
    }

    void write(String path, Object value) {
        Object stored = toStored(value);
        List<ValueEventListener> told = new ArrayList<ValueEventListener>();
        List<DataSnapshot> snapshots = new ArrayList<DataSnapshot>();
        synchronized (this) {
            root = put(root, split(path), 0, stored);
            for (Map.Entry<String, List<ValueEventListener>> e : listeners.entrySet()) {
                String at = e.getKey();
                // Every listener at, above or below the written path is told, even if its value
                // did not change, unlike Firebase, which fires value events only on a change.
                if (at.equals(path) || at.isEmpty() || path.isEmpty()
                        || at.startsWith(path + "/") || path.startsWith(at + "/")) {
                    for (ValueEventListener listener : e.getValue()) {
                        told.add(listener);
                        snapshots.add(snapshot(at));
                    }
                }
            }
        }
        for (int i = 0; i < told.size(); i++) {
            deliver(told.get(i), snapshots.get(i));
        }
    }

    void addListener(String path, ValueEventListener listener) {
        DataSnapshot current;
        synchronized (this) {
            List<ValueEventListener> list = listeners.get(path);
            if (list == null) {
                list = new ArrayList<ValueEventListener>();
                listeners.put(path, list);
            }
            list.add(listener);
            current = snapshot(path);
        }
        deliver(listener, current);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** A deep copy of what is at the path now. Called holding the lock. */
    private DataSnapshot snapshot(String path) {
        Object node = root;
        for (String part : split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return new DataSnapshot(keyOf(path), copy(node));
    }

    private static void deliver(final ValueEventListener listener, final DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** Sets value below node at parts[i..] and returns the node that takes its place. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] parts, int i, Object value) {
        if (i == parts.length) {
            return value;
        }
        if (!(node instanceof Map)) {
            if (value == null) {
                return node;
            }
            node = new LinkedHashMap<String, Object>();
        }
        Map<String, Object> map = (Map<String, Object>) node;
        Object child = put(map.get(parts[i]), parts, i + 1, value);
        if (child == null) {
            map.remove(parts[i]);
        } else {
            map.put(parts[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * Keys are not checked here, while Firebase throws on paths containing ".", "#", "$", "[" or
     * "]".
     */
    static String normalise(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append('/');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    static String[] split(String normalised) {
        return normalised.isEmpty() ? new String[0] : normalised.split("/");
    }

    /** The last part of a normalised path; null for the root. */
    static String keyOf(String normalised) {
        return normalised.isEmpty() ? null : normalised.substring(normalised.lastIndexOf('/') + 1);
    }

    /** Copies nodes; leaves are immutable and shared. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<String, Object>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            copy.put((String) e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    /** Turns what the app writes into the tree's form; null for nothing (an empty node too). */
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        Map<String, Object> node = new LinkedHashMap<String, Object>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putChild(node, String.valueOf(e.getKey()), e.getValue());
            }
        } else {
            // Only public getters and is-methods are read, not public fields as in Firebase. A
            // Double or a List also reaches this branch. It is stored as a node built from its
            // boolean is-methods, such as isNaN or isEmpty, rather than as the number or list that
            // Firebase keeps.
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                String key;
                if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                        || m.getDeclaringClass() == Object.class) {
                    continue;
                } else if (name.startsWith("get") && name.length() > 3) {
                    key = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                    key = name.substring(2);
                } else {
                    continue;
                }
                try {
                    putChild(node, Character.toLowerCase(key.charAt(0)) + key.substring(1), m.invoke(value));
                } catch (Exception e) {
                    throw new RuntimeException("Could not read " + name + " of " + value.getClass().getName(), e);
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(Map<String, Object> node, String key, Object value) {
        Object stored = toStored(value);
        if (stored != null) {
            node.put(key, stored);
        }
    }
}
