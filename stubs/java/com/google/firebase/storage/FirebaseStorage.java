// Stand-in for Firebase Storage (not served by any registry here). The app only ever takes the
// instance (a field of GetLiveStream, GetMeeting, JoinBroadcast and three adapters) and never
// uploads, downloads or deletes a file, so the stand-in holds nothing and needs no Context.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }
}
