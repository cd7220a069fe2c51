package com.google.firebase.auth;

/** Stand-in for Firebase Authentication: one instance, and no sign-in service behind it. */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }
}
