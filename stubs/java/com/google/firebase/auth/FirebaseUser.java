// Stand-in for Firebase Auth (not served by any registry here): a signed-in user, of which there
// is never one (FirebaseAuth.getCurrentUser is null).
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();
}
