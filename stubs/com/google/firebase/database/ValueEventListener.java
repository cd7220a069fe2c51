package com.google.firebase.database;

/** Part of the local replacement for the Firebase Realtime Database: answers a read. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
