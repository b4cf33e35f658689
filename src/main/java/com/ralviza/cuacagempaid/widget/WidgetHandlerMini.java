/*
 * Draws one mini widget with only the shared forecastViews content from the saved forecast, sent
 * to the given id; the constructor files its ids under MINI_WIDGETS.
 */
package com.ralviza.cuacagempaid.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.ralviza.cuacagempaid.R;
import com.ralviza.cuacagempaid.utils.ReminderStore;

/**
 * The mini widget: the saved forecast.
 */
public class WidgetHandlerMini extends ForecastWidget {

    public WidgetHandlerMini() {
        super(ReminderStore.MINI_WIDGETS);
    }

    public static void updateWidget(Context context, int widgetId) {
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId,
                forecastViews(context, R.layout.widget_mini, ReminderStore.getForecast(context)));
    }
}
