package com.ralviza.cuacagempaid.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A province in data.db; its id is the one the forecast API takes as prov_id.
 */
@DatabaseTable(tableName = "provinsi")
public class Provinsi {
    @DatabaseField(id = true)
    public int id;
    @DatabaseField
    public String nama;

    @Override
    public String toString() {
        return nama;
    }
}
