/*
 * Holds one entry of a cuaca response as strings that Gson fills from the JSON keys named in
 * @SerializedName, with plain getters and setters. Its natural order comes from the waktu text:
 * compareTo turns each side's waktu into a rank and compares the ranks, so sorting a list puts
 * pagi entries first, then siang, malam and dini hari, with unmatched text ahead of all of them.
 */
package com.ralviza.cuacagempaid.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuacaContent implements Comparable<CuacaContent>{

    @Expose
    @SerializedName("arah")
    public String arah;
    @Expose
    @SerializedName("cuaca")
    public String cuaca;
    @Expose
    @SerializedName("curahhujan")
    public String curahhujan;
    @Expose
    @SerializedName("kecepatan")
    public String kecepatan;
    @Expose
    @SerializedName("sub_prov_id")
    public String sub_prov_id;
    @Expose
    @SerializedName("suhu")
    public String suhu;
    /**
     * The JSON key suhu_max, not the field name, decides what Gson fills here, so the annotation
     * must keep that key.
     */
    @Expose
    @SerializedName("suhu_max")
    public String suhuMax;
    @Expose
    @SerializedName("suhu_min")
    public String suhuMin;
    @Expose
    @SerializedName("waktu")
    public String waktu;

    public String getArah() {
        return arah;
    }

    public void setArah(String arah) {
        this.arah = arah;
    }

    public String getCuaca() {
        return cuaca;
    }

    public void setCuaca(String cuaca) {
        this.cuaca = cuaca;
    }

    public String getCurahhujan() {
        return curahhujan;
    }

    public void setCurahhujan(String curahhujan) {
        this.curahhujan = curahhujan;
    }

    public String getKecepatan() {
        return kecepatan;
    }

    public void setKecepatan(String kecepatan) {
        this.kecepatan = kecepatan;
    }

    public String getSub_prov_id() {
        return sub_prov_id;
    }

    public void setSub_prov_id(String sub_prov_id) {
        this.sub_prov_id = sub_prov_id;
    }

    public String getSuhu() {
        return suhu;
    }

    public void setSuhu(String suhu) {
        this.suhu = suhu;
    }

    public String getSuhuMax() {
        return suhuMax;
    }

    public void setSuhuMax(String suhuMax) {
        this.suhuMax = suhuMax;
    }

    public String getSuhuMin() {
        return suhuMin;
    }

    public void setSuhuMin(String suhuMin) {
        this.suhuMin = suhuMin;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    private int compare(int v1, int v2){
        if (v1 < v2) return -1;
        if (v1 == v2) return 0;
        return 1;
    }

    /**
     * Ranks a waktu text by case-insensitive substring checks made in this fixed order, the first
     * match winning: "Siang Hari" lowercases to "siang hari" and gives 1, while text matching none
     * of the four gives -1. A null waktu throws NullPointerException at toLowerCase.
     */
    private int convertWaktuToInt(String item){
        int id = -1;
        if (item.toLowerCase().contains("pagi")){
            id = 0;
        }else if(item.toLowerCase().contains("siang")){
            id = 1;
        }else if(item.toLowerCase().contains("malam")){
            id = 2;
        }else if(item.toLowerCase().contains("dini hari")){
            id = 3;
        }
        return id;
    }

    @Override
    public int compareTo(CuacaContent obj) {
        // Example: this.waktu "Pagi" and the other "Malam" rank 0 and 2, so the result is -1.
        return compare(convertWaktuToInt(this.waktu),convertWaktuToInt(obj.getWaktu()));
    }
}
