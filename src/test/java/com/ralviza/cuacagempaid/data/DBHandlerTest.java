/*
 * Exercises DBHandler on the database of Robolectric's application context. It covers the seeded
 * city table of 483 rows read back in sorted order, lookups by part of a name, adding a city, and
 * clearing the weather and earthquake tables while the city table keeps its rows. A second test
 * raises the static DATABASE_VERSION so that reopening goes through an upgrade.
 */
package com.ralviza.cuacagempaid.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {
    private final DBHandler handler = new DBHandler(RuntimeEnvironment.getApplication());

    @Test
    public void seedsSortsFindsAddsAndEmptiesTheWeatherTables() {
        List<ItemKota> kotas = handler.getAllKotas();
        assertEquals(483, kotas.size());
        assertEquals("Aek Kanopan", kotas.get(0).nama);
        // "Ba a" at index 13 before "Bagan Siapiapi" at 14 pins the sort order where a space meets
        // a letter.
        assertEquals("Ba a", kotas.get(13).nama);
        assertEquals("Bagan Siapiapi", kotas.get(14).nama);

        // The lowercase fragment "bandung" finds id 13, and later "lanti" finds Atlantis, so
        // lookups match part of the name regardless of case.
        assertEquals("13", handler.getKota("bandung").id);
        assertNull(handler.getKota("Atlantis"));
        ItemKota baru = new ItemKota();
        baru.id = "12";
        baru.nama = "Atlantis";
        handler.addKota(baru);
        assertEquals("12", handler.getKota("lanti").id);
        assertEquals(484, handler.getAllKotas().size());

        SQLiteDatabase db = handler.getWritableDatabase();
        db.execSQL("INSERT INTO table_cuaca (kota_ram, arahangin_ram) VALUES ('Bandung', 'Timur')");
        db.execSQL("INSERT INTO table_gempa_terkini (wilayah_gempa, jam_gempa) VALUES ('Sukabumi', '04:12')");
        handler.deleteAllCuacaGempa();
        db = handler.getReadableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, DBHandler.TABLE_CUACA));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, DBHandler.TABLE_GEMPA));
        // The city table keeps all 484 rows, including the one added above, so the clearing
        // touches only the other two tables.
        assertEquals(484, DatabaseUtils.queryNumEntries(db, DBHandler.TABLE_KOTA));
    }

    @Test
    public void anUpgradeOpensTheExistingDatabase() {
        handler.getAllKotas();
        // DATABASE_VERSION is a mutable static, so the finally block must restore it, or later
        // tests in the same run would open with version 2.
        DBHandler.DATABASE_VERSION = 2;
        try {
            assertEquals(483, new DBHandler(RuntimeEnvironment.getApplication()).getAllKotas().size());
        } finally {
            DBHandler.DATABASE_VERSION = 1;
        }
    }
}
