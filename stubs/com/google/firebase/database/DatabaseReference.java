package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Part of the local replacement for the Firebase Realtime Database: a path in its document. */
public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** Reads the document now; the listener is answered later on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final String file = System.getProperty("firebase.database.file");
        Runnable answer;
        try {
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            final DataSnapshot snapshot = new DataSnapshot(new JSONObject(json)).child(path);
            answer = () -> listener.onDataChange(snapshot);
        } catch (IOException | JSONException e) {
            // A missing or malformed file gives onCancelled; Firebase calls onCancelled only when
            // the server refuses the read, such as under its security rules.
            answer = () -> listener.onCancelled(new DatabaseError());
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
