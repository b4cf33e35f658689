/*
 * Collects the service endpoint addresses as plain string constants.
 */
package com.ralviza.cuacagempaid.data;

public class API {
    /**
     * The other constants spell out this host in full, so changing BASE_URL alone does not change
     * them.
     */
    public static final String BASE_URL = "https://weather-service.example";
    public static final String BESOK = "https://weather-service.example/api/cuaca/v1/besok";
    public static final String GEMPA = "https://weather-service.example/api/cuaca/v1/gempa";
    public static final String HARI_INI = "https://weather-service.example/api/cuaca/v1/harini";
    public static final String LUSA = "https://weather-service.example/api/cuaca/v1/lusa";
    public static final String PERINGATANDINI = "https://weather-service.example/api/cuaca/v1/peringatan";
}
