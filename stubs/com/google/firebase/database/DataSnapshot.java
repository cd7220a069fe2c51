package com.google.firebase.database;

import org.json.JSONObject;

/** Part of the local replacement for the Firebase Realtime Database: one node of its document. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
            }
        }
        return new DataSnapshot(node);
    }

    /** The stored value, or null where there is none. */
    public Object getValue() {
        // A nested node comes back as a JSONObject, where Firebase gives a Map.
        return value;
    }
}
