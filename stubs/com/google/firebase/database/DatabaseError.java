// Stand-in for the Firebase Realtime Database client, which is not served here: an error with a
// message. The in-process tree never cancels a listener, so nothing makes one yet.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
