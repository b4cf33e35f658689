/*
 * Manages the app's local SQLite database through Android's SQLiteOpenHelper. It holds three
 * tables of TEXT columns, table_kota, table_gempa_terkini and table_cuaca, whose table and column
 * names come from the public static fields. The framework calls onCreate the first time the file
 * is opened, which builds all three tables and seeds table_kota through insertAllKota. It calls
 * onUpgrade when DATABASE_VERSION rises, which drops everything and reruns onCreate. The database
 * methods each fetch the helper's database, run one statement or query, and close it again before
 * returning; of the three tables, only table_kota gets rows here, while the other two are only
 * emptied.
 */
package com.ralviza.cuacagempaid.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralviza.cuacagempaid.utils.ConstructorMarker;
import com.ralviza.cuacagempaid.utils.NullChecks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Extending SQLiteOpenHelper means the framework, not the caller, decides when onCreate and
 * onUpgrade run. The database file is created lazily, on the first getWritableDatabase or
 * getReadableDatabase call, never in the constructor.
 */
public final class DBHandler extends SQLiteOpenHelper {

    /**
     * Single shared instance of the nested Companion class. Companion carries no state and no
     * methods, so every constant is read through the static fields of DBHandler itself.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Passed to the superclass as the schema version. Raising it makes the next open of an
     * existing file call onUpgrade, which wipes all three tables. Setting it below the version
     * stored in the file makes the open fail with the framework's downgrade error, since
     * onDowngrade is not overridden.
     */
    public static int DATABASE_VERSION = 1;
    /**
     * File name inside the app's database directory. Only the constructor reads it, so changing it
     * afterwards does not move a helper that has already been built.
     */
    public static String DATABASE_NAME = "cuacadb";
    /**
     * Table and column names are public, non-final statics that are concatenated into every SQL
     * string below. They must keep the values the tables were created with; a name changed at run
     * time would make later queries target a table or column that is not in the stored file.
     */
    public static String TABLE_KOTA = "table_kota";
    public static String TABLE_GEMPA = "table_gempa_terkini";
    public static String TABLE_CUACA = "table_cuaca";
    /**
     * Columns of table_kota in creation order, id first and then name. insertAllKota depends on
     * this order because its INSERT statements give values by position, without column names.
     */
    public static String KOTA_ID = "id_kota";
    public static String KOTA_NAMA = "nama_kota";
    /**
     * Columns of table_gempa_terkini, all created as TEXT. Values that look numeric are kept as
     * strings, so any ORDER BY or comparison on them would compare text, where '10' sorts before
     * '9'.
     */
    public static String GEMPA_TANGGAL = "tanggal_gempa";
    public static String GEMPA_JAM = "jam_gempa";
    public static String GEMPA_COORDINATE = "coordinate_gempa";
    public static String GEMPA_LINTANG = "lintang_gempa";
    public static String GEMPA_BUJUR = "bujur_gempa";
    public static String GEMPA_MAGNITUDE = "magnitude_gempa";
    public static String GEMPA_KEDALAM = "kedalaman_gempa";
    public static String GEMPA_SYMBOL = "symbol_gempa";
    public static String GEMPA_WILAYAH = "wilayah_gempa";
    /**
     * Columns of table_cuaca, fourteen in all and also TEXT. RAM_ARAHANGIN is the column that
     * deleteAllCuacaGempa filters on when it empties this table.
     */
    public static String RAM_KOTA = "kota_ram";
    public static String RAM_COORDINATE = "coordinate_ram";
    public static String RAM_LINTANG = "lintang_ram";
    public static String RAM_BUJUR = "bujur_ram";
    public static String RAM_BALAI = "balai_ram";
    public static String RAM_PROVINSI = "prov_ram";
    public static String RAM_CUACA = "cuaca_ram";
    public static String RAM_SYMBOL = "symbol_ram";
    public static String RAM_SUHUMAX = "suhumax_ram";
    public static String RAM_SUHUMIN = "suhumin_ram";
    public static String RAM_KELEMBABANMAX = "kelembabanmax_ram";
    public static String RAM_KELEMBABANMIN = "kelembabanmin_ram";
    public static String RAM_KECEPANGIN = "kecepatanangin_ram";
    public static String RAM_ARAHANGIN = "arahangin_ram";
    /**
     * Set by the constructor and replaceable only through setContext. getContext returns it as it
     * was last set.
     */
    public Context context;

