package com.google.firebase.database;

/** Part of the local replacement for the Firebase Realtime Database: why a read failed. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
