/*
 * Drives the main page through Host step strings and checks the results in ListAlbumData and the
 * tables. It covers new albums by picker or by ticked folders, edits, deletion, leaving without
 * saving, and the point cost of new albums beyond two. Each test starts from AppTest's first
 * install, so the four sample albums are present and every asserted count includes them.
 */
package com.almetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.youmi.android.appoffers.YoumiPointsManager;

import org.junit.Test;

/** Creating, editing and deleting albums from the main page. */
public class AlbumTest extends AppTest {
    /**
     * Starts a new album from the menu and picks the first Camera picture, leaving the screen
     * ready for a selection step.
     */
    static final String NEW_BY_PICKER = "menu:menu_build;click:确认创建;pick:" + CAMERA + "/IMG_001.jpg;";
    /**
     * Saves through the save-and-return menu and confirms.
     */
    static final String SAVE = "menu:menu_savereturn;click:确定";

    @Test
    public void pickingAPictureMakesAnAlbumOfItsFolder() {
        host.run("menu:menu_build;type:albumname_edit=旅行;click:确认创建;pick:" + CAMERA + "/IMG_001.jpg;"
                + "menu:menu_select;click:部分选择;item:grid_view:0;item:grid_view:2;" + SAVE);
        String id = albumId("旅行");
        assertNotNull(id);
        // Four sample albums plus the new one make five. Two grid items were ticked, so the album
        // holds two pictures.
        assertEquals(5, main.ListAlbumData.size());
        assertEquals(2, pictures(id));
        Cursor c = main.mDbHelperAD.getPartAlbumDataByAlbumId(id);
        c.moveToFirst();
        String face = c.getString(c.getColumnIndex("albumface"));
        c.close();
        // The album's face must be an existing file under the AlbumFace folder.
        assertTrue(face.startsWith("/sdcard/MyAlbumRoot/AlbumFace/") && new File(face).exists());
    }