    /**
     * Only records the file name and version with the superclass. No file is opened here, so
     * building a DBHandler is cheap and never runs onCreate by itself.
     */
    public DBHandler(Context context) {
        // Java requires super to come first, so the context reaches SQLiteOpenHelper before the
        // parameter check on the next line.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        NullChecks.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The helper calls this inside a transaction it opened, when the file has no stored version
     * yet. If any statement here throws, the creation is rolled back and the version stays unset,
     * so the next open runs onCreate again from the start.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        NullChecks.checkNotNullParameter(db, "db");
        // Every column is TEXT and none is a primary key or unique. SQLite adds its own rowid, and
        // identical rows can sit side by side.
        String CREATE_TABLE_KOTA = "CREATE TABLE " + TABLE_KOTA + "(" + KOTA_ID + " TEXT," + KOTA_NAMA + " TEXT" + ")";
        String CREATE_TABLE_GEMPA = "CREATE TABLE " + TABLE_GEMPA + "(" + GEMPA_TANGGAL + " TEXT," + GEMPA_JAM + " TEXT," + GEMPA_COORDINATE + " TEXT," + GEMPA_LINTANG + " TEXT," + GEMPA_BUJUR + " TEXT," + GEMPA_MAGNITUDE + " TEXT," + GEMPA_KEDALAM + " TEXT," + GEMPA_SYMBOL + " TEXT," + GEMPA_WILAYAH + " TEXT" + ")";
        String CREATE_TABLE_CUACA = "CREATE TABLE " + TABLE_CUACA + "(" + RAM_KOTA + " TEXT," + RAM_COORDINATE + " TEXT," + RAM_LINTANG + " TEXT," + RAM_BUJUR + " TEXT," + RAM_BALAI + " TEXT," + RAM_PROVINSI + " TEXT," + RAM_CUACA + " TEXT," + RAM_SYMBOL + " TEXT," + RAM_SUHUMAX + " TEXT," + RAM_SUHUMIN + " TEXT," + RAM_KELEMBABANMAX + " TEXT," + RAM_KELEMBABANMIN + " TEXT," + RAM_KECEPANGIN + " TEXT," + RAM_ARAHANGIN + " TEXT" + ")";
        // No foreign keys link the tables, so their creation order does not matter to SQLite; only
        // the seeding must come after table_kota exists.
        db.execSQL(CREATE_TABLE_KOTA);
        db.execSQL(CREATE_TABLE_GEMPA);
        db.execSQL(CREATE_TABLE_CUACA);
        // Seeding has to use the db passed in. The helper is still opening the database at this
        // point, and calling getWritableDatabase from inside onCreate would re-enter that open and
        // fail. Because the seeding runs in the same transaction, a failed insert also undoes the
        // table creation.
        insertAllKota(db);
    }

