/*
 * Base for the list screens. onCreate binds the views, builds the client and starts one GET on
 * getUrl(). On success it hides the progress bar, lets the subclass's showResponse parse the body
 * and call addRow, and then binds the collected rows to the list. The rows list is shared by
 * addRow and the adapter, so rows must be added before the adapter is set.
 */
package com.ralviza.cuacagempaid.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ralviza.cuacagempaid.R;
import com.ralviza.cuacagempaid.utils.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * A screen that requests one API endpoint and lists the rows of its answer, two lines a row.
 * Progress shows while it waits; a failed request shows a toast, as on the main screen.
 */
public abstract class ApiListActivity extends BaseActivity {
    /**
     * Map keys that the SimpleAdapter binds to text1 and text2 of each row.
     */
    private static final String TITLE = "title";
    private static final String DETAIL = "detail";

    public AsyncHttpClient apiClient;
    public Gson jsonConverter;
    public ProgressBar progressBar;
    public TextView headerText;
    public ListView listView;
    private final List<Map<String, String>> rows = new ArrayList<>();

    /** The endpoint that this screen lists, one of API's constants. */
    protected abstract String getUrl();

    /** Reads the answer and adds its rows. */
    protected abstract void showResponse(String body);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        progressBar = (ProgressBar) findViewById(R.id.pgr_progress);
        headerText = (TextView) findViewById(R.id.txt_header);
        listView = (ListView) findViewById(R.id.list_rows);
        apiClient = new AsyncHttpClient();
        jsonConverter = new Gson();

        // Passing this activity as the request context lets onDestroy cancel the request by the
        // same key.
        apiClient.get(this, getUrl(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                progressBar.setVisibility(View.GONE);
                try {
                    showResponse(body);
                } catch (Exception e) {
                    // Any exception from parsing, such as a malformed body or a missing field,
                    // becomes a toast with its message instead of a crash.
                    showMessage(e.getMessage());
                }
                // The adapter is set even after a parse failure, so the rows added before the
                // exception are still listed.
                listView.setAdapter(new SimpleAdapter(ApiListActivity.this, rows,
                        android.R.layout.simple_list_item_2, new String[]{TITLE, DETAIL},
                        new int[]{android.R.id.text1, android.R.id.text2}));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                // The progress bar stays visible on failure; a null errorResponse reads as "null"
                // in the toast through string concatenation.
                showMessage(errorResponse);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the pending request, interrupting it if it is running, so no callback touches
        // the views of a destroyed screen.
        apiClient.cancelRequests(this, true);
        super.onDestroy();
    }

    protected void addRow(String title, String detail) {
        Map<String, String> row = new HashMap<>();
        row.put(TITLE, title);
        row.put(DETAIL, detail);
        rows.add(row);
    }

    protected void showMessage(String message) {
        Toast.makeText(this, "Gagal mengambil data:" + message, Toast.LENGTH_LONG).show();
    }
}
