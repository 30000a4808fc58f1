// Stand-in for the Firebase Realtime Database client, which is not served here: what a listener
// on a path of the in-process tree is told.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
