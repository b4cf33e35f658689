/*
 * Draws one large widget from the saved forecast. It takes the shared views from forecastViews,
 * adds the min-max range and the wind direction with its speed, and pushes the result to that
 * widget id.
 */
package com.ralviza.cuacagempaid.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.ralviza.cuacagempaid.R;
import com.ralviza.cuacagempaid.entity.RamalanCuaca;
import com.ralviza.cuacagempaid.utils.ReminderStore;

/**
 * The large widget: the saved forecast with its min-max temperature and wind.
 */
public class WidgetHandlerLarge extends ForecastWidget {

    public WidgetHandlerLarge() {
        super(ReminderStore.LARGE_WIDGETS);
    }

    public static void updateWidget(Context context, int widgetId) {
        RamalanCuaca ramalan = ReminderStore.getForecast(context);
        RemoteViews views = forecastViews(context, R.layout.widget_large, ramalan);
        // With no saved forecast, these two views keep their layout text as well.
        if (ramalan != null) {
            // For example min 23 and max 31 show as "23-31ºc".
            views.setTextViewText(R.id.txt_widget_minmax, ramalan.suhuMin + "-" + ramalan.suhuMax + "\u00BAc");
            views.setTextViewText(R.id.txt_widget_angin, ramalan.arah + " " + ramalan.kecepatan);
        }
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
    }
}
