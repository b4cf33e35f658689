/*
 * Copies one CuacaContent's readings into plain public string fields beside a location name;
 * ReminderStore saves this object as JSON and the widgets read its fields back.
 */
package com.ralviza.cuacagempaid.entity;

import com.ralviza.cuacagempaid.data.CuacaContent;

/**
 * The forecast entry that the home-screen widgets show, with the name of its location.
 */
public class RamalanCuaca {
    public String lokasi;
    public String waktu;
    public String cuaca;
    public String suhu;
    public String suhuMin;
    public String suhuMax;
    public String arah;
    public String kecepatan;

    /**
     * Each value is read from content once, here, so later changes to content do not reach this
     * object.
     */
    public RamalanCuaca(String lokasi, CuacaContent content) {
        this.lokasi = lokasi;
        this.waktu = content.getWaktu();
        this.cuaca = content.getCuaca();
        this.suhu = content.getSuhu();
        this.suhuMin = content.getSuhuMin();
        this.suhuMax = content.getSuhuMax();
        this.arah = content.getArah();
        this.kecepatan = content.getKecepatan();
    }
}
