package com.ralviza.cuacagempaid.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.ralviza.cuacagempaid.MainActivity;
import com.ralviza.cuacagempaid.R;
import com.ralviza.cuacagempaid.entity.RamalanCuaca;
import com.ralviza.cuacagempaid.utils.ReminderStore;

import java.text.DateFormat;
import java.util.Date;

/**
 * A home-screen widget size: records its ids in ReminderStore while placed; once placed, it is
 * drawn with the others by MainActivity.refreshWidgets.
 */
public abstract class ForecastWidget extends AppWidgetProvider {
    private final String idsKind;

    protected ForecastWidget(String idsKind) {
        this.idsKind = idsKind;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ReminderStore.addWidgetIds(context, idsKind, appWidgetIds);
        MainActivity.refreshWidgets(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        ReminderStore.removeWidgetIds(context, idsKind, appWidgetIds);
    }

    /**
     * The views that every size shows: location, time slot, weather, temperature and when the
     * forecast was saved. Left as the layout has them while nothing is saved.
     */
    static RemoteViews forecastViews(Context context, int layoutId, RamalanCuaca ramalan) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        if (ramalan != null) {
            views.setTextViewText(R.id.txt_widget_lokasi, ramalan.lokasi);
            views.setTextViewText(R.id.txt_widget_waktu, ramalan.waktu);
            views.setTextViewText(R.id.txt_widget_cuaca, ramalan.cuaca);
            views.setTextViewText(R.id.txt_widget_suhu, ramalan.suhu + "\u00BAc");
            views.setTextViewText(R.id.txt_widget_update, DateFormat.getTimeInstance(DateFormat.SHORT)
                    .format(new Date(ReminderStore.getTime(context))));
        }
        return views;
    }
}
