/*
 * Drives the album app through Host step scripts from one album's effects screen, then checks what
 * that choice left in the album's database rows, in the top screen's marks and in the music
 * service's player. Each scripted test first runs EFFECTS and then picks an effect kind by its
 * position in list. The helpers below read the results back: effect rows, picture columns and
 * music rows by album id, the ListEffectId list of the top activity, and the file the service's
 * player was given. Music tests register songs in Host's MediaStore with music steps and write
 * silent files whose size sets how long they play.
 */
package com.almetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Frames, backgrounds, actions, words and music of an album, from its effects screen. */
public class EffectsTest extends AppTest {
    /**
     * Album id that every read-back filters by, so the steps in EFFECTS must reach the album
     * stored under it.
     */
    static final String SCENERY = "A2012-7-16 15:29:51:859";
    /**
     * Opens gallery item 1, its edit menu, the dialog choice with this label, then the effect
     * menu; every test using it continues with a position in list.
     */
    static final String EFFECTS = "item:gallery:1;menu:menu_edit;click:只修改原有相片;menu:menu_effect;";

    /**
     * Keeps effectvalue from each of the album's effect rows whose effecttype equals type, in
     * cursor order; no match gives an empty list. The tests read type 1 after list item 1 and type
     * 3 after list item 3.
     */
    List<Integer> effects(int type) {
        List<Integer> values = new ArrayList<Integer>();
        Cursor c = main.mDbHelperAE.getPartAlbumEffectByAlbumId(SCENERY);
        while (c.moveToNext())
            if (c.getInt(c.getColumnIndex("effecttype")) == type)
                values.add(c.getInt(c.getColumnIndex("effectvalue")));
        c.close();
        return values;
    }

    /**
     * Reads an integer column from the album's picture row at position row; moveToPosition's
     * result is not checked.
     */
    int pictureColumn(int row, String column) {
        Cursor c = main.mDbHelperAP.getPartAlbumPictureByAlbumId(SCENERY);
        c.moveToPosition(row);
        int v = c.getInt(c.getColumnIndex(column));
        c.close();
        return v;
    }

    List<Integer> marks() {
        // Reads the private ListEffectId list of the top activity; the tests index it by picture
        // position (0 and 1).
        return ReflectionHelpers.getField(host.top(), "ListEffectId");
    }

    @Test
    public void randomFramesPickedAndRemovedAndAnEmptySaveReachTheAlbum() {
        // Frames 0, 1 and 2 are picked from grid_view and the first of them taken off in
        // grid_view_sel, so only FRAMEARRAY[1] and [2] should be kept; list item 2 is then saved
        // with nothing picked.
        host.run(EFFECTS + "item:list:1;click:随机选择;item:grid_view:0;item:grid_view:1;item:grid_view:2;"
                + "item:grid_view_sel:0;click:确定;menu:menu_return;click:保存;"
                + "item:list:2;click:随机选择;menu:menu_return;click:保存");
        assertTrue(host.top() instanceof SpecialEffectBuild);
        List<Integer> expected = new ArrayList<Integer>();
        expected.add(MParamValueDef.FRAMEARRAY[1]);
        expected.add(MParamValueDef.FRAMEARRAY[2]);
        assertEquals(expected, effects(1));
        // Saving a random choice with nothing picked adds no rows of type 2.
        assertTrue(effects(2).isEmpty());
    }

    @Test
    public void aFrameForOnePictureIsStoredAndMarked() {
        host.run(EFFECTS + "item:list:1;click:逐张指定;item:grid_view:0;item:grid_view:3;click:PictureViewOne;click:保存");
        // Picture 0 is given frame position 3, which is stored as that frame's value in its
        // pictureframe column.
        assertEquals(MParamValueDef.FRAMEARRAY[3], pictureColumn(0, "pictureframe"));
        // Only a nonzero mark is checked for a frame, unlike the action test, where the mark
        // equals the action's value.
        assertTrue(marks().get(0) != 0);
    }

