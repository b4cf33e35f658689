/*
 * Checks SplashActivity's two startup paths under Robolectric. On a first launch it copies the
 * bundled data.db asset to the app's database path, then finishes and starts MainActivity. When
 * the file already exists, it starts MainActivity at once. A failed copy shows a toast and starts
 * nothing. The copy reports back asynchronously, so await idles the main looper until the activity
 * is finishing.
 */
package com.ralviza.cuacagempaid;

import static com.ralviza.cuacagempaid.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralviza.cuacagempaid.data.AssetDatabaseOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchCopiesTheDatabaseLaterLaunchesGoStraightOn() throws Exception {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without idling the looper here, the copy's result would not be delivered and the
        // activity would not yet be finishing.
        await(() -> first.isFinishing());
        File db = first.getDatabasePath(AssetDatabaseOpenHelper.DB_NAME);
        // The file on disk must equal the asset byte for byte, not just exist.
        assertArrayEquals(first.getAssets().open("data.db").readAllBytes(), Files.readAllBytes(db.toPath()));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A later launch uses the file as it is, without copying, and moves on at once.
        try (FileOutputStream out = new FileOutputStream(db)) {
            // A one-byte file marks the database, so a second copy would show up as a change in
            // its length.
            out.write(1);
        }
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No await is used here, because with the file present the activity must already be
        // finishing right after setup.
        assertTrue(second.isFinishing());
        // A length of 1 proves the marked file was left as it was and not replaced by a fresh
        // copy.
        assertEquals(1, db.length());
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedCopyShowsItsErrorAndStartsNothing() throws Exception {
        // A plain file where the databases folder should be makes the copy throw.
        File db = RuntimeEnvironment.getApplication().getDatabasePath(AssetDatabaseOpenHelper.DB_NAME);
        File folder = db.getParentFile();
        // File.delete removes only empty directories, so the folder's files go first, letting
        // folder.delete succeed and createNewFile put a plain file in its place.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        assertTrue(folder.createNewFile());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> splash.isFinishing());
        // Only the presence of a toast is checked, not its wording.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // Null means no activity was started after the error.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
