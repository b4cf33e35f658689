/*
 * Holds Mulai, MulaiPukul, Sampai and SampaiPukul as four separate strings.
 */
package com.ralviza.cuacagempaid.data;

public class TanggalStatusRamalan {
    public String Mulai;
    public String MulaiPukul;
    public String Sampai;
    public String SampaiPukul;
}
