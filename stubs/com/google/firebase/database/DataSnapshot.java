// Stand-in for the Firebase Realtime Database client, which is not served here: a copy of one
// place in the in-process tree, taken when it was written.
package com.google.firebase.database;

import java.lang.reflect.Method;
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

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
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

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return FirebaseDatabase.copy(value);
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == Integer.class) {
                return n.intValue();
            } else if (type == Long.class) {
                return n.longValue();
            } else if (type == Double.class) {
                return n.doubleValue();
            } else if (type == String.class) {
                return String.valueOf(value);
            }
            return null;
        }
        if (value instanceof Map && type != String.class && type != Boolean.class
                && !Number.class.isAssignableFrom(type)) {
            try {
                Object bean = type.getConstructor().newInstance();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    String k = (String) e.getKey();
                    String setter = "set" + Character.toUpperCase(k.charAt(0)) + k.substring(1);
                    for (Method m : type.getMethods()) {
                        if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                            Object arg = convert(e.getValue(), boxed(m.getParameterTypes()[0]));
                            if (arg != null) {
                                m.invoke(bean, arg);
                            }
                            break;
                        }
                    }
                }
                return bean;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        }
        return type;
    }
}
