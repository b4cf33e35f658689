package com.ralviza.cuacagempaid.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A city or regency of a province in data.db; its id is the API's sub_prov_id.
 */
@DatabaseTable(tableName = "sub_provinsi")
public class SubProvinsi {
    public static final String PROVINSI_ID = "prov_id";

    @DatabaseField(id = true)
    public int id;
    @DatabaseField(columnName = PROVINSI_ID)
    public int provinsiId;
    @DatabaseField
    public String nama;

    @Override
    public String toString() {
        return nama;
    }
}
