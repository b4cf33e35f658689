/*
 * Gson-mapped record of three strings, data, lokasi and tanggal, read from the JSON keys of the
 * same names and reached through plain getters and setters; each field stays null when its key is
 * absent from the response.
 */
package com.ralviza.cuacagempaid.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeringatanDiniContent {
    @SerializedName("data")
    @Expose
    public String data;
    @SerializedName("lokasi")
    @Expose
    public String lokasi;
    @SerializedName("tanggal")
    @Expose
    public String tanggal;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
