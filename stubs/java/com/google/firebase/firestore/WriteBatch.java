// Stand-in for Firebase Firestore (not served by any registry here): an in-memory store for the app process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Writes kept until commit, which applies all of them or, when an update finds no document, none. */
public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Object[]> writes = new ArrayList<>();   // {reference, fields or null for delete, isUpdate}

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference document, Object data) {
        writes.add(new Object[]{document, Values.toFields(data), false});
        return this;
    }

    public WriteBatch update(DocumentReference document, Map<String, Object> fields) {
        writes.add(new Object[]{document, fields, true});
        return this;
    }

    public WriteBatch delete(DocumentReference document) {
        writes.add(new Object[]{document, null, false});
        return this;
    }

    @SuppressWarnings("unchecked")
    public Task<Void> commit() {
        synchronized (firestore.documents) {
            TreeMap<String, Map<String, Object>> before = new TreeMap<>(firestore.documents);
            for (Object[] write : writes) {
                DocumentReference document = (DocumentReference) write[0];
                Map<String, Object> fields = (Map<String, Object>) write[1];
                if ((Boolean) write[2]) {
                    FirebaseFirestoreException missing = document.applyUpdate(fields);
                    if (missing != null) {
                        firestore.documents.clear();
                        firestore.documents.putAll(before);
                        return firestore.failed(missing);
                    }
                } else if (fields == null) {
                    firestore.documents.remove(document.path);
                } else {
                    firestore.documents.put(document.path, fields);
                }
            }
        }
        firestore.changed();
        return firestore.succeeded(null);
    }
}