    // Seeds table_kota with the built-in list of cities and their region codes.
    public final void insertAllKota(SQLiteDatabase db) {
        NullChecks.checkNotNullParameter(db, "db");
        // Statements are collected as raw SQL strings and then run one by one. Positional VALUES
        // means each string lists the id and then the name, matching the CREATE TABLE order for
        // table_kota.
        ArrayList<String> list = new ArrayList<String>();
        // Each id is a quoted literal stored in a TEXT column, so its leading zero survives: '01'
        // is read back as the string 01, not the number 1. Names are spliced straight into SQL, so
        // a new name containing an apostrophe must have it doubled.
        list.add("insert into table_kota values('33','Merauke')");
        list.add("insert into table_kota values('33','Wamena')");
        list.add("insert into table_kota values('33','Sentani')");
        list.add("insert into table_kota values('33','Nabire')");
        list.add("insert into table_kota values('33','Serui')");
        list.add("insert into table_kota values('33','Biak')");
        list.add("insert into table_kota values('33','Mulia')");
        list.add("insert into table_kota values('33','Enarotali')");
        list.add("insert into table_kota values('33','Timika')");
        list.add("insert into table_kota values('33','Sarmi')");
        list.add("insert into table_kota values('33','Waris')");
        list.add("insert into table_kota values('33','Oksibil')");
        list.add("insert into table_kota values('33','Sumohai')");
        list.add("insert into table_kota values('33','Karubaga')");
        list.add("insert into table_kota values('33','Botawa')");
        list.add("insert into table_kota values('33','Tanah Merah')");
        list.add("insert into table_kota values('33','Kepi')");
        list.add("insert into table_kota values('33','Agats')");
        list.add("insert into table_kota values('33','Sorendiweri')");
        list.add("insert into table_kota values('33','Burmeso')");
        list.add("insert into table_kota values('33','Jayapura')");
        list.add("insert into table_kota values('32','Aimas')");
        list.add("insert into table_kota values('32','Manokwari')");
        list.add("insert into table_kota values('32','Fak Fak')");
        list.add("insert into table_kota values('32','Teminabuan')");
        list.add("insert into table_kota values('32','Waisai')");
        list.add("insert into table_kota values('32','Bintuni')");
        list.add("insert into table_kota values('32','Wasior')");
        list.add("insert into table_kota values('32','Kaimana')");
        list.add("insert into table_kota values('32','Sorong Kota')");
        list.add("insert into table_kota values('32','Kumurkek')");
        list.add("insert into table_kota values('32','Fef')");
        list.add("insert into table_kota values('31','Jailolo')");
        list.add("insert into table_kota values('31','Weda')");
        list.add("insert into table_kota values('31','Tobelo')");
        list.add("insert into table_kota values('31','Labuha')");
        list.add("insert into table_kota values('31','Sanana')");
        list.add("insert into table_kota values('31','Maba')");
        list.add("insert into table_kota values('31','Ternate')");
        list.add("insert into table_kota values('31','Tidore')");
        list.add("insert into table_kota values('30','Masohi')");
        list.add("insert into table_kota values('30','Tual')");
        list.add("insert into table_kota values('30','Saumlaki')");
        list.add("insert into table_kota values('30','Namlea')");
        list.add("insert into table_kota values('30','Bula')");
        list.add("insert into table_kota values('30','Piru')");
        list.add("insert into table_kota values('30','Dobo')");
        list.add("insert into table_kota values('30','Ambon')");
        list.add("insert into table_kota values('30','Tual')");
        list.add("insert into table_kota values('30','Kisar')");
        list.add("insert into table_kota values('30','Leksula')");
        list.add("insert into table_kota values('29','Pasangkayu')");
        list.add("insert into table_kota values('29','Mamuju')");
        list.add("insert into table_kota values('29','Mamasa')");
        list.add("insert into table_kota values('29','Polewali')");
        list.add("insert into table_kota values('29','Majene')");
        list.add("insert into table_kota values('29','Topoyo')");
        list.add("insert into table_kota values('28','Benteng')");
        list.add("insert into table_kota values('28','Bulukumba')");
        list.add("insert into table_kota values('28','Bantaeng')");
        list.add("insert into table_kota values('28','Jeneponto')");
        list.add("insert into table_kota values('28','Takalar')");
        list.add("insert into table_kota values('28','Sungguminasa')");
        list.add("insert into table_kota values('28','Sinjai')");
        list.add("insert into table_kota values('28','Watampone')");
        list.add("insert into table_kota values('28','Maros')");
        list.add("insert into table_kota values('28','Pangkajane')");
        list.add("insert into table_kota values('28','Barru')");
        list.add("insert into table_kota values('28','Watan Soppeng')");
        list.add("insert into table_kota values('28','Sengkang')");
        list.add("insert into table_kota values('28','Sidenreng')");
        list.add("insert into table_kota values('28','Pinrang')");
        list.add("insert into table_kota values('28','Enrekang')");
        list.add("insert into table_kota values('28','Rantepao')");
        list.add("insert into table_kota values('28','Makale')");
        list.add("insert into table_kota values('28','Masamba')");
        list.add("insert into table_kota values('28','Malili')");
        list.add("insert into table_kota values('28','Makassar')");
        list.add("insert into table_kota values('28','Pare Pare')");
        list.add("insert into table_kota values('28','Palopo')");
        list.add("insert into table_kota values('27','Kolaka')");
        list.add("insert into table_kota values('27','Unaaha')");
        list.add("insert into table_kota values('27','Raha')");
        list.add("insert into table_kota values('27','Pasar Wajo')");
        list.add("insert into table_kota values('27','Andoolo')");
        list.add("insert into table_kota values('27','Rumbia')");
        list.add("insert into table_kota values('27','Wangi Wangi')");
        list.add("insert into table_kota values('27','Lasusua')");
        list.add("insert into table_kota values('27','Wanggudu')");
        list.add("insert into table_kota values('27','Buranga')");
        list.add("insert into table_kota values('27','Kendari')");
        list.add("insert into table_kota values('27','Bau Bau')");
        list.add("insert into table_kota values('26','Luwuk')");
        list.add("insert into table_kota values('26','Poso')");
        list.add("insert into table_kota values('26','Donggala')");
        list.add("insert into table_kota values('26','Toli Toli')");
        list.add("insert into table_kota values('26','Buol')");
        list.add("insert into table_kota values('26','Bungku')");
        list.add("insert into table_kota values('26','Salakan')");
        list.add("insert into table_kota values('26','Parigi')");
        list.add("insert into table_kota values('26','Ampana')");
        list.add("insert into table_kota values('26','Palu')");
        list.add("insert into table_kota values('25','Lolak')");
        list.add("insert into table_kota values('25','Tondano')");
        list.add("insert into table_kota values('25','Tahuna')");
        list.add("insert into table_kota values('25','Melongguane')");
        list.add("insert into table_kota values('25','Amurang')");
        list.add("insert into table_kota values('25','Air Madidi')");
        list.add("insert into table_kota values('25','Ratahan')");
        list.add("insert into table_kota values('25','Boroko')");
        list.add("insert into table_kota values('25','Ondong Siau')");
        list.add("insert into table_kota values('25','Manado')");
        list.add("insert into table_kota values('25','Bitung')");
        list.add("insert into table_kota values('25','Tomohon')");
        list.add("insert into table_kota values('25','Kotamobagu')");
        list.add("insert into table_kota values('25','Molibagu')");
        list.add("insert into table_kota values('25','Tutuyan')");
        list.add("insert into table_kota values('24','Limboto')");
        list.add("insert into table_kota values('24','Tilamuta')");
        list.add("insert into table_kota values('24','Suwawa')");
        list.add("insert into table_kota values('24','Marisa')");
        list.add("insert into table_kota values('24','Kwandang')");
        list.add("insert into table_kota values('24','Gorontalo')");
        list.add("insert into table_kota values('23','Tanah Grogot')");
        list.add("insert into table_kota values('23','Tenggarong')");
        list.add("insert into table_kota values('23','Tanjung Redeb')");
        list.add("insert into table_kota values('23','Tanjung Selor')");
        list.add("insert into table_kota values('23','Nunukan')");
        list.add("insert into table_kota values('23','Malinau')");
        list.add("insert into table_kota values('23','Sendawar')");
        list.add("insert into table_kota values('23','Sengata')");
        list.add("insert into table_kota values('23','Penajam')");
        list.add("insert into table_kota values('23','Tidung Pala')");
        list.add("insert into table_kota values('23','Balikpapan')");
        list.add("insert into table_kota values('23','Samarinda')");
        list.add("insert into table_kota values('23','Tarakan')");
        list.add("insert into table_kota values('23','Bontang')");
        list.add("insert into table_kota values('22','Pelaihari')");
        list.add("insert into table_kota values('22','Kotabaru')");
        list.add("insert into table_kota values('22','Martapura')");
        list.add("insert into table_kota values('22','Marabahan')");
        list.add("insert into table_kota values('22','Rantau')");
        list.add("insert into table_kota values('22','Kandangan')");
        list.add("insert into table_kota values('22','Berabai')");
        list.add("insert into table_kota values('22','Amuntai')");
        list.add("insert into table_kota values('22','Tanjung')");
        list.add("insert into table_kota values('22','Batulicin')");
        list.add("insert into table_kota values('22','Paringin')");
        list.add("insert into table_kota values('22','Banjarmasin')");
        list.add("insert into table_kota values('22','Banjarbaru')");
        list.add("insert into table_kota values('21','Pangkalan Bun')");
        list.add("insert into table_kota values('21','Sampit')");
        list.add("insert into table_kota values('21','Kuala Kapuas')");
        list.add("insert into table_kota values('21','Buntok')");
        list.add("insert into table_kota values('21','Muarateweh')");
        list.add("insert into table_kota values('21','Kasongan')");
        list.add("insert into table_kota values('21','Kuala Pembuang')");
        list.add("insert into table_kota values('21','Sukamara')");
        list.add("insert into table_kota values('21','Nanga Bulik')");
        list.add("insert into table_kota values('21','Kuala Kurun')");
        list.add("insert into table_kota values('21','Pulangpisau')");
        list.add("insert into table_kota values('21','Puruk Cahu')");
        list.add("insert into table_kota values('21','Tamiang Layang')");
        list.add("insert into table_kota values('21','Palangkaraya')");
        list.add("insert into table_kota values('20','Sambas')");
        list.add("insert into table_kota values('20','Mempawah')");
        list.add("insert into table_kota values('20','Sanggau')");
        list.add("insert into table_kota values('20','Ketapang')");
        list.add("insert into table_kota values('20','Sintang')");
        list.add("insert into table_kota values('20','Putussibau')");
        list.add("insert into table_kota values('20','Bengkayang')");
        list.add("insert into table_kota values('20','Landak')");
        list.add("insert into table_kota values('20','Sekadau')");
        list.add("insert into table_kota values('20','Sukadana')");
        list.add("insert into table_kota values('20','Nanga Pinoh')");
        list.add("insert into table_kota values('20','Sungai Raya')");
        list.add("insert into table_kota values('20','Pontianak')");
        list.add("insert into table_kota values('20','Singkawang')");
        list.add("insert into table_kota values('19','Kupang')");
        list.add("insert into table_kota values('19','Soe')");
        list.add("insert into table_kota values('19','Kefamenanu')");
        list.add("insert into table_kota values('19','Atambua')");
        list.add("insert into table_kota values('19','Kalabahi')");
        list.add("insert into table_kota values('19','Larantuka')");
        list.add("insert into table_kota values('19','Maumere')");
        list.add("insert into table_kota values('19','Ende')");
        list.add("insert into table_kota values('19','Bajawa')");
        list.add("insert into table_kota values('19','Ruteng')");
        list.add("insert into table_kota values('19','Waingapu')");
        list.add("insert into table_kota values('19','Waikabubak')");
        list.add("insert into table_kota values('19','Lewoleba')");
        list.add("insert into table_kota values('19','Ba a')");
        list.add("insert into table_kota values('19','Labuan Bajo')");
        list.add("insert into table_kota values('19','Mbay')");
        list.add("insert into table_kota values('19','Waibakul')");
        list.add("insert into table_kota values('19','Weetabula')");
        list.add("insert into table_kota values('19','Borong')");
        list.add("insert into table_kota values('19','Kupang')");
        list.add("insert into table_kota values('19','Seba')");
        list.add("insert into table_kota values('18','Mataram')");
        list.add("insert into table_kota values('18','Gerung')");
        list.add("insert into table_kota values('18','Tanjung')");
        list.add("insert into table_kota values('18','Praya')");
        list.add("insert into table_kota values('18','Selong')");
        list.add("insert into table_kota values('18','Taliwang')");
        list.add("insert into table_kota values('18','Sumbawa Besar')");
        list.add("insert into table_kota values('18','Dompu')");
        list.add("insert into table_kota values('18','Bima')");
        list.add("insert into table_kota values('18','Raba')");
        list.add("insert into table_kota values('17','Negara')");
        list.add("insert into table_kota values('17','Tabanan')");
        list.add("insert into table_kota values('17','Mangupura')");
        list.add("insert into table_kota values('17','Gianyar')");
        list.add("insert into table_kota values('17','Semarapura')");
        list.add("insert into table_kota values('17','Bangli')");
        list.add("insert into table_kota values('17','Amplapura')");
        list.add("insert into table_kota values('17','Singaraja')");
        list.add("insert into table_kota values('17','Denpasar')");
        list.add("insert into table_kota values('16','Pacitan')");
        list.add("insert into table_kota values('16','Ponorogo')");
        list.add("insert into table_kota values('16','Trenggalek')");
        list.add("insert into table_kota values('16','Tulungagung')");
        list.add("insert into table_kota values('16','Blitar')");
        list.add("insert into table_kota values('16','Kediri')");
        list.add("insert into table_kota values('16','Kepanjen')");
        list.add("insert into table_kota values('16','Lumajang')");
        list.add("insert into table_kota values('16','Jember')");
        list.add("insert into table_kota values('16','Banyuwangi')");
        list.add("insert into table_kota values('16','Bondowoso')");
        list.add("insert into table_kota values('16','Situbondo')");
        list.add("insert into table_kota values('16','Probolinggo')");
        list.add("insert into table_kota values('16','Pasuruan')");
        list.add("insert into table_kota values('16','Sidoarjo')");
        list.add("insert into table_kota values('16','Mojokerto')");
        list.add("insert into table_kota values('16','Jombang')");
        list.add("insert into table_kota values('16','Nganjuk')");
        list.add("insert into table_kota values('16','Madiun')");
        list.add("insert into table_kota values('16','Magetan')");
        list.add("insert into table_kota values('16','Ngawi')");
        list.add("insert into table_kota values('16','Bojonegoro')");
        list.add("insert into table_kota values('16','Tuban')");
        list.add("insert into table_kota values('16','Lamongan')");
        list.add("insert into table_kota values('16','Gresik')");
        list.add("insert into table_kota values('16','Bangkalan')");
        list.add("insert into table_kota values('16','Sampang')");
        list.add("insert into table_kota values('16','Pamekasan')");
        list.add("insert into table_kota values('16','Sumenep')");
        list.add("insert into table_kota values('16','Kediri')");
        list.add("insert into table_kota values('16','Blitar')");
        list.add("insert into table_kota values('16','Malang')");
        list.add("insert into table_kota values('16','Probolinggo')");
        list.add("insert into table_kota values('16','Pasuruan')");
        list.add("insert into table_kota values('16','Mojokerto')");
        list.add("insert into table_kota values('16','Madiun')");
        list.add("insert into table_kota values('16','Surabaya')");
        list.add("insert into table_kota values('16','Batu')");
        list.add("insert into table_kota values('15','Wates')");
        list.add("insert into table_kota values('15','Bantul')");
        list.add("insert into table_kota values('15','Wonosari')");
        list.add("insert into table_kota values('15','Sleman')");
        list.add("insert into table_kota values('15','Yogyakarta')");
        list.add("insert into table_kota values('14','Cilacap')");
        list.add("insert into table_kota values('14','Purwokerto')");
        list.add("insert into table_kota values('14','Purbalingga')");
        list.add("insert into table_kota values('14','Banjarnegara')");
        list.add("insert into table_kota values('14','Kebumen')");
        list.add("insert into table_kota values('14','Purworejo')");
        list.add("insert into table_kota values('14','Wonosobo')");
        list.add("insert into table_kota values('14','Mungkid')");
        list.add("insert into table_kota values('14','Boyolali')");
        list.add("insert into table_kota values('14','Klaten')");
        list.add("insert into table_kota values('14','Sukoharjo')");
        list.add("insert into table_kota values('14','Wonogiri')");
        list.add("insert into table_kota values('14','Karanganyar')");
        list.add("insert into table_kota values('14','Sragen')");
        list.add("insert into table_kota values('14','Purwodadi')");
        list.add("insert into table_kota values('14','Blora')");
        list.add("insert into table_kota values('14','Rembang')");
        list.add("insert into table_kota values('14','Pati')");
        list.add("insert into table_kota values('14','Kudus')");
        list.add("insert into table_kota values('14','Jepara')");
        list.add("insert into table_kota values('14','Demak')");
        list.add("insert into table_kota values('14','Ungaran')");
        list.add("insert into table_kota values('14','Temanggung')");
        list.add("insert into table_kota values('14','Kendal')");
        list.add("insert into table_kota values('14','Batang')");
        list.add("insert into table_kota values('14','Kajen')");
        list.add("insert into table_kota values('14','Pemalang')");
        list.add("insert into table_kota values('14','Slawi')");
        list.add("insert into table_kota values('14','Brebes')");
        list.add("insert into table_kota values('14','Magelang')");
        list.add("insert into table_kota values('14','Surakarta')");
        list.add("insert into table_kota values('14','Salatiga')");
        list.add("insert into table_kota values('14','Semarang')");
        list.add("insert into table_kota values('14','Pekalongan')");
        list.add("insert into table_kota values('14','Tegal')");
        list.add("insert into table_kota values('13','Cibinong')");
        list.add("insert into table_kota values('13','Pelabuhan Ratu')");
        list.add("insert into table_kota values('13','Cianjur')");
        list.add("insert into table_kota values('13','Soreang')");
        list.add("insert into table_kota values('13','Garut')");
        list.add("insert into table_kota values('13','Singaparna')");
        list.add("insert into table_kota values('13','Ciamis')");
        list.add("insert into table_kota values('13','Kuningan')");
        list.add("insert into table_kota values('13','Sumber')");
        list.add("insert into table_kota values('13','Majalengka')");
        list.add("insert into table_kota values('13','Sumedang')");
        list.add("insert into table_kota values('13','Indramayu')");
        list.add("insert into table_kota values('13','Subang')");
        list.add("insert into table_kota values('13','Purwakarta')");
        list.add("insert into table_kota values('13','Karawang')");
        list.add("insert into table_kota values('13','Cikarang')");
        list.add("insert into table_kota values('13','Ngamprah')");
        list.add("insert into table_kota values('13','Bogor')");
        list.add("insert into table_kota values('13','Cisaat')");
        list.add("insert into table_kota values('13','Bandung')");
        list.add("insert into table_kota values('13','Cirebon')");
        list.add("insert into table_kota values('13','Bekasi')");
        list.add("insert into table_kota values('13','Depok')");
        list.add("insert into table_kota values('13','Cimahi')");
        list.add("insert into table_kota values('13','Tasikmalaya')");
        list.add("insert into table_kota values('13','Banjar')");
        list.add("insert into table_kota values('11','Pandeglang')");
        list.add("insert into table_kota values('11','Rangkas Bitung')");
        list.add("insert into table_kota values('11','Tigaraksa')");
        list.add("insert into table_kota values('11','Serang')");
        list.add("insert into table_kota values('11','Tangerang')");
        list.add("insert into table_kota values('11','Cilegon')");
        list.add("insert into table_kota values('11','Ciruas')");
        list.add("insert into table_kota values('11','Lebak')");
        list.add("insert into table_kota values('11','Malimping')");
        list.add("insert into table_kota values('11','Gunung Kencana')");
        list.add("insert into table_kota values('11','Labuhan')");
        list.add("insert into table_kota values('11','Ujung Kulon')");
        list.add("insert into table_kota values('10','Kalianda')");
        list.add("insert into table_kota values('10','Gunung Sugih')");
        list.add("insert into table_kota values('10','Kotabumi')");
        list.add("insert into table_kota values('10','Liwa')");
        list.add("insert into table_kota values('10','Menggala')");
        list.add("insert into table_kota values('10','Kota Agung')");
        list.add("insert into table_kota values('10','Sukadana')");
        list.add("insert into table_kota values('10','Blambangan Umpu')");
        list.add("insert into table_kota values('10','Bandar Lampung')");
        list.add("insert into table_kota values('10','Metro')");
        list.add("insert into table_kota values('10','Gedong Tataan')");
        list.add("insert into table_kota values('10','Pringsewu')");
        list.add("insert into table_kota values('09','Mentok')");
        list.add("insert into table_kota values('09','Sungai Liat')");
        list.add("insert into table_kota values('09','Pangkal Pinang')");
        list.add("insert into table_kota values('09','Koba')");
        list.add("insert into table_kota values('09','Toboali')");
        list.add("insert into table_kota values('09','Tanjung Pandan')");
        list.add("insert into table_kota values('09','Manggar')");
        list.add("insert into table_kota values('08','Baturaja')");
        list.add("insert into table_kota values('08','Kayu Agung')");
        list.add("insert into table_kota values('08','Muara Enim')");
        list.add("insert into table_kota values('08','Lahat')");
        list.add("insert into table_kota values('08','Musirawas')");
        list.add("insert into table_kota values('08','Sekayu')");
        list.add("insert into table_kota values('08','Pangkalan Balai')");
        list.add("insert into table_kota values('08','Martapura')");
        list.add("insert into table_kota values('08','Muaradua')");
        list.add("insert into table_kota values('08','Indralaya')");
        list.add("insert into table_kota values('08','Tebing Tinggi')");
        list.add("insert into table_kota values('08','Palembang')");
        list.add("insert into table_kota values('08','Pagar Alam')");
        list.add("insert into table_kota values('08','Lubuk Linggau')");
        list.add("insert into table_kota values('08','Prabumulih')");
        list.add("insert into table_kota values('07','Batam')");
        list.add("insert into table_kota values('07','Tanjung Pinang')");
        list.add("insert into table_kota values('07','Bintan')");
        list.add("insert into table_kota values('07','Daik Lingga')");
        list.add("insert into table_kota values('07','Ranai')");
        list.add("insert into table_kota values('07','Tarempa')");
        list.add("insert into table_kota values('07','Tanjung Balai Karimun')");
        list.add("insert into table_kota values('06','Bangkinang')");
        list.add("insert into table_kota values('06','Rengat')");
        list.add("insert into table_kota values('06','Bengkalis')");
        list.add("insert into table_kota values('06','Tembilahan')");
        list.add("insert into table_kota values('06','Pangkalan Kerinci')");
        list.add("insert into table_kota values('06','Pasir Pengarairan')");
        list.add("insert into table_kota values('06','Bagan Siapiapi')");
        list.add("insert into table_kota values('06','Siak Sri Indrapura')");
        list.add("insert into table_kota values('06','Teluk Kuantan')");
        list.add("insert into table_kota values('06','Pekanbaru')");
        list.add("insert into table_kota values('06','Dumai')");
        list.add("insert into table_kota values('06','Selat Panjang')");
        list.add("insert into table_kota values('05','Manna')");
        list.add("insert into table_kota values('05','Curup')");
        list.add("insert into table_kota values('05','Arga Makmur')");
        list.add("insert into table_kota values('05','Bintuhan')");
        list.add("insert into table_kota values('05','Tais')");
        list.add("insert into table_kota values('05','Mukomuko')");
        list.add("insert into table_kota values('05','Tubei')");
        list.add("insert into table_kota values('05','Kepahiang')");
        list.add("insert into table_kota values('05','Bengkulu')");
        list.add("insert into table_kota values('05','Karang Tinggi')");
        list.add("insert into table_kota values('04','Kerinci')");
        list.add("insert into table_kota values('04','Bangko')");
        list.add("insert into table_kota values('04','Sarolangun')");
        list.add("insert into table_kota values('04','Bulian')");
        list.add("insert into table_kota values('04','Sengeti')");
        list.add("insert into table_kota values('04','Kuala Tungkal')");
        list.add("insert into table_kota values('04','Sabak')");
        list.add("insert into table_kota values('04','Bungo')");
        list.add("insert into table_kota values('04','Tebo')");
        list.add("insert into table_kota values('04','Jambi')");
        list.add("insert into table_kota values('04','Sungai Penuh')");
        list.add("insert into table_kota values('03','Painan')");
        list.add("insert into table_kota values('03','Arosuka')");
        list.add("insert into table_kota values('03','Muaro Sijunjung')");
        list.add("insert into table_kota values('03','Batusangkar')");
        list.add("insert into table_kota values('03','Parit Malintang')");
        list.add("insert into table_kota values('03','Lubuk Basung')");
        list.add("insert into table_kota values('03','Sarilamak')");
        list.add("insert into table_kota values('03','Lubuk Sikaping')");
        list.add("insert into table_kota values('03','Tuapejat')");
        list.add("insert into table_kota values('03','Pulau Punjung')");
        list.add("insert into table_kota values('03','Padang Aro')");
        list.add("insert into table_kota values('03','Simpang Empat')");
        list.add("insert into table_kota values('03','Padang')");
        list.add("insert into table_kota values('03','Solok')");
        list.add("insert into table_kota values('03','Sawahlunto')");
        list.add("insert into table_kota values('03','Padangpanjang')");
        list.add("insert into table_kota values('03','Bukittinggi')");
        list.add("insert into table_kota values('03','Payakumbuh')");
        list.add("insert into table_kota values('03','Pariaman')");
        list.add("insert into table_kota values('02','Pandan')");
        list.add("insert into table_kota values('02','Tarutung')");
        list.add("insert into table_kota values('02','Sipirok')");
        list.add("insert into table_kota values('02','Gunung Sitoli')");
        list.add("insert into table_kota values('02','Stabat')");
        list.add("insert into table_kota values('02','Kabanjahe')");
        list.add("insert into table_kota values('02','Lubuk Pakam')");
        list.add("insert into table_kota values('02','Pematang Raya')");
        list.add("insert into table_kota values('02','Kisaran')");
        list.add("insert into table_kota values('02','Rantau Prapat')");
        list.add("insert into table_kota values('02','Sidikalang')");
        list.add("insert into table_kota values('02','Balige')");
        list.add("insert into table_kota values('02','Panyabungan')");
        list.add("insert into table_kota values('02','Teluk Dalam')");
        list.add("insert into table_kota values('02','Salak')");
        list.add("insert into table_kota values('02','Dolok Sanggul')");
        list.add("insert into table_kota values('02','Pangururan')");
        list.add("insert into table_kota values('02','Sei Rampah')");
        list.add("insert into table_kota values('02','Lima Puluh')");
        list.add("insert into table_kota values('02','Medan')");
        list.add("insert into table_kota values('02','Pematang Siantar')");
        list.add("insert into table_kota values('02','Sibolga')");
        list.add("insert into table_kota values('02','Tanjung Balai')");
        list.add("insert into table_kota values('02','Binjai Kota')");
        list.add("insert into table_kota values('02','Tebing Tinggi')");
        list.add("insert into table_kota values('02','Padang Sidempuan')");
        list.add("insert into table_kota values('02','Kota Pinang')");
        list.add("insert into table_kota values('02','Aek Kanopan')");
        list.add("insert into table_kota values('02','Lahomi')");
        list.add("insert into table_kota values('02','Lotu')");
        list.add("insert into table_kota values('02','Sibuhuan')");
        list.add("insert into table_kota values('02','Gunung Tua')");
        list.add("insert into table_kota values('02','Gunung Sitoli')");
        list.add("insert into table_kota values('01','Tapaktuan')");
        list.add("insert into table_kota values('01','Kutacane')");
        list.add("insert into table_kota values('01','Idi Rayeuk')");
        list.add("insert into table_kota values('01','Takengon')");
        list.add("insert into table_kota values('01','Meulaboh')");
        list.add("insert into table_kota values('01','Kota Jantho')");
        list.add("insert into table_kota values('01','Sigli')");
        list.add("insert into table_kota values('01','Lhoksukon')");
        list.add("insert into table_kota values('01','Sinabang')");
        list.add("insert into table_kota values('01','Singkil')");
        list.add("insert into table_kota values('01','Bireun')");
        list.add("insert into table_kota values('01','Blangpidie')");
        list.add("insert into table_kota values('01','Blang Kejeren')");
        list.add("insert into table_kota values('01','Calang')");
        list.add("insert into table_kota values('01','Suka Makmue')");
        list.add("insert into table_kota values('01','Karang Baru')");
        list.add("insert into table_kota values('01','Simpang Tiga Redelong')");
        list.add("insert into table_kota values('01','Meureundu')");
        list.add("insert into table_kota values('01','Banda Aceh')");
        list.add("insert into table_kota values('01','Sabang')");
        list.add("insert into table_kota values('01','Lhokseumawe')");
        list.add("insert into table_kota values('01','Langsa')");
        list.add("insert into table_kota values('01','Subulussalam')");
        // The list above holds 483 statements. Calling this method on a table that is already
        // seeded adds a second copy of every city, because table_kota has no unique constraint.
        Iterator<String> iterator = list.iterator();

        while(iterator.hasNext()) {
            // execSQL returns nothing, so no row count is checked. A statement that fails throws,
            // which stops the loop at that entry.
            db.execSQL(iterator.next());
        }

    }

