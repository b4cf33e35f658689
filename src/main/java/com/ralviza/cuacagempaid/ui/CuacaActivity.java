/*
 * Parses the today endpoint's answer into Cuaca, shows the forecast's start and end date and hour
 * as a visible header, and adds one row per city with its weather and min-max temperature.
 */
package com.ralviza.cuacagempaid.ui;

import android.view.View;

import com.ralviza.cuacagempaid.data.API;
import com.ralviza.cuacagempaid.data.Cuaca;
import com.ralviza.cuacagempaid.data.RowRamalan;
import com.ralviza.cuacagempaid.data.TanggalStatusRamalan;

/**
 * Today's weather in the main cities, under the period that the forecast covers.
 */
public class CuacaActivity extends ApiListActivity {

    @Override
    protected String getUrl() {
        return API.HARI_INI;
    }

    @Override
    protected void showResponse(String body) {
        Cuaca cuaca = jsonConverter.fromJson(body, Cuaca.class);
        TanggalStatusRamalan tanggal = cuaca.Tanggal;
        headerText.setText(tanggal.Mulai + " " + tanggal.MulaiPukul + " - " + tanggal.Sampai + " " + tanggal.SampaiPukul);
        headerText.setVisibility(View.VISIBLE);
        for (RowRamalan ramalan : cuaca.Isi) {
            // For example Cuaca "Cerah", SuhuMin 23 and SuhuMax 31 give the detail "Cerah,
            // 23-31ºc".
            addRow(ramalan.Kota, ramalan.Cuaca + ", " + ramalan.SuhuMin + "-" + ramalan.SuhuMax + "\u00BAc");
        }
    }
}
