package com.ralviza.cuacagempaid.utils;

import com.loopj.android.http.TextHttpResponseHandler;

/**
 * Receives an API answer as text: android-async-http's TextHttpResponseHandler.
 */
public abstract class ForecastResponseHandler extends TextHttpResponseHandler {
}
