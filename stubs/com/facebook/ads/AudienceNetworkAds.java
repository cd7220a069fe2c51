package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's SDK entry point: there is no ad service to set up. */
public class AudienceNetworkAds {
    /**
     * Does nothing here; Audience Network sets up its SDK in this call.
     */
    public static void initialize(Context context) {
    }
}
