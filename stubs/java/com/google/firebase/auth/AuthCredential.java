// Stand-in for Firebase Auth (not served by any registry here): the credential handed to
// FirebaseAuth.signInWithCredential, which never signs in.
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
