// Stand-in for Firebase Auth (not served by any registry here): the result type of
// FirebaseAuth.signInWithCredential, whose Task always fails, so none is ever made.
package com.google.firebase.auth;

public interface AuthResult {
}