    /**
     * Inserts one row built from the id and nama fields of an ItemKota. ContentValues passes the
     * values as bound arguments, so names with quotes need no escaping here, unlike the literals
     * in insertAllKota.
     */
    public final void addKota(ItemKota itemKota) {
        NullChecks.checkNotNullParameter(itemKota, "itemKota");
        // Opens the helper's writable database, or reuses it if already open. On a fresh install
        // this call is what triggers onCreate and the full seeding, before the insert below runs.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KOTA_ID, itemKota.id);
        values.put(KOTA_NAMA, itemKota.nama);
        // A null nullColumnHack is enough because values always holds both keys, so the insert is
        // never empty. The new row goes after the seeded ones and shows up in getAllKotas by name
        // order.
        db.insert(TABLE_KOTA, null, values);
        // getWritableDatabase hands out the helper's cached instance. Closing it here closes it
        // for any other code that fetched the same instance, and the next call reopens the file.
        db.close();
    }

    /**
     * Empties table_cuaca and table_gempa_terkini. table_kota and its cities are left as they are.
     */
    public final void deleteAllCuacaGempa() {
        // LIKE '%' matches any non-null text, including an empty one, so this deletes each row
        // whose filtered column holds a value. A row where that column is NULL does not match.
        String query = "DELETE FROM " + TABLE_CUACA + " WHERE " + RAM_ARAHANGIN + " LIKE '%'";
        String query2 = "DELETE FROM " + TABLE_GEMPA + " WHERE " + GEMPA_JAM + " LIKE '%'";
        // Both deletes share one open database but run as separate statements with no transaction
        // around them. If the second one throws, the weather rows are already gone.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query);
        db.execSQL(query2);
        db.close();
    }

