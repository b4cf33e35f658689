/*
 * Fills the about screen from the package's own metadata: the label from the application info and
 * the version name from the installed package info, put into the versi string resource.
 */
package com.ralviza.cuacagempaid.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.ralviza.cuacagempaid.R;
import com.ralviza.cuacagempaid.utils.BaseActivity;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.txt_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.txt_version)).setText(getString(R.string.versi, version));
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup of the app's own package that fails is rethrown unchecked, so onCreate
            // crashes instead of leaving the version blank.
            throw new IllegalStateException(e);
        }
    }
}
