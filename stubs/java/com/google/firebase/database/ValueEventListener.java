// Stand-in for Firebase Realtime Database (not served by any registry here): an in-memory tree for the app process.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    /** Never called: the in-memory tree has no permissions to deny and no connection to lose. */
    void onCancelled(DatabaseError error);
}
