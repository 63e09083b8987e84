// Stand-in for Firebase Realtime Database (not served by any registry here): an in-memory tree for the app process.
package com.google.firebase.database;

/** Never made: the in-memory tree raises no errors (see ValueEventListener.onCancelled). */
public class DatabaseError {
    private DatabaseError() {
    }
}
