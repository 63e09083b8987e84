// Stand-in for Firebase Auth (not served by any registry here): makes the credential of a
// Google account, for FirebaseAuth.signInWithCredential, which never signs in.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
