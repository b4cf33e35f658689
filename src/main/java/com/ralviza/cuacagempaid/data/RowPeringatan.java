/*
 * Three string fields for one RowPeringatan entry, null until set.
 */
package com.ralviza.cuacagempaid.data;

public class RowPeringatan {
    public String ID_Prop;
    public String Lokasi;
    public String IsiWarning;
}
