/*
 * All values are strings, so SuhuMax, SuhuMin and the Kelembapan bounds need parsing before
 * numeric use; Poin holds coordinates beside Lintang and Bujur.
 */
package com.ralviza.cuacagempaid.data;

public class RowRamalan {
    public String idKota;
    public String Propinsi;
    public String Kota;
    public String Cuaca;
    public String KelembapanMin;
    public String KelembapanMax;
    public String SuhuMax;
    public String SuhuMin;
    public String ArahAngin;
    public String KecepatanAngin;
    public String Lintang;
    public String Bujur;
    public String _symbol;
    public String Balai;
    public Poin point;
}
