/*
 * Fills the province spinner with every province from data.db. Each province selection reloads the
 * sub-province spinner with that province's rows. The save button stores both ids and the
 * sub-province name in LocationPrefs and then closes the screen. The DBHelper opened in onCreate
 * serves both queries and is closed in onDestroy.
 */
package com.ralviza.cuacagempaid.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.ralviza.cuacagempaid.R;
import com.ralviza.cuacagempaid.data.DBHelper;
import com.ralviza.cuacagempaid.entity.Provinsi;
import com.ralviza.cuacagempaid.entity.SubProvinsi;
import com.ralviza.cuacagempaid.utils.BaseActivity;
import com.ralviza.cuacagempaid.utils.LocationPrefs;

import java.sql.SQLException;
import java.util.List;

/**
 * Lets the user choose the province and sub-province whose forecast the main screen loads.
 */
public class SettingActivity extends BaseActivity {
    public DBHelper dbHelper;
    public Spinner provinsiSpinner;
    public Spinner subProvinsiSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        dbHelper = new DBHelper(this);
        provinsiSpinner = (Spinner) findViewById(R.id.spn_provinsi);
        subProvinsiSpinner = (Spinner) findViewById(R.id.spn_sub_provinsi);
        Button saveButton = (Button) findViewById(R.id.btn_simpan);

        try {
            // If the query fails, the spinner gets no adapter and the error message is shown as a
            // toast.
            provinsiSpinner.setAdapter(new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, dbHelper.provinsiD.queryForAll()));
        } catch (SQLException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // A Spinner also reports its initial selection once it is laid out, and that first call is
        // what fills the sub-province spinner.
        provinsiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showSubProvinsi((Provinsi) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Provinsi provinsi = (Provinsi) provinsiSpinner.getSelectedItem();
                SubProvinsi subProvinsi = (SubProvinsi) subProvinsiSpinner.getSelectedItem();
                // The sub-province's name, not the province's, is stored as the location name.
                LocationPrefs.saveLocation(SettingActivity.this, provinsi.id, subProvinsi.id, subProvinsi.nama);
                // apply updates the in-memory preferences at once, so reads that follow in this
                // process already see the new location even before the disk write ends.
                finish();
            }
        });
    }

    /*
     * Isi pilihan sub provinsi dari provinsi yang dipilih
     */
    public void showSubProvinsi(Provinsi provinsi) {
        try {
            // Selects the rows whose prov_id column equals the province's id; an empty result
            // leaves the sub-province spinner empty.
            List<SubProvinsi> subProvinsis = dbHelper.subProvinsiD.queryForEq(SubProvinsi.PROVINSI_ID, provinsi.id);
            subProvinsiSpinner.setAdapter(new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, subProvinsis));
        } catch (SQLException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the database helper that onCreate opened.
        dbHelper.close();
        super.onDestroy();
    }
}
