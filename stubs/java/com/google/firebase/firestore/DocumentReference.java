// Stand-in for Firebase Firestore (not served by any registry here): an in-memory store for the app process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return Paths.lastSegment(path);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, Paths.collection(path + "/" + collectionPath));
    }

    /** Replaces the whole document (a Map, or an object read through its getters and public fields). */
    public Task<Void> set(Object data) {
        write(Values.toFields(data));
        return firestore.succeeded(null);
    }

    public Task<Void> update(String field, Object value) {
        return update(Collections.singletonMap(field, value));
    }

    /** Changes the given fields ("a.b" names a nested field); fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> fields) {
        FirebaseFirestoreException missing = applyUpdate(fields);
        if (missing != null) {
            return firestore.failed(missing);
        }
        firestore.changed();
        return firestore.succeeded(null);
    }

    public Task<Void> delete() {
        synchronized (firestore.documents) {
            firestore.documents.remove(path);
        }
        firestore.changed();
        return firestore.succeeded(null);
    }

    public Task<DocumentSnapshot> get() {
        return firestore.succeeded(new DocumentSnapshot(this, firestore.read(path)));
    }

    void write(Map<String, Object> fields) {
        synchronized (firestore.documents) {
            firestore.documents.put(path, fields);
        }
        firestore.changed();
    }

    /** Writes the update without notifying; returns the failure when there is no such document. */
    FirebaseFirestoreException applyUpdate(Map<String, Object> fields) {
        synchronized (firestore.documents) {
            Map<String, Object> current = firestore.documents.get(path);
            if (current == null) {
                return new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            Map<String, Object> updated = new HashMap<>(current);
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                Values.putField(updated, entry.getKey(), Values.toStored(entry.getValue()));
            }
            firestore.documents.put(path, updated);
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && ((DocumentReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