    @Test
    public void aPickedPictureWithoutAFileClosesThePicker() {
        host.run("menu:menu_build;click:确认创建");
        // A media URI whose id has no file behind it. The picker must close and leave the album
        // count at four.
        host.pick(android.net.Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "404"));
        assertEquals(main, host.top());
        assertEquals(4, main.ListAlbumData.size());
    }

    @Test
    public void leavingWhileThePicturesAreProcessedStopsTheWork() throws Exception {
        // Thirty copies, IMG_010 to IMG_039, give the processing enough work to still be running
        // when the screen is left.
        for (int i = 10; i < 40; i++) place("P81_20120630_Baby02.jpg", "/sdcard/DCIM/Many/IMG_0" + i + ".jpg");
        host.run("menu:menu_build;click:确认创建");
        // With the clock held, posted work cannot finish before back and exit. After release, a
        // second of waiting lets any leftover work run, and still no album may appear.
        host.holdClock = true;
        host.run("pick:/sdcard/DCIM/Many/IMG_010.jpg;back;menu:menu_savereturn;click:退出");
        host.holdClock = false;
        host.waitMs(1000);
        assertEquals(main, host.top());
        assertEquals(4, main.ListAlbumData.size());
    }

    @Test
    public void picturesOfOneNameInTwoFoldersKeepTheirOwnRowsAndThumbnails() throws Exception {
        // IMG_001.jpg now exists in both folders, so the two albums' pictures share a file name.
        place("p06_2012062910_hilltree.jpg", SUBDIR1 + "/IMG_001.jpg");
        host.run(NEW_BY_PICKER + "menu:menu_select;click:全部选择;" + SAVE);
        host.run("menu:menu_build;click:确认创建;pick:" + SUBDIR1 + "/IMG_001.jpg;menu:menu_select;click:全部选择;" + SAVE);
        Map<String, String> thumbnails = new HashMap<String, String>();
        Cursor c = main.mDbHelper.getPartPicturedataByRawFile("IMG_001.jpg");
        while (c.moveToNext())
            thumbnails.put(c.getString(c.getColumnIndex("rawdir")), c.getString(c.getColumnIndex("bitmapfile")));
        c.close();
        // Expects one row per folder, each with its own thumbnail file.
        assertEquals(new HashSet<String>(Arrays.asList(CAMERA, SUBDIR1)), thumbnails.keySet());
        assertNotEquals(thumbnails.get(CAMERA), thumbnails.get(SUBDIR1));
    }

    @Test
    public void tickingFoldersMakesAnAlbumAndAnEmptyNameBecomesTheDefault() {
        // Uses an empty name and two ticked list rows, then selects all of their pictures.
        host.run("menu:menu_build;click:指定选择;type:albumname=;item:list:0;item:list:2;click:确定;"
                + "menu:menu_select;click:全部选择;" + SAVE);
        // The test expects five pictures under ALBUMDEFAULTNAME.
        assertEquals(5, pictures(albumId(MParamValueDef.ALBUMDEFAULTNAME)));
    }

    @Test
    public void editingAddsAndRemovesPicturesAndKeepsTheNewName() {
        // The first gallery album is the chosen one at start, so the edit acts on it.
        String id = main.ListAlbumData.get(0).albumid;
        host.run("menu:menu_edit;click:指定选择;type:albumname=宝宝新名;item:list:2;click:确定;"
                + "menu:menu_select;click:部分选择;item:grid_view:0;item:grid_view:1;"
                + "item:grid_view_sel:0;click:确定;" + SAVE);
        // The id is unchanged under the new name, and after the ticks and unticks the album holds
        // ten pictures.
        assertEquals(id, albumId("宝宝新名"));
        assertEquals(10, pictures(id));
    }

    @Test
    public void anEditLeftWithoutANewSelectionStillKeepsTheName() {
        String id = main.ListAlbumData.get(1).albumid;
        // Selects the second album, renames it and leaves without a new selection. The album keeps
        // its nine pictures.
        host.run("item:gallery:1;menu:menu_edit;click:指定选择;type:albumname=风景;click:确定;menu:menu_savereturn");
        assertEquals(id, albumId("风景"));
        assertEquals(9, pictures(id));
    }

    @Test
    public void deletingAnAlbumLeavesNoRowOfIt() {
        String id = main.ListAlbumData.get(0).albumid;
        // The long press opens the edit/delete dialog; the clicks choose delete and then confirm.
        host.run("longitem:gallery:0;click:删除相册;click:确定");
        assertEquals(3, main.ListAlbumData.size());
        assertEquals(0, pictures(id));
        // No table may keep a row of the deleted album.
        assertEquals(0, rows(main.mDbHelperAD.getPartAlbumDataByAlbumId(id)));
        assertEquals(0, rows(main.mDbHelperAE.getPartAlbumEffectByAlbumId(id)));
        assertEquals(0, rows(main.mDbHelperPW.getPartPictureWordByAlbumId(id)));
        assertEquals(0, rows(main.mDbHelperSM.getSoundMusicByField("albumid", id)));
    }

    @Test
    public void leavingANewAlbumWithNothingSelectedSavesNothing() {
        // Leaving without a selection keeps the count at the four samples.
        host.run(NEW_BY_PICKER + "menu:menu_savereturn;click:退出");
        assertEquals(4, main.ListAlbumData.size());
    }

    /**
     * Returns the shown dialog's message text, or null when no dialog is up.
     */
    String dialogMessage() {
        Dialog d = host.topDialog();
        return d == null ? null : String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
    }

    @Test
    public void twoNewAlbumsAreFreeThenPointsAreNeeded() {
        host.run(NEW_BY_PICKER + "menu:menu_select;click:全部选择;" + SAVE);
        // The first two new albums cost nothing: no points dialog appears and the balance stays at
        // 0.
        host.run(NEW_BY_PICKER);
        assertNull(dialogMessage());
        host.run("menu:menu_select;click:全部选择;" + SAVE);
        assertEquals(0, YoumiPointsManager.queryPoints(main));

        // The third album asks for points through two message dialogs, and cancelling leaves
        // without saving.
        host.run(NEW_BY_PICKER);
        assertEquals(main.getString(R.string.youminotify), dialogMessage());
        host.run("click:确定");
        assertEquals(main.getString(R.string.youmimessage), dialogMessage());
        host.run("click:取消;menu:menu_savereturn;click:退出");

        // With 40 points awarded the album goes through. The test expects 30 to be taken, leaving
        // 10, and four samples plus three new albums make seven.
        YoumiPointsManager.awardPoints(main, 40);
        host.run(NEW_BY_PICKER);
        assertNull(dialogMessage());
        host.run("menu:menu_select;click:全部选择;" + SAVE);
        assertEquals(10, YoumiPointsManager.queryPoints(main));
        assertEquals(7, main.ListAlbumData.size());
    }
}
