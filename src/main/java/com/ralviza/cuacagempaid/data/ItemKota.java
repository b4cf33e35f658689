package com.ralviza.cuacagempaid.data;

/**
 * Holds two strings, id and nama, both null until set.
 */
public class ItemKota {
    public String id,nama;
}
