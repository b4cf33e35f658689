/*
 * Draws one micro widget with only the views that forecastViews fills from the saved forecast, and
 * pushes them to the given widget id; the constructor files its ids under MICRO_WIDGETS.
 */
package com.ralviza.cuacagempaid.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.ralviza.cuacagempaid.R;
import com.ralviza.cuacagempaid.utils.ReminderStore;

/**
 * The micro widget: the saved forecast.
 */
public class WidgetHandlerMicro extends ForecastWidget {

    public WidgetHandlerMicro() {
        super(ReminderStore.MICRO_WIDGETS);
    }

    public static void updateWidget(Context context, int widgetId) {
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId,
                forecastViews(context, R.layout.widget_micro, ReminderStore.getForecast(context)));
    }
}
