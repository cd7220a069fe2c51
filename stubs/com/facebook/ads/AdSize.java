package com.facebook.ads;

/** Stand-in for Audience Network's banner sizes, by height in dp. */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
