// Stand-in for Firebase Firestore (not served by any registry here): an in-memory store for the app process.
package com.google.firebase.firestore;

import java.util.Map;

/** A document as it was when read; fields is null when there was no such document. */
public class DocumentSnapshot {
    final DocumentReference reference;
    final Map<String, Object> fields;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> fields) {
        this.reference = reference;
        this.fields = fields;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return fields != null;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return fields == null ? null : (Map<String, Object>) Values.copy(fields);
    }

    /** The field's value ("a.b" is field b of map field a), or null. */
    public Object get(String field) {
        return fields == null ? null : Values.copy(Values.getField(fields, field));
    }

    /** Throws when the field holds something other than a string, as Firestore does. */
    public String getString(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }

    /** Throws when the field holds something other than a number, as Firestore does. */
    public Long getLong(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return value == null ? null : ((Number) value).longValue();
    }

    /** The fields put into a new object through its setters or public fields; null when there is no document. */
    public <T> T toObject(Class<T> valueType) {
        return fields == null ? null : Values.toBean(fields, valueType);
    }
}
