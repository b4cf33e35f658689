package com.ralviza.cuacagempaid.utils;

import com.loopj.android.http.AsyncHttpClient;

/**
 * The app's HTTP client: android-async-http's AsyncHttpClient.
 */
public class HttpClient extends AsyncHttpClient {
}
