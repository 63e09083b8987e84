// Stand-in for Firebase Firestore (not served by any registry here): an in-memory store for the app process.
package com.google.firebase.firestore;

/** value is null only when error is not; the in-memory store never reports an error. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
