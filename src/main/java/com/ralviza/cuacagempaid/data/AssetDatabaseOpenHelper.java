package com.ralviza.cuacagempaid.data;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Handles copying the database from the assets directory.
 */
public final class AssetDatabaseOpenHelper {

    public static final Companion Companion = new Companion();
    /**
     * Used both as the asset name and as the target file name; DBHelper.DB_NAME holds the same
     * value.
     */
    public static String DB_NAME = "data.db";
    public final Context context;
    public DatabaseSetupListener listener;

    public AssetDatabaseOpenHelper(Context context, DatabaseSetupListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Checks if the database exists and if not copies it from assets.
     * Notifies listener when the database is ready to be used.
     */
    public final void openDatabase() {
        final File dbFile = context.getDatabasePath(DB_NAME);

        // Only a missing file triggers the copy; any existing file is used as is.
        if (!dbFile.exists()) {
            // The copy runs on a new thread, so onFinish and onError arrive off the caller's
            // thread, while the existing-file path calls onFinish synchronously.
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        copyDatabase(dbFile);
                        listener.onFinish();
                    } catch (IOException e) {
                        // A partly written file would pass the exists check on the next launch.
                        dbFile.delete();
                        // String.valueOf passes the text "null" when the exception has no message.
                        listener.onError(String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            listener.onFinish();
        }
    }

    /**
     * Copies database from assets directory to mobile device.
     * @param dbFile the file to write the SQLite database to.
     * @throws IOException fails to open or write file need to handle this.
     */
    private void copyDatabase(File dbFile) throws IOException {
        // Before API 24 getDatabasePath does not create the databases folder.
        dbFile.getParentFile().mkdirs();
        try (InputStream input = context.getAssets().open(DB_NAME);
             FileOutputStream output = new FileOutputStream(dbFile)) {
            int length;
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
        }
    }

    public final DatabaseSetupListener getListener() {
        return this.listener;
    }

    public final void setListener(DatabaseSetupListener listener) {
        this.listener = listener;
    }

    public interface DatabaseSetupListener {
        void onFinish();

        void onError(String message);
    }

    public static final class Companion {
        private Companion() { }
    }
}
