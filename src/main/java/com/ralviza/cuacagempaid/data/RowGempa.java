/*
 * Every value here, including Magnitude and Kedalaman, is a string; position also sits in a Poin.
 */
package com.ralviza.cuacagempaid.data;

public class RowGempa {
    public String Tanggal;
    public String Jam;
    public String Lintang;
    public String Bujur;
    public String Kedalaman;
    public String Magnitude;
    public String Wilayah;
    public String _symbol;
    public Poin point;
}
