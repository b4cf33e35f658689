/*
 * Parses the early-warning answer. When its error code is not 0, the answer's message is toasted
 * and no rows are added. Otherwise each entry becomes a row, with the date and location above the
 * warning text.
 */
package com.ralviza.cuacagempaid.ui;

import com.ralviza.cuacagempaid.data.API;
import com.ralviza.cuacagempaid.data.PeringatanDiniContent;
import com.ralviza.cuacagempaid.data.PeringatanDiniRequest;

/**
 * Early weather warnings: date, location and text of each.
 */
public class WarningActivity extends ApiListActivity {

    @Override
    protected String getUrl() {
        return API.PERINGATANDINI;
    }

    @Override
    protected void showResponse(String body) {
        PeringatanDiniRequest request = jsonConverter.fromJson(body, PeringatanDiniRequest.class);
        if (request.getError() != 0) {
            showMessage(request.getMessage());
            return;
        }
        for (PeringatanDiniContent content : request.getContent()) {
            addRow(content.getTanggal() + " - " + content.getLokasi(), content.getData());
        }
    }
}
