/*
 * Each test gets a fresh first install. The folders holding earlier tests' pictures are deleted,
 * the launcher class is started, and time is advanced so the main page is on top. Only then are
 * the five pictures copied from the sample files in MyAlbumRoot/SampleFile. The helpers count rows
 * and close every cursor they are given.
 */
package com.almetia;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app on a first install as the launcher does, with three pictures in
 * /sdcard/DCIM/Camera and two in /sdcard/MyPictureRoot/SubDir1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-hdpi")
public abstract class AppTest {
    static final String CAMERA = "/sdcard/DCIM/Camera";
    static final String SUBDIR1 = "/sdcard/MyPictureRoot/SubDir1";
    Host host;
    MainPage_Album_Manager main;

    @Before
    public void startApp() throws Exception {
        host = new Host(null);
        // Discards the host's console output during tests.
        host.out = new PrintStream(OutputStream.nullOutputStream());
        // Removes pictures placed by earlier tests, so every test sees only the five below.
        Host.deleteTree(new File("/sdcard/DCIM"));
        Host.deleteTree(new File("/sdcard/MyPictureRoot"));
        host.start(CharmingYou_Album_Main.class);
        // Advances the main looper two seconds for the launcher screen, then settle lets the main
        // page finish starting before top is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.settle();
        main = (MainPage_Album_Manager) host.top();
        place("p51_2012062912_car1.jpg", CAMERA + "/IMG_001.jpg");
        place("p02_2012062910_summerwatetree.jpg", CAMERA + "/IMG_002.jpg");
        place("P81_20120630_Baby02.jpg", CAMERA + "/IMG_003.jpg");
        place("p21_2012062912_xdwoman2.jpg", SUBDIR1 + "/trip_01.jpg");
        place("p06_2012062910_hilltree.jpg", SUBDIR1 + "/trip_02.jpg");
    }

    /** Ends every screen and service, so no timer of theirs runs into the next test. */
    @After
    public void closeApp() {
        host.closeApp();
    }

    /**
     * Copies one sample picture to target, creating its folder and overwriting any file already
     * there.
     */
    static void place(String sample, String target) throws Exception {
        new File(target).getParentFile().mkdirs();
        Files.copy(new File("/sdcard/MyAlbumRoot/SampleFile/" + sample).toPath(), new File(target).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Counts the cursor's rows and closes it, so callers can pass a fresh query inline.
     */
    static int rows(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    /** The id of the album named name, or null. */
    String albumId(String name) {
        for (Calbumdata a : main.ListAlbumData)
            if (a.albumname.equals(name)) return a.albumid;
        return null;
    }

    /**
     * Counts the album's rows in the album-picture table.
     */
    int pictures(String albumId) {
        return rows(main.mDbHelperAP.getPartAlbumPictureByAlbumId(albumId));
    }
}
