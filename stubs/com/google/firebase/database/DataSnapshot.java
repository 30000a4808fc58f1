// Stand-in for the Firebase Realtime Database client, which is not served here: a copy of one
// place in the in-process tree, taken when it was written.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    /** null, a leaf value, or a node map; never changed after construction. */
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    /** The value when it is of that type, else null. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.isInstance(value) ? valueType.cast(FirebaseDatabase.copy(value)) : null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    public DataSnapshot child(String path) {
        String normalised = FirebaseDatabase.normalise(path);
        Object node = value;
        for (String part : FirebaseDatabase.split(normalised)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return new DataSnapshot(normalised.isEmpty() ? key : FirebaseDatabase.keyOf(normalised), node);
    }
}
