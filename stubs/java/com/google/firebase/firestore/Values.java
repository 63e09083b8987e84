// Stand-in for Firebase Firestore (not served by any registry here): how the in-memory store keeps and reads back values.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stored values are null, String, Boolean, Long (every whole number), Double, Map, List or any
 * other value object as given (such as a Date or a DocumentReference). An object of the app's own
 * classes is stored as the map of its public fields and getters.
 */
final class Values {
    private Values() {
    }

    /** The fields of a document written from a Map or from an object. */
    static Map<String, Object> toFields(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Provided data must not be null.");
        }
        Object stored = toStored(data);
        if (!(stored instanceof Map)) {
            throw new IllegalArgumentException("Invalid data, a document must be a Map or an object: " + data);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> fields = (Map<String, Object>) stored;
        return fields;
    }

    /** A fresh stored form of the value; nothing the caller holds is kept. */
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
        // Characters and enums are both stored through toString here. Firestore rejects a
        // Character and asks for a String instead, and it stores an enum by its constant's name(),
        // so an enum that overrides toString is stored differently from Firestore.
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key is turned into a string here. Firestore rejects a map whose keys are not
                // strings.
                map.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toStored(item));
            }
            return list;
        }
        if (value instanceof java.util.Date || value instanceof DocumentReference
                || value instanceof byte[]) {
            return value;
        }
        return beanToMap(value);
    }

    /** A copy a caller may change without touching the store. */
    static Object copy(Object value) {
        if (value instanceof Map || value instanceof List) {
            return toStored(value);
        }
        return value;
    }

    /** The value at a field name, where "a.b" is field b of map field a. */
    static Object getField(Map<String, Object> fields, String name) {
        Object current = fields;
        for (String part : name.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    static boolean hasField(Map<String, Object> fields, String name) {
        Object current = fields;
        for (String part : name.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) {
                return false;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return true;
    }

    /** Puts a value at a field name ("a.b" as in getField) into a map owned by the caller. */
    @SuppressWarnings("unchecked")
    static void putField(Map<String, Object> fields, String name, Object value) {
        String[] parts = name.split("\\.");
        Map<String, Object> current = fields;
        for (int i = 0; i < parts.length - 1; i++) {
            Object inner = current.get(parts[i]);
            Map<String, Object> copy = inner instanceof Map
                    ? new HashMap<>((Map<String, Object>) inner) : new HashMap<>();
            current.put(parts[i], copy);
            current = copy;
        }
        current.put(parts[parts.length - 1], value);
    }

    /** Firestore's order of values: null, booleans, numbers, dates, strings, then the rest. */
    static int compare(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        }
        if (a instanceof Number) {
            // Double.compare sorts NaN after every other number. Firestore sorts NaN before all
            // other numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof java.util.Date) {
            return ((java.util.Date) a).compareTo((java.util.Date) b);
        }
        // Every value of rank 5 falls through to toString order here: byte arrays, references,
        // lists and maps alike. Firestore gives each of those types its own place in the value
        // order and compares values within each type by their contents.
        return a == null ? 0 : a.toString().compareTo(b.toString());
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof java.util.Date) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        for (Method method : bean.getClass().getMethods()) {
            String name = method.getName();
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                    || method.getReturnType() == void.class || name.equals("getClass")) {
                continue;
            }
            String property = null;
            if (name.startsWith("get") && name.length() > 3) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                property = name.substring(2);
            }
            if (property != null) {
                map.put(decapitalize(property), toStored(invoke(method, bean)));
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    map.put(field.getName(), toStored(field.get(bean)));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return map;
    }

    /** Builds an object of the class (it needs a no-argument constructor) from a document's fields. */
    static <T> T toBean(Map<String, Object> fields, Class<T> type) {
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            String name = entry.getKey();
            Method setter = setter(type, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
            try {
                if (setter != null) {
                    Object value = convert(entry.getValue(), setter.getParameterTypes()[0], name);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(bean, value);
                    }
                } else {
                    Field field = type.getField(name);
                    Object value = convert(entry.getValue(), field.getType(), name);
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(bean, value);
                    }
                }
            } catch (NoSuchFieldException e) {
                // A field the class has no setter or public field for is left out.
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return bean;
    }

    private static Object convert(Object value, Class<?> type, String name) {
        if (value == null) {
            return null;
        }
        if ((type == long.class || type == Long.class) && value instanceof Number) {
            return ((Number) value).longValue();
        }
        if ((type == int.class || type == Integer.class) && value instanceof Number) {
            return ((Number) value).intValue();
        }
        if ((type == double.class || type == Double.class) && value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if ((type == float.class || type == Float.class) && value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (type == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (type.isInstance(value)) {
            return value;
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getSimpleName() + " (found in field '" + name + "')");
    }

    private static Method setter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Object invoke(Method method, Object bean) {
        try {
            return method.invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
