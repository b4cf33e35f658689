/*
 * Stores the chosen location in a private preferences file under three keys. saveLocation writes
 * all three in one edit, so the ids and the name change together.
 */
package com.ralviza.cuacagempaid.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The location chosen in SettingActivity. An id that was never saved reads as -1.
 */
public final class LocationPrefs {
    private static final String PREFS = "location";
    private static final String PROVINSI_ID = "provinsi_id";
    private static final String SUB_PROVINSI_ID = "sub_provinsi_id";
    private static final String LOCATION_NAME = "location_name";

    private LocationPrefs() {
    }

    /**
     * Each call looks up the same named preferences file; Android caches that instance, so
     * repeated lookups are cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getProvinsiId(Context context) {
        return prefs(context).getInt(PROVINSI_ID, -1);
    }

    public static int getSubProvinsiId(Context context) {
        return prefs(context).getInt(SUB_PROVINSI_ID, -1);
    }

    public static String getLocationName(Context context) {
        return prefs(context).getString(LOCATION_NAME, "");
    }

    public static void saveLocation(Context context, int provinsiId, int subProvinsiId, String locationName) {
        // A single commit through apply updates the in-memory values at once and writes to disk in
        // the background.
        prefs(context).edit()
                .putInt(PROVINSI_ID, provinsiId)
                .putInt(SUB_PROVINSI_ID, subProvinsiId)
                .putString(LOCATION_NAME, locationName)
                .apply();
    }
}
