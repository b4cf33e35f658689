/*
 * Builds a market search link from the PUBLISHER constant and starts it as a view intent from the
 * given activity.
 */
package com.ralviza.cuacagempaid.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store's list of this publisher's apps.
 */
public final class MoreAppsLauncher {
    public static final String PUBLISHER = "Ralviza";

    private MoreAppsLauncher() {
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + PUBLISHER));
        activity.startActivity(intent);
    }
}
