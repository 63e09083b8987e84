// Stand-in for Firebase Realtime Database (not served by any registry here): an in-memory tree for the app process.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

/** See DatabaseReference.onDisconnect: the writes are accepted and never carried out. */
public class OnDisconnect {
    private final FirebaseDatabase database;

    OnDisconnect(FirebaseDatabase database) {
        this.database = database;
    }

    public Task<Void> setValue(Object value) {
        return database.done();
    }

    public Task<Void> removeValue() {
        return database.done();
    }
}
