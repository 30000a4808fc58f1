// Stand-in for Firebase Authentication's AuthResult, which is not served here: the address that
// signed in with an email link.
package com.google.firebase.auth;

public class AuthResult {

    private final String email;

    AuthResult(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
