/*
 * Shows today's weather forecast for the saved province and sub-province as a swipeable pager.
 * Text views below the pager show the temperature range, wind direction, wind speed and rainfall
 * of the selected page. Each resume either sends the user to settings when a location id is
 * negative or calls loadForecast, which fetches JSON, parses it with Gson, sorts the entries into
 * contentList and rebuilds the pager through buildPager. The entry that matches the current time
 * slot from getForecastTime is also stored through ReminderStore and pushed to each widget id that
 * ReminderStore holds. Buttons open the warning, earthquake and weather screens, and an
 * interstitial ad prepared in onCreate may be shown when the activity is destroyed.
 */
package com.ralviza.cuacagempaid;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ralviza.cuacagempaid.data.CuacaContent;
import com.ralviza.cuacagempaid.data.CuacaRequest;
import com.ralviza.cuacagempaid.data.DBHandler;
import com.ralviza.cuacagempaid.entity.RamalanCuaca;
import com.ralviza.cuacagempaid.ui.AboutActivity;
import com.ralviza.cuacagempaid.ui.CuacaActivity;
import com.ralviza.cuacagempaid.ui.GempaActivity;
import com.ralviza.cuacagempaid.ui.SettingActivity;
import com.ralviza.cuacagempaid.ui.WarningActivity;
import com.ralviza.cuacagempaid.utils.AdRequest;
import com.ralviza.cuacagempaid.utils.AnalyticsTracker;
import com.ralviza.cuacagempaid.utils.BaseActivity;
import com.ralviza.cuacagempaid.utils.DepthPageTransformer;
import com.ralviza.cuacagempaid.utils.ForecastPagerAdapter;
import cz.msebera.android.httpclient.Header;
import com.ralviza.cuacagempaid.utils.InterstitialAd;
import com.ralviza.cuacagempaid.utils.LocationPrefs;
import com.ralviza.cuacagempaid.utils.MoreAppsLauncher;
import com.ralviza.cuacagempaid.utils.NetworkUtil;
import com.ralviza.cuacagempaid.utils.ReminderStore;
import com.ralviza.cuacagempaid.widget.WidgetHandlerLarge;
import com.ralviza.cuacagempaid.widget.WidgetHandlerMicro;
import com.ralviza.cuacagempaid.widget.WidgetHandlerMini;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Created in onCreate but asked to load only when the device is online, so showAdIfReady may
     * find it non-null yet not loaded.
     */
    public InterstitialAd adManager;

    public Context appContext;
    public AsyncHttpClient forecastApiClient;
    public Gson jsonConverter;
    public RelativeLayout warningButton;
    public RelativeLayout gempaButton;
    public RelativeLayout cuacaButton;
    public ProgressBar progressBar;
    public ViewPager viewPager;
    public DotsIndicator dotsIndicator;
    public TextView suhuMinMaxText;
    public TextView curahHujanText;
    public TextView arahAnginText;
    public TextView kecepatanText;

    /**
     * Holds the sorted forecast entries behind the pager; loadForecast clears and refills this
     * same list, and buildPager and the page listener read it by page index, so its order must
     * match the adapter's pages.
     */
    public List<CuacaContent> contentList = new ArrayList<>();

    /**
     * Redraws each large, mini and micro widget whose id ReminderStore holds; the ids are stored
     * as strings, so Integer.valueOf throws NumberFormatException on any id that is not a number.
     */
    public static void refreshWidgets(Context context){
        for (String w : ReminderStore.getLargeWidgetIds(context)) {
            WidgetHandlerLarge.updateWidget(context, Integer.valueOf(w));
        }
        for (String w : ReminderStore.getMiniWidgetIds(context)) {
            WidgetHandlerMini.updateWidget(context, Integer.valueOf(w));
        }
        for (String w : ReminderStore.getMicroWidgetIds(context)) {
            WidgetHandlerMicro.updateWidget(context, Integer.valueOf(w));
        }
    }

    /**
     * Static entry used from the loadForecast callback to rebuild the pager on the given activity.
     */
    public static void refreshPager(MainActivity activity){
        activity.buildPager();
    }

    /*
     * Slot jam ramalan yang sesuai dengan jam sekarang
     */
    public static String getForecastTime(){
        // Rounds the current hour up to the next three-hour slot starting at 01:00, so hours 0 and
        // 1 give 01:00, hour 15 gives 16:00, and hours 20 through 23 give 22:00; loadForecast
        // compares the result with each entry's waktu.
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY)<=1){
            return "01:00";
        } else if (calendar.get(Calendar.HOUR_OF_DAY) <= 4){
            return "04:00";
        } else if (calendar.get(Calendar.HOUR_OF_DAY) <= 7){
            return "07:00";
        } else if (calendar.get(Calendar.HOUR_OF_DAY) <=10){
            return "10:00";
        } else if (calendar.get(Calendar.HOUR_OF_DAY) <=13){
            return "13:00";
        } else if (calendar.get(Calendar.HOUR_OF_DAY) <= 16){
            return "16:00";
        } else if (calendar.get(Calendar.HOUR_OF_DAY) <=19){
            return "19:00";
        } else{
            return "22:00";
        }
    }

    public void showAdIfReady() {
        // Shows the interstitial only when it was created and has finished loading; in every other
        // case nothing happens and nothing is reported.
        if (adManager == null) {
            return;
        }

        if (adManager.isLoaded()) {
            adManager.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = this;

        new DBHandler(appContext);
        AppWidgetManager.getInstance(appContext);

        // One client serves every forecast request, which lets onDestroy cancel all requests
        // started with appContext in one call.
        forecastApiClient = new AsyncHttpClient();
        jsonConverter = new Gson();

        arahAnginText = (TextView) findViewById(R.id.txt_arah_angin);
        kecepatanText = (TextView) findViewById(R.id.txt_kecepatan);
        warningButton = (RelativeLayout) findViewById(R.id.btn_main_warning);
        gempaButton = (RelativeLayout) findViewById(R.id.btn_main_gempa_terkini);
        cuacaButton = (RelativeLayout) findViewById(R.id.btn_main_cuaca_terkini);
        suhuMinMaxText = (TextView) findViewById(R.id.txt_suhu_minmax);
        progressBar = (ProgressBar) findViewById(R.id.pgr_progress);
        curahHujanText = (TextView) findViewById(R.id.txt_curahhujan);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setPageTransformer(true, new DepthPageTransformer());

        dotsIndicator = (DotsIndicator) findViewById(R.id.dots_indicator);

        warningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WarningActivity.class);
                startActivity(intent);
            }
        });

        gempaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, GempaActivity.class);
                startActivity(intent);
            }
        });

        cuacaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CuacaActivity.class);
                startActivity(intent);
            }
        });
        adManager = new InterstitialAd(this);
        adManager.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        // Skipping the load while offline leaves the ad unloaded, so showAdIfReady later does
        // nothing.
        if (NetworkUtil.isOnline(this)){
            adManager.loadAd(adRequest);
        }
        AnalyticsTracker.initAnalytics(this);
    }

    @Override
    public void onDestroy() {
        // Cancels any forecast request started with appContext, interrupting it if it is running,
        // before the activity goes away.
        forecastApiClient.cancelRequests(appContext, true);
        showAdIfReady();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_refresh) {
            loadForecast();
        }
        if (id == R.id.action_more_app) {
            MoreAppsLauncher.launch(this);
        }
        if (id == R.id.action_setting) {
            Intent intent = new Intent(appContext, SettingActivity.class);
            startActivity(intent);
        }
        if (id == R.id.action_besok) {
            // Invalidating makes the system call onPrepareOptionsMenu again before the menu is
            // next shown; this item and the next both reload the same harini request.
            invalidateOptionsMenu();
            loadForecast();
        }
        if (id == R.id.action_hari_ini) {
            invalidateOptionsMenu();
            loadForecast();
        }
        if (id == R.id.action_rate){
            Intent intent = new Intent();
            // Opens this app's store page through the market scheme built from the package name.
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        }
        if (id == R.id.action_about){
            Intent intent = new Intent(appContext, AboutActivity.class);
            startActivity(intent);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing before inflating keeps items from being added twice each time the menu is
        // invalidated.
        menu.clear();
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /*
     * Request ramalan cuaca ke API. User diarahkan ke setting
     * activity bila pronvi atau subprovinsi masih belum di set.
     */
    @Override
    public void onResume(){
        super.onResume();
        // A negative id means no province is stored yet; the sub-province is checked only after
        // the province passes.
        if (LocationPrefs.getProvinsiId(appContext)<0){
            Toast.makeText(appContext, "Pilih lokasi anda terlebih dahulu", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(appContext, SettingActivity.class);
            startActivity(intent);
        } else if(LocationPrefs.getSubProvinsiId(appContext)<0){
            Toast.makeText(appContext, "Pilih lokasi anda terlebih dahulu", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(appContext, SettingActivity.class);
            startActivity(intent);
        } else {
            // Runs on every resume once both ids are set, including the return from
            // SettingActivity, so the forecast reloads each time the screen comes back.
            loadForecast();
        }
    }

    @Override
    public void onStart() {
        AnalyticsTracker.trackScreen(this);
        super.onStart();
    }

    /*
     * Buat pager dengan content peramalam cuaca
     */
    public final void buildPager(){
        // Builds a new adapter from contentList on each call.
        viewPager.setAdapter(new ForecastPagerAdapter(contentList));
        dotsIndicator.setViewPager(viewPager);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Index 0 needs a non-empty list; loadForecast reaches this path only after
                // checking that the content has at least one entry.
                CuacaContent day = contentList.get(0);
                suhuMinMaxText.setText(day.getSuhuMin() + "-" + day.getSuhuMax() + "\u00BAc");
                arahAnginText.setText(day.getArah());
                kecepatanText.setText(day.getKecepatan());
                curahHujanText.setText(day.getCurahhujan());
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                System.out.println("Page selected " + position);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the entry at the selected page, so the text views describe the
                        // visible page as long as the adapter and contentList share the same
                        // order.
                        CuacaContent day = contentList.get(position);
                        suhuMinMaxText.setText(day.getSuhuMin() + "-" + day.getSuhuMax() + "\u00BAc");
                        arahAnginText.setText(day.getArah());
                        kecepatanText.setText(day.getKecepatan());
                        curahHujanText.setText(day.getCurahhujan());
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*
     * Lakukan request ramalan cuaca ke API
     */
    public void loadForecast(){
        // The pager and dots stay hidden until a successful, non-empty response is shown.
        progressBar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        dotsIndicator.setVisibility(View.GONE);

        StringBuilder sb = new StringBuilder();
        sb.append("https://weather-api.example/api/cuaca/v1/harini");
        sb.append("?");
        sb.append("prov_id=").append(LocationPrefs.getProvinsiId(appContext));
        sb.append("&");
        sb.append("sub_prov_id=").append(LocationPrefs.getSubProvinsiId(appContext));
        forecastApiClient.get(appContext, sb.toString(), new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, final String forecastStr) {
                try {
                    // A body that Gson cannot parse, or a response without content, throws and
                    // ends in the catch block below.
                    final CuacaRequest forecast = jsonConverter.fromJson(
                            forecastStr, CuacaRequest.class);
                    // An error value other than 0, or an empty content list, only prints a line,
                    // which leaves the progress bar shown and the pager hidden.
                    if (forecast.getError()==0) {
                        if (forecast.getContent().size()>0){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sorting uses CuacaContent's natural order, and the list is
                                    // replaced in place so that buildPager and the page listener
                                    // see the new entries.
                                    Collections.sort(forecast.getContent());
                                    contentList.clear();
                                    contentList.addAll(forecast.getContent());
                                    refreshPager(MainActivity.this);
                                    progressBar.setVisibility(View.GONE);
                                    viewPager.setVisibility(View.VISIBLE);
                                    dotsIndicator.setVisibility(View.VISIBLE);
                                }
                            });
                            // Each entry whose waktu equals the current slot, ignoring case, is
                            // saved in turn with the stored location name and the current time,
                            // and the widgets are redrawn after each save.
                            for (CuacaContent content : forecast.getContent()){
                                if (content.getWaktu().equalsIgnoreCase(getForecastTime())){
                                    RamalanCuaca cuaca = new RamalanCuaca(LocationPrefs.getLocationName(appContext), content);
                                    ReminderStore.saveForecast(appContext, cuaca);
                                    Calendar calendar = Calendar.getInstance();
                                    ReminderStore.saveTime(appContext, calendar.getTimeInMillis());
                                    refreshWidgets(appContext);
                                }
                            }
                        } else {
                            System.out.println("Content zero");
                        }
                    } else {
                        System.out.println("Must be error");
                    }
                } catch (Exception e) {
                    // Hides the progress bar and shows the pager again, so the pages from the last
                    // good load stay usable after a bad response.
                    runOnUiThread(() -> {
                        progressBar.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        dotsIndicator.setVisibility(View.VISIBLE);
                    });
                    Toast.makeText(appContext, "Gagal mengambil data:"+ e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  final String errorResponse, Throwable e) {
                // Only a toast with the response body is shown here; the progress bar stays
                // visible and the pager hidden until the next load.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appContext, "Gagal mengambil data:"+errorResponse, Toast.LENGTH_LONG).show();
                    }
                });
            }

        });
    }
}
