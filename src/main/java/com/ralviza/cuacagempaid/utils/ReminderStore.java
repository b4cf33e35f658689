/*
 * Keeps the widget state in its own private preferences file. This holds the forecast as a Gson
 * JSON string, its save time in milliseconds, and one string set of widget ids per size key. Id
 * sets are copied into a fresh HashSet, changed and written back whole, so add and remove are each
 * a read-modify-write of one key.
 */
package com.ralviza.cuacagempaid.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralviza.cuacagempaid.entity.RamalanCuaca;

import java.util.HashSet;
import java.util.Set;

/**
 * What the home-screen widgets draw: the forecast for the current slot, when it was saved, and
 * the ids of the placed widgets of each size.
 */
public final class ReminderStore {
    /**
     * These three keys are also the kind argument that the widget classes pass to addWidgetIds and
     * removeWidgetIds.
     */
    public static final String LARGE_WIDGETS = "large_widgets";
    public static final String MINI_WIDGETS = "mini_widgets";
    public static final String MICRO_WIDGETS = "micro_widgets";
    private static final String PREFS = "reminder";
    private static final String FORECAST = "forecast";
    private static final String TIME = "time";

    private ReminderStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveForecast(Context context, RamalanCuaca forecast) {
        prefs(context).edit().putString(FORECAST, new Gson().toJson(forecast)).apply();
    }

    /** The saved forecast, or null when none was saved yet. */
    public static RamalanCuaca getForecast(Context context) {
        // Gson's fromJson returns null for a null string, and that is how the never-saved case
        // yields null here.
        return new Gson().fromJson(prefs(context).getString(FORECAST, null), RamalanCuaca.class);
    }

    public static void saveTime(Context context, long timeMillis) {
        prefs(context).edit().putLong(TIME, timeMillis).apply();
    }

    public static long getTime(Context context) {
        // This is 0 while no time has been saved.
        return prefs(context).getLong(TIME, 0);
    }

    public static Set<String> getLargeWidgetIds(Context context) {
        return getWidgetIds(context, LARGE_WIDGETS);
    }

    public static Set<String> getMiniWidgetIds(Context context) {
        return getWidgetIds(context, MINI_WIDGETS);
    }

    public static Set<String> getMicroWidgetIds(Context context) {
        return getWidgetIds(context, MICRO_WIDGETS);
    }

    private static Set<String> getWidgetIds(Context context, String kind) {
        // The set that getStringSet returns must not be modified, so it is copied, and callers
        // change only the copy before writing it back.
        return new HashSet<>(prefs(context).getStringSet(kind, new HashSet<String>()));
    }

    public static void addWidgetIds(Context context, String kind, int[] widgetIds) {
        Set<String> ids = getWidgetIds(context, kind);
        for (int id : widgetIds) {
            // Ids are stored as decimal strings because preferences hold only string sets; adding
            // an id that is already present leaves the set unchanged.
            ids.add(String.valueOf(id));
        }
        prefs(context).edit().putStringSet(kind, ids).apply();
    }

    public static void removeWidgetIds(Context context, String kind, int[] widgetIds) {
        Set<String> ids = getWidgetIds(context, kind);
        for (int id : widgetIds) {
            // Removing an id that was never stored is a no-op, and the set is rewritten either
            // way.
            ids.remove(String.valueOf(id));
        }
        prefs(context).edit().putStringSet(kind, ids).apply();
    }
}
