// Stand-in for Firebase Firestore (not served by any registry here): an in-memory store for the app process.
package com.google.firebase.firestore;

import java.util.Collections;

/** Reads see the store as it is; writes are kept in a batch that runTransaction commits. */
public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final WriteBatch writes;

    Transaction(FirebaseFirestore firestore) {
        this.writes = new WriteBatch(firestore);
    }

    public DocumentSnapshot get(DocumentReference document) {
        return new DocumentSnapshot(document, document.firestore.read(document.path));
    }

    public Transaction update(DocumentReference document, String field, Object value) {
        writes.update(document, Collections.singletonMap(field, value));
        return this;
    }
}
