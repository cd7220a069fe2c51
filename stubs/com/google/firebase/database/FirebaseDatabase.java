package com.google.firebase.database;

/**
 * Local replacement for the Firebase Realtime Database: the data is the JSON document in the file
 * that the system property "firebase.database.file" names.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
