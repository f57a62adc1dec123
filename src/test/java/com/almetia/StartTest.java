/*
 * Launches the app from its start activity, past the splash screen, and checks the first-run work.
 * That work copies the sample pictures, faces and default music to the SD card, fills the six
 * tables and shows the four sample albums; a second launch must not repeat it. Unlike the other
 * tests, it makes its own Host and starts the app itself, so every test sees the start from
 * nothing, and closeApp runs after each test.
 */
package com.almetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-hdpi")
public class StartTest {
    Host host;

    @Before
    public void setUp() {
        // Each test gets a fresh host, so no activity stack is carried from one test to the next.
        host = new Host(null);
    }

    @After
    public void closeApp() {
        host.closeApp();
    }

    /**
     * Starts the launcher, lets two seconds of main-looper time pass so the splash can hand over
     * to the main page, then settles pending work.
     */
    void launch() {
        host.start(CharmingYou_Album_Main.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.settle();
    }

    /**
     * Reads the album table directly through a new adapter on the app context, in table order, and
     * closes both the cursor and the adapter so repeated calls hold nothing open.
     */
    static List<String> albumNames() {
        AlbumDataDbAdapter ad = new AlbumDataDbAdapter(Host.context()).open();
        List<String> names = new ArrayList<String>();
        Cursor c = ad.getAllAlbumData();
        while (c.moveToNext()) names.add(c.getString(c.getColumnIndex("albumname")));
        c.close();
        ad.close();
        return names;
    }

    @Test
    public void startShowsSplashThenMainPageWithTheSampleAlbumsOnce() {
        launch();
        // Only the first run shows the loading toast.
        assertTrue(ShadowToast.showedCustomToast("软件首次运行加载相册数据，请稍等", R.id.content));
        assertEquals(1, host.stack.size());
        MainPage_Album_Manager main = (MainPage_Album_Manager) host.top();
        assertEquals(4, main.ListAlbumData.size());
        assertEquals("[可爱宝宝, 美丽风景, 美女俊男, 豪车名车]", albumNames().toString());
        assertNotNull(((ImageView) ((ImageSwitcher) main.findViewById(R.id.switcher)).getCurrentView()).getDrawable());
        assertNotNull(((ImageView) main.findViewById(R.id.albumframe)).getDrawable());

        // Back on the main page closes it, leaving no activity.
        host.back();
        assertTrue(host.stack.isEmpty());

        // The toast record is cleared, so the check below sees only the second launch; the album
        // count staying at 4 shows the samples were not loaded twice.
        ShadowToast.reset();
        launch();
        assertFalse(ShadowToast.showedCustomToast("软件首次运行加载相册数据，请稍等", R.id.content));
        assertEquals(4, albumNames().size());
    }

    @Test
    @Config(qualifiers = "w240dp-h400dp-mdpi")
    public void aFrontPictureOfTheScreensSizeIsShownAsItIs() {
        host.start(CharmingYou_Album_Main.class);
        ImageView front = (ImageView) host.top().findViewById(R.id.imageview);
        assertFalse(((android.graphics.drawable.BitmapDrawable) front.getDrawable()).getBitmap().isRecycled());
    }

    /**
     * Counts the rows, then closes the cursor, so the table checks below leave no open cursors.
     */
    static int rows(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void firstInstallCopiesTheSamplesAndLoadsEveryTable() {
        launch();
        // 38 sample pictures, with one bitmap each, 4 album faces and the default music file must
        // all be present on the SD card.
        assertEquals(38, new File("/sdcard/MyAlbumRoot/SampleFile").list().length);
        assertEquals(38, new File("/sdcard/MyAlbumRoot/ObjBitMap").list().length);
        assertEquals(4, new File("/sdcard/MyAlbumRoot/AlbumFace").list().length);
        assertTrue(new File(MParamValueDef.SYSPLAYDEFAULTMUSIC).exists());
        MainPage_Album_Manager main = (MainPage_Album_Manager) host.top();
        // Row counts expected after the first load: 38 album pictures and 38 picture records, 94
        // effects, 9 words and 4 music entries.
        assertEquals(38, rows(main.mDbHelperAP.getAllAlbumPicture()));
        assertEquals(38, rows(main.mDbHelper.getAllPicturedata()));
        assertEquals(94, rows(main.mDbHelperAE.getAllAlbumEffect()));
        assertEquals(9, rows(main.mDbHelperPW.getAllPictureWord()));
        assertEquals(4, rows(main.mDbHelperSM.getAllSoundMusic()));
        // The album with this id holds 9 of the 38 pictures.
        assertEquals(9, rows(main.mDbHelperAP.getPartAlbumPictureByAlbumId("A2012-7-16 14:59:32:58")));
    }
}
