/*
 * Groups a jmlRow string and Tanggal string with RowPeringatan rows.
 */
package com.ralviza.cuacagempaid.data;

import java.util.ArrayList;
import java.util.List;

public class PeringatanDini {
    public String jmlRow;
    public String Tanggal;
    public List<RowPeringatan> Isi = new ArrayList<>();
}
