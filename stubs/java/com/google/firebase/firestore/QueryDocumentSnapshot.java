// Stand-in for Firebase Firestore (not served by any registry here): an in-memory store for the app process.
package com.google.firebase.firestore;

import java.util.Map;

/** A document of a query result; it always exists. */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> fields) {
        super(reference, fields);
    }
}
