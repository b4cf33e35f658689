/*
 * Stand-in for the analytics service: nothing is sent anywhere; each call writes a log line.
 */
package com.ralviza.cuacagempaid.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class AnalyticsTracker {
    public static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static void initAnalytics(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void trackScreen(Activity activity) {
        Log.i(TAG, "screen " + activity.getClass().getSimpleName());
    }
}
