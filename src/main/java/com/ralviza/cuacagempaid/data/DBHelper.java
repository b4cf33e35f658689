/*
 * Opens data.db through ORMLite and builds the DAOs for Provinsi and SubProvinsi, which callers
 * use through the public fields.
 */
package com.ralviza.cuacagempaid.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralviza.cuacagempaid.entity.Provinsi;
import com.ralviza.cuacagempaid.entity.SubProvinsi;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Matches the file name AssetDatabaseOpenHelper copies from assets, so this helper opens that
     * copied database.
     */
    public static final String DB_NAME = "data.db";
    public static final int DB_VERSION = 1;

    public Dao<Provinsi, Integer> provinsiD = null;
    public Dao<SubProvinsi, Integer> subProvinsiD = null;


    public DBHelper(Context context){
        super(context,DB_NAME,null,DB_VERSION);
        // DAOs are built at construction; on SQLException the trace is printed and any DAO that
        // failed stays null.
        initVar();
    }

    private void initVar(){
        try {
            provinsiD = DaoManager.createDao(connectionSource,Provinsi.class);
            subProvinsiD = DaoManager.createDao(connectionSource,SubProvinsi.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // Runs only when no database file exists yet; it creates no tables, only builds the DAOs
        // again.
        initVar();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
