/*
 * Pairs a TanggalStatusRamalan with RowRamalan rows, the list starting empty.
 */
package com.ralviza.cuacagempaid.data;

import java.util.ArrayList;
import java.util.List;

public class Cuaca {
    public TanggalStatusRamalan Tanggal;
    public List<RowRamalan> Isi = new ArrayList<>();
}
