/*
 * Shows the splash layout while AssetDatabaseOpenHelper prepares the bundled database. It then
 * opens MainActivity when the helper reports that it has finished, or shows the error message and
 * closes when the helper reports a failure.
 */
package com.ralviza.cuacagempaid;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralviza.cuacagempaid.data.AssetDatabaseOpenHelper;
import com.ralviza.cuacagempaid.utils.BaseActivity;

public final class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AssetDatabaseOpenHelper assetDatabaseOpenHelper
                = new AssetDatabaseOpenHelper(this,
                new AssetDatabaseOpenHelper.DatabaseSetupListener() {
                    @Override
                    public void onError(final String message) {
                        // The copy thread calls this; a Toast needs the main thread's Looper.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
                                // Closing after the message means a failed setup never reaches
                                // MainActivity.
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Finishing the splash right after starting MainActivity keeps it off the
                        // back stack, so pressing back on the main screen does not return here.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        // Starts the setup, whose outcome arrives through the listener above.
        assetDatabaseOpenHelper.openDatabase();
    }
}
