/*
 * Robolectric tests of the main screen against a local HTTP server from TestSupport. They cover
 * the forecast pages and summary, error handling, menu navigation, the ad and tracker hooks, and
 * the choice of forecast time slot. Tests that need a forecast save a location first, because
 * without one the screen only asks for it. Asynchronous results are waited for with
 * TestSupport.await on a condition.
 */
package com.ralviza.cuacagempaid;

import static com.ralviza.cuacagempaid.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.ralviza.cuacagempaid.ui.AboutActivity;
import com.ralviza.cuacagempaid.ui.SettingActivity;
import com.ralviza.cuacagempaid.utils.AnalyticsTracker;
import com.ralviza.cuacagempaid.utils.InterstitialAd;
import com.ralviza.cuacagempaid.utils.LocationPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.TimeZone;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    /**
     * Tests that start several servers reassign this field, so only the last one is stopped here.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Saves the given province with the Bandung sub-province, then creates, starts and resumes the
     * activity, which reads that location at once.
     */
    private MainActivity loadForecast(int provinsiId) {
        LocationPrefs.saveLocation(context, provinsiId, TestSupport.BANDUNG, "Bandung");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Joins the four summary views with "|" to match the expected strings below.
     */
    private static String summary(MainActivity activity) {
        return activity.suhuMinMaxText.getText() + "|" + activity.arahAnginText.getText() + "|"
                + activity.kecepatanText.getText() + "|" + activity.curahHujanText.getText();
    }

    @Test
    public void withoutLocationAsksForItFirst() {
        // No location has been saved in this fresh environment, so the screen toasts a prompt and
        // starts SettingActivity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Pilih lokasi anda terlebih dahulu", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forecastFillsOnePagePerEntryInOrderWithDotsAndSummary() throws Exception {
        server = TestSupport.startSampleServer();
        MainActivity activity = loadForecast(TestSupport.BANDUNG_PROVINSI);
        // The pager turns visible only after the answer is shown, so this marks the end of
        // loading.
        await(() -> activity.viewPager.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        String[] order = {"Pagi", "Siang", "Malam", "Dini Hari"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], activity.contentList.get(i).getWaktu());
        }
        // The first child of the dots indicator holds one dot per page.
        assertEquals(4, ((ViewGroup) activity.dotsIndicator.getChildAt(0)).getChildCount());
        assertEquals("17-29\u00BAc|Timur Laut|10 km/jam|0 mm", summary(activity));

        // On the third page the summary follows that entry: wind, speed and rain change while the
        // min-max range stays the same.
        activity.viewPager.setCurrentItem(2);
        assertEquals("17-29\u00BAc|Barat|8 km/jam|4 mm", summary(activity));
    }

    @Test
    public void forecastErrorsKeepProgressOrShowToast() throws Exception {
        server = TestSupport.startSampleServer();
        // The error-code branch only prints to standard output, so the output is captured to
        // detect when it has run.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // No entry for this location: the answer's error is 1.
            MainActivity activity = loadForecast(99);
            await(() -> printed.toString().contains("Must be error"));
            // An error code in the answer leaves the progress bar up, keeps the pager hidden and
            // shows no toast.
            assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
            assertEquals(View.GONE, activity.viewPager.getVisibility());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            // Restored in finally so a failed assertion does not leave later tests printing into
            // the buffer.
            System.setOut(out);
        }
        server.stop();

        // With an empty route table every request fails, and the toasted failure message begins
        // with "Tidak ditemukan".
        server = TestSupport.startServer("{}");
        loadForecast(TestSupport.BANDUNG_PROVINSI);
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gagal mengambil data:Tidak ditemukan"));
        server.stop();

        // This route answers the today path with a body that is not JSON, so parsing throws and a
        // toast appears.
        server = TestSupport.startServer("{\"weather-api.example\": {\"/api/cuaca/v1/harini\": \"rusak\"}}");
        // Reset so the await below waits for this case's toast, not for the previous one.
        ShadowToast.reset();
        MainActivity unparsable = loadForecast(TestSupport.BANDUNG_PROVINSI);
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gagal mengambil data:"));
        // Unlike the error-code case, a parse failure hides the progress bar.
        assertEquals(View.GONE, unparsable.progressBar.getVisibility());
    }

    @Test
    public void menuItemsStartWhatTheyNameOrReload() throws Exception {
        server = TestSupport.startSampleServer();
        MainActivity activity = loadForecast(TestSupport.BANDUNG_PROVINSI);
        await(() -> activity.viewPager.getVisibility() == View.VISIBLE);

        // Each of these three items reloads: the progress bar shows at once and the pager comes
        // back when the load is done.
        for (int item : new int[]{R.id.action_refresh, R.id.action_besok, R.id.action_hari_ini}) {
            shadowOf(activity).clickMenuItem(item);
            assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
            await(() -> activity.viewPager.getVisibility() == View.VISIBLE);
        }
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        // The rate item opens the store page for this package's id.
        assertEquals("market://details?id=com.ralviza.cuacagempaid",
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_more_app);
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("market://search?q=pub:Ralviza", moreApps.getDataString());
    }

    @Test
    public void adLoadsOnlyOnlineAndShowsOnDestroyAndScreensAreTracked() {
        // Built without a saved location, because only the ad and tracker behaviour is checked
        // here.
        ActivityController<MainActivity> online = Robolectric.buildActivity(MainActivity.class).setup();
        InterstitialAd ad = online.get().adManager;
        assertTrue(ad.isLoaded());
        // One setup of the screen is expected to write two tracker log lines.
        assertEquals(2, ShadowLog.getLogsForTag(AnalyticsTracker.TAG).size());
        online.destroy();
        // Destroying the screen shows the ad, which logs once and leaves it no longer loaded.
        assertFalse(ad.isLoaded());
        assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device counts as offline, so no ad loads.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<MainActivity> offline = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(offline.get().adManager.isLoaded());
        offline.destroy();
        // Still one log line: destroying the offline screen shows nothing more.
        assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
    }

    @Test
    public void forecastTimeIsTheSlotOfTheCurrentHour() {
        // The expected slot for each local hour from 0 to 23: hours 0-1 map to 01:00, each
        // following group of three hours maps to the next slot, and 20-23 map to 22:00, so hour 9
        // gives 10:00.
        String[] slots = {"01:00", "01:00", "04:00", "04:00", "04:00", "07:00", "07:00", "07:00",
                "10:00", "10:00", "10:00", "13:00", "13:00", "13:00", "16:00", "16:00", "16:00",
                "19:00", "19:00", "19:00", "22:00", "22:00", "22:00", "22:00"};
        TimeZone original = TimeZone.getDefault();
        try {
            // Each zone offset is set relative to the current UTC hour so that local time reads as
            // each hour in turn; for example, at 14 UTC, hour 3 uses GMT-11:00.
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            for (int hour = 0; hour < 24; hour++) {
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", hour - utcHour)));
                assertEquals("hour " + hour, slots[hour], MainActivity.getForecastTime());
            }
        } finally {
            // The default zone is global to the JVM, so it is restored for the other tests.
            TimeZone.setDefault(original);
        }
    }
}