    /**
     * Reads all of table_kota into a new list sorted by name. An empty table gives an empty list,
     * never null.
     */
    public final List<ItemKota> getAllKotas() {
        LinkedList<ItemKota> list = new LinkedList<>();
        // ORDER BY uses SQLite's default binary collation, which compares bytes, so uppercase
        // sorts before lowercase: a name starting with 'a' would come after every name starting
        // with 'Z'. Rows with the same name have no fixed order between them.
        String query = "SELECT * FROM " + TABLE_KOTA + " ORDER BY " + KOTA_NAMA + " ASC";
        // getReadableDatabase normally returns the same writable instance and only falls back to
        // read-only when the file cannot be opened for writing. On a fresh install it also
        // triggers onCreate first.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // moveToFirst returns false on an empty result, which skips the loop. Otherwise the
        // do-while reads the first row before it advances.
        if (cursor.moveToFirst()) {
            do {
                // If reading a row throws CursorIndexOutOfBoundsException, that row is left out
                // and the loop goes on with the next one. In that case the list is shorter than
                // the table.
                try {
                    ItemKota kota = new ItemKota();
                    // Each row gets its own ItemKota holding copied strings, so the list entries
                    // stay usable after the cursor and the database are closed below.
                    kota.id = cursor.getString(cursor.getColumnIndex(KOTA_ID));
                    kota.nama = cursor.getString(cursor.getColumnIndex(KOTA_NAMA));
                    list.add(kota);
                } catch (CursorIndexOutOfBoundsException e) {
                }
            } while(cursor.moveToNext());
        }

        // The cursor is closed before the database it reads from, so it never outlives its
        // connection.
        cursor.close();
        db.close();
        return list;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Replaces only the stored context. The file name and version were handed to the superclass in
     * the constructor, so this does not point the helper at another database.
     */
    public final void setContext(Context context) {
        NullChecks.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    /**
     * Finds one city whose name contains the given text. It returns null when no row matches, so
     * callers must check the result before reading id or nama.
     */
    public final ItemKota getKota(String name) {
        NullChecks.checkNotNullParameter(name, "name");
        SQLiteDatabase db = this.getReadableDatabase();
        // The search text is bound through the ? placeholder, so quotes in it cannot break the
        // SQL. However, % and _ inside it still act as LIKE wildcards.
        String query = "SELECT * FROM " + TABLE_KOTA + " WHERE " + KOTA_NAMA + " LIKE ?";
        // Wrapping the text in % makes this a substring match, and SQLite's LIKE ignores case for
        // ASCII letters. For example, 'pinang' matches 'Pangkal Pinang', 'Tanjung Pinang' and
        // 'Kota Pinang'.
        Cursor cursor = db.rawQuery(query, new String[]{"%" + name + "%"});
        // Stays null unless a row is found; null is the not-found result.
        ItemKota itemKota = null;
        // The query has no ORDER BY, so which matching row comes first is not fixed. When several
        // cities match, as with 'Tanjung' or 'Martapura', the returned id can be any one of them.
        // Reading by column name keeps this working if the column order in table_kota changes. The
        // names must still match KOTA_ID and KOTA_NAMA.
        if (cursor != null && cursor.moveToFirst()) {
            itemKota = new ItemKota();
            itemKota.id = cursor.getString( cursor.getColumnIndex( KOTA_ID ) );
            itemKota.nama = cursor.getString(cursor.getColumnIndex(KOTA_NAMA));
        }
        // The cursor is closed whether or not a row matched. The strings already copied into
        // itemKota stay valid after closing.
        if (cursor != null) {
            cursor.close();
        }
        // As in the other methods, the database is closed before returning, so the next call
        // reopens it.
        db.close();
        return itemKota;
    }

    /**
     * Runs when DATABASE_VERSION is above the version stored in the file. oldVersion and
     * newVersion are not read, so every upgrade, however large the gap, resets the database in the
     * same way.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        NullChecks.checkNotNullParameter(db, "db");
        // Drops the tables, then runs the same CREATE TABLE statements and the full city seeding
        // as a fresh install.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_KOTA);
        // Dropping these two tables discards all their rows, and onCreate recreates them empty.
        // City rows added through addKota are lost too, because table_kota is rebuilt from the
        // built-in list alone.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GEMPA);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CUACA);
        // Reusing onCreate keeps the schema in one place. A column added to the CREATE statements
        // reaches existing installs only through this full reset.
        this.onCreate(db);
    }

    /**
     * Has no fields and no methods. The static Companion field above builds it through the marker
     * constructor, passing null.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker argument is never read. This constructor just delegates to the no-argument
         * one, so passing null works.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
