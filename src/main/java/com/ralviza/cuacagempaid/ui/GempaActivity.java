/*
 * Parses the earthquake endpoint's answer into InfoGempa and adds one row per entry, with the date
 * and hour as the title and the magnitude, depth and region below.
 */
package com.ralviza.cuacagempaid.ui;

import com.ralviza.cuacagempaid.data.API;
import com.ralviza.cuacagempaid.data.InfoGempa;
import com.ralviza.cuacagempaid.data.RowGempa;

/**
 * Recent earthquakes: when, how strong, how deep and where.
 */
public class GempaActivity extends ApiListActivity {

    @Override
    protected String getUrl() {
        return API.GEMPA;
    }

    @Override
    protected void showResponse(String body) {
        InfoGempa infoGempa = jsonConverter.fromJson(body, InfoGempa.class);
        for (RowGempa gempa : infoGempa.Infogempa) {
            // A magnitude of 5.2 gives a detail that begins "M 5.2, ".
            addRow(gempa.Tanggal + " " + gempa.Jam,
                    "M " + gempa.Magnitude + ", " + gempa.Kedalaman + ", " + gempa.Wilayah);
        }
    }
}