    @Test
    public void randomActionsAndAnActionForOnePicture() {
        host.run(EFFECTS + "item:list:3;click:随机选择;click:顺时针旋转90度;click:从左边飞入;click:确定");
        List<Integer> actions = effects(3);
        // After the two taps, 8 type-3 rows remain and neither tapped value is among them.
        assertEquals(8, actions.size());
        assertFalse(actions.contains(MParamValueDef.DEASIL90DEGREE) || actions.contains(MParamValueDef.LEFTENTER));

        // Starts without EFFECTS because the effects screen is still on top after the confirm.
        host.run("item:list:3;click:逐张指定;item:grid_view:1;click:从右边飞入;click:确定");
        assertEquals(MParamValueDef.RIGHTENTER, pictureColumn(1, "effecttype"));
        // The mark for picture 1 holds the action value itself.
        assertEquals(MParamValueDef.RIGHTENTER, (int) marks().get(1));
    }

    @Test
    public void aWordForOnePictureIsStoredMarkedAndShownInPlay() {
        // Types a word for picture 0, chooses colorred and WORDHAVEACTION, confirms and leaves the
        // word screen.
        host.run(EFFECTS + "item:list:4;click:添加文字;item:grid_view:0;type:wordname_edit=夕阳;click:colorred;"
                + "click:WORDHAVEACTION;click:确定;menu:menu_return");
        Cursor c = main.mDbHelperPW.getPartPictureWordByAlbumId(SCENERY);
        assertTrue(c.moveToFirst());
        assertEquals("夕阳", c.getString(c.getColumnIndex("wordtext")));
        assertEquals(android.graphics.Color.RED, c.getInt(c.getColumnIndex("wordcolor")));
        // actiontype is 1 because WORDHAVEACTION was clicked.
        assertEquals(1, c.getInt(c.getColumnIndex("actiontype")));
        c.close();
        assertEquals(1, (int) marks().get(0));
        // Backs out twice, saves, plays in the grid mode and opens picture 0, whose name view
        // should show the stored word.
        host.run("back;back;menu:menu_savereturn;menu:menu_play;click:网格播放;item:grid_view:0");
        assertEquals("夕阳", String.valueOf(((android.widget.TextView) host.top().findViewById(R.id.thepicturename)).getText()));
    }

    int listed() {
        // Item count of the top screen's android.R.id.list adapter, which is the number of songs
        // shown.
        return ((ListView) host.top().findViewById(android.R.id.list)).getAdapter().getCount();
    }

    /**
     * Values of one column from the album's sound-music rows, in cursor order.
     */
    List<String> albumMusic(String column) {
        List<String> v = new ArrayList<String>();
        Cursor c = main.mDbHelperSM.getSoundMusicByField("albumid", SCENERY);
        while (c.moveToNext()) v.add(c.getString(c.getColumnIndex(column)));
        c.close();
        return v;
    }

    @Test
    public void musicIsSearchedAddedSavedOrCancelled() {
        // Registers one song whose path is the default music path with one part replaced, then
        // opens the music list from list item 0; two rows are expected there, one of them this
        // song.
        host.run("music:三只熊|Full House|" + MParamValueDef.SYSPLAYDEFAULTMUSIC.replace("liangzhuhuajie", "threebear_baby")
                + "|180000;" + EFFECTS + "item:list:0");
        assertEquals(2, listed());
        host.run("type:searchcontent=不存在的歌");
        assertEquals(0, listed());
        // An empty search shows every song again; row 1 is added with the play-once choice and
        // saved, so both songs are stored with playtype 1.
        host.run("type:searchcontent=;item:list:1;click:一次;click:保存");
        assertEquals("[梁祝-化蝶, 三只熊]", albumMusic("soundtitle").toString());
        assertEquals("[1, 1]", albumMusic("playtype").toString());

        // Re-choosing and then cancelling must leave the stored music as it was.
        host.run("item:list:0;click:重新选择;click:取消");
        assertEquals("[梁祝-化蝶, 三只熊]", albumMusic("soundtitle").toString());
    }

