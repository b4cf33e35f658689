package com.ralviza.cuacagempaid.utils;

import com.google.gson.Gson;

/**
 * Turns an API answer into the data classes; hands the work to Gson.
 */
public class JsonParser {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
