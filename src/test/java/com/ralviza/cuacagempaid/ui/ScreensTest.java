/*
 * Drives the app's screens under Robolectric against the local HTTPS test server, which is started
 * per test and stopped after each. Main-screen buttons are clicked, the started intent is read
 * from the shadow, and the ApiListActivity subclass it names is built with that intent. await then
 * idles the main looper until the HTTP callback sets the list adapter. Rows are read back as
 * title|detail strings, and other tests cover the settings spinners and saved location, error
 * toasts and the about screen.
 */
package com.ralviza.cuacagempaid.ui;

import static com.ralviza.cuacagempaid.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.ralviza.cuacagempaid.MainActivity;
import com.ralviza.cuacagempaid.R;
import com.ralviza.cuacagempaid.TestSupport;
import com.ralviza.cuacagempaid.data.AssetDatabaseOpenHelper;
import com.ralviza.cuacagempaid.entity.SubProvinsi;
import com.ralviza.cuacagempaid.utils.LocationPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private StandInServer server;

    @After
    public void stopServer() {
        // aboutShowsNameAndVersion starts no server, so the field may still be null here.
        if (server != null) {
            server.stop();
        }
    }

    /** Clicks a button of the main screen and opens the screen that it starts. */
    @SuppressWarnings("unchecked")
    private static ApiListActivity openFromMain(int buttonId) throws ClassNotFoundException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        main.findViewById(buttonId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The target class comes from the intent's component name, so one helper opens whichever
        // ApiListActivity subclass the clicked button leads to.
        Class<? extends ApiListActivity> screen =
                (Class<? extends ApiListActivity>) Class.forName(intent.getComponent().getClassName());
        // Building with the same intent carries over any extras the main screen put on it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static String row(ApiListActivity screen, int position) {
        // Each adapter item is a map with "title" and "detail" keys joined by a pipe; for example,
        // warning row 1 gives "18 Desember 2026 - Bali|Angin kencang di Denpasar dan Gianyar".
        Map<String, String> row = (Map<String, String>) screen.listView.getAdapter().getItem(position);
        return row.get("title") + "|" + row.get("detail");
    }

    private static ApiListActivity listed(int buttonId) throws Exception {
        ApiListActivity screen = openFromMain(buttonId);
        // A null adapter means the response has not arrived. Once it is set, the progress bar must
        // be gone and the sample data must give two rows.
        await(() -> screen.listView.getAdapter() != null);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(2, screen.listView.getAdapter().getCount());
        return screen;
    }

    @Test
    public void settingListsSubProvincesOfTheChosenProvinceAndSavesTheLocation() throws Exception {
        server = TestSupport.startSampleServer();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).get();
        AtomicBoolean copied = new AtomicBoolean();
        // The first activity is only built, not created, and serves as a Context for copying the
        // database. The screen is set up afresh once onFinish reports the copy is done; an onError
        // is ignored, so a failed copy ends in await timing out.
        new AssetDatabaseOpenHelper(setting, new AssetDatabaseOpenHelper.DatabaseSetupListener() {
            @Override
            public void onFinish() {
                copied.set(true);
            }

            @Override
            public void onError(String message) {
            }
        }).openDatabase();
        await(copied::get);
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals(32, setting.provinsiSpinner.getCount());
        setting.provinsiSpinner.setSelection(11);
        // The spinner's selection reaches its listener through the main looper, so the looper is
        // idled before the sub-province list is read.
        shadowOf(setting.getMainLooper()).idle();
        assertEquals("Jawa Barat", setting.provinsiSpinner.getSelectedItem().toString());
        Adapter subs = setting.subProvinsiSpinner.getAdapter();
        assertEquals(26, subs.getCount());
        assertEquals("Cibinong", subs.getItem(0).toString());
        // Position 19 of the 26 sub-provinces of Jawa Barat is Bandung, id 180.
        setting.subProvinsiSpinner.setSelection(19);
        assertEquals(TestSupport.BANDUNG, ((SubProvinsi) setting.subProvinsiSpinner.getSelectedItem()).id);
        setting.findViewById(R.id.btn_simpan).performClick();

        assertTrue(setting.isFinishing());
        assertEquals(TestSupport.BANDUNG_PROVINSI, LocationPrefs.getProvinsiId(setting));
        assertEquals(TestSupport.BANDUNG, LocationPrefs.getSubProvinsiId(setting));
        assertEquals("Bandung", LocationPrefs.getLocationName(setting));
        // After saving, a fresh MainActivity shows its four-page pager once the forecast for the
        // saved location has loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.viewPager.getVisibility() == View.VISIBLE);
        assertEquals(4, main.viewPager.getAdapter().getCount());
    }

    @Test
    public void warningListsDateLocationAndText() throws Exception {
        server = TestSupport.startSampleServer();
        ApiListActivity screen = listed(R.id.btn_main_warning);
        assertEquals("18 Desember 2026 - Bali|Angin kencang di Denpasar dan Gianyar", row(screen, 1));
    }

    @Test
    public void gempaListsTheEarthquakes() throws Exception {
        server = TestSupport.startSampleServer();
        ApiListActivity screen = listed(R.id.btn_main_gempa_terkini);
        assertEquals("18-Dec-26 04:12:07 WIB|M 5.1, 10 Km, 52 km BaratDaya Sukabumi", row(screen, 0));
    }

    @Test
    public void cuacaShowsThePeriodAndTheCities() throws Exception {
        server = TestSupport.startSampleServer();
        ApiListActivity screen = listed(R.id.btn_main_cuaca_terkini);
        assertEquals("18 Desember 2026 07:00 - 19 Desember 2026 07:00", screen.headerText.getText().toString());
        assertEquals("Denpasar|Cerah, 25-32\u00BAc", row(screen, 1));
    }

    @Test
    public void failedRequestAndWarningErrorShowToasts() throws Exception {
        // The data has only the warning route, so the earthquake request gets a 404 whose body
        // starts "Tidak ditemukan". The warning request gets an envelope with error 1, whose
        // message follows the toast's prefix.
        server = TestSupport.startServer("{\"weather-service.example\": {\"/api/cuaca/v1/peringatan\":"
                + " {\"error\": 1, \"message\": \"Server sibuk\", \"content\": []}}}");
        openFromMain(R.id.btn_main_gempa_terkini);
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gagal mengambil data:Tidak ditemukan"));

        // The reset lets the second await wait for the warning's toast instead of returning at
        // once on the earlier one.
        ShadowToast.reset();
        openFromMain(R.id.btn_main_warning);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Gagal mengambil data:Server sibuk", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Cuaca dan Gempa", ((TextView) about.findViewById(R.id.txt_app_name)).getText().toString());
        assertEquals("Versi 1.0", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
    }
}