    static String song(Play_Music_Server music) {
        // Reads the data source last given to the service's player through the player's
        // Robolectric shadow; String.valueOf turns a missing value into the text "null", so
        // contains checks fail instead of throwing.
        Object player = ReflectionHelpers.getField(music, "player");
        ShadowMediaPlayer shadow = org.robolectric.shadow.api.Shadow.extract(player);
        return String.valueOf((Object) ReflectionHelpers.getField(shadow.getDataSource(), "dataSource"));
    }

    static java.nio.file.Path longSong(String name) throws Exception {
        // Writes 80000 zero bytes under /sdcard/Music; Host's media info gives 80000 / 4 = 20000
        // ms of play, long enough to still be playing when checked.
        java.nio.file.Path song = new java.io.File("/sdcard/Music/" + name).toPath();
        java.nio.file.Files.createDirectories(song.getParent());
        java.nio.file.Files.write(song, new byte[80000]);
        return song;
    }

    @Test
    public void playOncePlaysTheSongsInOrderAndStopsWithTheService() throws Exception {
        java.nio.file.Path song = longSong("long.mp3");
        host.run("music:长歌|歌手|" + song + "|180000;" + EFFECTS + "item:list:0;item:list:1;click:一次;click:保存;"
                + "back;menu:menu_savereturn;menu:menu_play;click:幻灯片播放");
        // Lets the slideshow's Timer thread and the service start before the first song is read.
        host.waitMs(500);
        Play_Music_Server music = (Play_Music_Server) host.service(Play_Music_Server.class);
        assertTrue(song(music).contains("liangzhuhuajie"));
        MediaPlayer first = ReflectionHelpers.getField(music, "player");
        // Polls in 100 ms slices, at most 60 times (6 s), until the player moves on to long.mp3.
        for (int i = 0; i < 60 && !song(music).contains("long.mp3"); i++) host.waitMs(100);
        MediaPlayer second = ReflectionHelpers.getField(music, "player");
        assertTrue(song(music).contains("long.mp3") && second.isPlaying());
        // The first player must have reached END, so it was released when the second song began.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        // The list is done and its timer ended; a second start plays it again from the top.
        host.top().startService(new Intent(host.top(), Play_Music_Server.class).putExtra("albumid", SCENERY));
        host.waitMs(300);
        MediaPlayer again = ReflectionHelpers.getField(music, "player");
        assertTrue(song(music).contains("liangzhuhuajie") && again.isPlaying() && !second.isPlaying());
        // Leaving the play screen stops the player that the second start created.
        host.run("back");
        assertFalse(again.isPlaying());
    }

    @Test
    public void aSongThePlayerCannotReadIsPassedOver() throws Exception {
        java.nio.file.Path bad = longSong("bad.mp3"), song = longSong("long.mp3");
        // Setting bad.mp3 as the data source throws an IOException, so the service must move on to
        // the next song.
        ShadowMediaPlayer.addException(DataSource.toDataSource("file://" + bad), new java.io.IOException("unreadable"));
        // Both songs are registered, bad.mp3 first; the music is re-chosen as list rows 1 and 2
        // and saved before playing.
        host.run("music:坏歌|歌手|" + bad + "|180000;music:长歌|歌手|" + song + "|180000;" + EFFECTS
                + "item:list:0;click:重新选择;item:list:1;item:list:2;click:保存;"
                + "back;menu:menu_savereturn;menu:menu_play;click:幻灯片播放");
        host.waitMs(500);
        Play_Music_Server music = (Play_Music_Server) host.service(Play_Music_Server.class);
        // Half a second on, the player holds long.mp3 and is playing, so the failed song did not
        // stop the list.
        assertTrue(song(music).contains("long.mp3") && ((MediaPlayer) ReflectionHelpers.getField(music, "player")).isPlaying());
    }

    @Test
    public void theMusicServiceRestartedWithoutAnIntentStopsItself() {
        ServiceController<Play_Music_Server> c = Robolectric.buildService(Play_Music_Server.class).create();
        // A null intent with START_FLAG_RETRY is what a restart after the process was killed
        // delivers; the service must stop itself.
        c.get().onStartCommand(null, Service.START_FLAG_RETRY, 1);
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        c.destroy();
    }
}
