/*
 * Checks that a loaded forecast reaches the home-screen widgets. loadForecast serves one harini
 * entry for province 17, sub-province 267 at a given waktu, saves that location, and waits until
 * MainActivity shows its pager. When the waktu equals MainActivity.getForecastTime(), each placed
 * widget shows location, time, weather and temperature, and the large one also shows min-max and
 * wind. Otherwise nothing is saved and the widget shows its empty text. Removing a widget drops
 * its id from ReminderStore.
 */
package com.ralviza.cuacagempaid.widget;

import static com.ralviza.cuacagempaid.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralviza.cuacagempaid.MainActivity;
import com.ralviza.cuacagempaid.R;
import com.ralviza.cuacagempaid.TestSupport;
import com.ralviza.cuacagempaid.utils.LocationPrefs;
import com.ralviza.cuacagempaid.utils.ReminderStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow both places widgets and returns the views last pushed to each widget id.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
    private StandInServer server;

    @After
    public void stopServer() {
        // Both tests go through loadForecast, which sets server, so it is non-null here.
        server.stop();
    }

    private MainActivity loadForecast(String waktu) throws Exception {
        // The entry's prov_id and sub_prov_id equal the location saved below, so the server's
        // filter returns it when the request asks for that location.
        server = TestSupport.startServer("{\"weather-api.example\": {\"/api/cuaca/v1/harini\": [{"
                + "\"prov_id\": \"17\", \"sub_prov_id\": \"267\", \"waktu\": \"" + waktu + "\", \"cuaca\": \"Cerah\","
                + " \"suhu\": \"27\", \"suhu_min\": \"25\", \"suhu_max\": \"32\", \"arah\": \"Tenggara\","
                + " \"kecepatan\": \"12 km/jam\", \"curahhujan\": \"0 mm\"}]}}");
        LocationPrefs.saveLocation(context, 17, 267, "Denpasar");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.viewPager.getVisibility() == View.VISIBLE);
        return activity;
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void forecastOfTheCurrentSlotIsShownInEveryPlacedWidget() throws Exception {
        int large = widgets.createWidget(WidgetHandlerLarge.class, R.layout.widget_large);
        int mini = widgets.createWidget(WidgetHandlerMini.class, R.layout.widget_mini);
        int micro = widgets.createWidget(WidgetHandlerMicro.class, R.layout.widget_micro);

        // Passing the current slot as waktu makes the served entry match the slot the app looks
        // for.
        loadForecast(MainActivity.getForecastTime());

        for (int id : new int[]{large, mini, micro}) {
            assertEquals("Denpasar", text(id, R.id.txt_widget_lokasi));
            assertEquals(MainActivity.getForecastTime(), text(id, R.id.txt_widget_waktu));
            assertEquals("Cerah", text(id, R.id.txt_widget_cuaca));
            assertEquals("27\u00BAc", text(id, R.id.txt_widget_suhu));
        }
        // Only the large layout has these views: 25 and 32 become "25-32ºc", and arah and
        // kecepatan are joined with a space.
        assertEquals("25-32\u00BAc", text(large, R.id.txt_widget_minmax));
        assertEquals("Tenggara 12 km/jam", text(large, R.id.txt_widget_angin));

        // The host tells the provider that the widget was removed.
        new WidgetHandlerMini().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mini));
        // Deleting the mini widget empties the mini id list, while the large widget's id stays
        // stored.
        assertEquals(0, ReminderStore.getMiniWidgetIds(context).size());
        assertEquals(1, ReminderStore.getLargeWidgetIds(context).size());
    }

    @Test
    public void forecastWithoutTheCurrentSlotSavesNothing() throws Exception {
        int large = widgets.createWidget(WidgetHandlerLarge.class, R.layout.widget_large);

        // The entry's waktu is "Pagi" instead of the current slot, so the app saves no forecast
        // and the large widget falls back to its widget_kosong text.
        loadForecast("Pagi");

        assertNull(ReminderStore.getForecast(context));
        assertEquals(context.getString(R.string.widget_kosong), text(large, R.id.txt_widget_lokasi));
    }
}
