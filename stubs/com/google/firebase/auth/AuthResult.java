// Stand-in for Firebase Authentication's AuthResult: what a successful sign-in hands back. The app
// reads nothing from it.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
