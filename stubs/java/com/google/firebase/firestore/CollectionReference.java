// Stand-in for Firebase Firestore (not served by any registry here): an in-memory store for the app process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

/** A collection is also the query for all of its documents. */
public class CollectionReference extends Query {
    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return Paths.lastSegment(collectionPath);
    }

    public String getPath() {
        return collectionPath;
    }

    /** A new document with a random 20-character id. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return document(id.toString());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, Paths.document(collectionPath + "/" + documentPath));
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        reference.write(Values.toFields(data));
        return firestore.succeeded(reference);
    }
}
