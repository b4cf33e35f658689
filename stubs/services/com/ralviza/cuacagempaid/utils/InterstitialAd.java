/*
 * Stand-in for the ad service's full-screen (interstitial) ad. No ad network is reached: loading
 * succeeds at once, showing writes a log line, and an ad once shown is used up, as a real one is.
 */
package com.ralviza.cuacagempaid.utils;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    public static final String TAG = "InterstitialAd";
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(TAG, "show " + adUnitId);
        loaded = false;
    }
}
