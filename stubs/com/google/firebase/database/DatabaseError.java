package com.google.firebase.database;

/** Part of the local replacement for the Firebase Realtime Database: a read that failed. */
public class DatabaseError {
}
