/*
 * Holds one point's coordinates as a single unparsed string.
 */
package com.ralviza.cuacagempaid.data;

public class Poin {
    public String coordinates;
}
