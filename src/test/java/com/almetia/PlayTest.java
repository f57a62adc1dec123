/*
 * Checks the three play modes that the main page's play menu offers (slideshow, by hand and grid),
 * and a slideshow of an album still being built. Time is moved on with host.waitMs and the looper.
 * Music is checked through the Play_Music_Server service: the private player field is read by
 * reflection to see whether a MediaPlayer exists and is playing.
 */
package com.almetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Playing albums from the main page and from the album being built. */
public class PlayTest extends AppTest {
    /**
     * Caption of the picture shown on the top activity, as plain text.
     */
    String word() {
        return String.valueOf(((TextView) host.top().findViewById(R.id.thepicturename)).getText());
    }

    /**
     * Caption of the by-hand mode, held as the current child of a ViewFlipper rather than in a
     * single TextView.
     */
    String flipperWord() {
        ViewFlipper names = (ViewFlipper) host.top().findViewById(R.id.VFthepicturename);
        return String.valueOf(((TextView) names.getCurrentView()).getText());
    }

    MediaPlayer player() {
        Play_Music_Server music = (Play_Music_Server) host.service(Play_Music_Server.class);
        // Null when the service is not running, so tests can tell a stopped service apart from one
        // that has no player.
        return music == null ? null : (MediaPlayer) ReflectionHelpers.getField(music, "player");
    }

    @Test
    public void slideshowMovesOnWithMusicAndStopsWithTheScreen() {
        host.run("menu:menu_play;click:幻灯片播放");
        Album_Play_Manager play = (Album_Play_Manager) host.top();
        assertEquals("聪明的男孩", word());
        // Music is checked after 300 ms, and the second picture after a further 3100 ms, so the
        // first slide must change within about 3.4 s of the start.
        host.waitMs(300);
        assertTrue(player().isPlaying());
        host.waitMs(3100);
        assertEquals("月亮上的小女孩", word());
        host.back();
        assertNull(host.service(Play_Music_Server.class));
        // After back, the picture number is frozen: waiting another slide interval must not move
        // it, which shows the slideshow timer stopped along with the screen.
        int shown = (Integer) ReflectionHelpers.getField(play, "PictureNo");
        host.waitMs(3100);
        assertEquals(shown, (int) (Integer) ReflectionHelpers.getField(play, "PictureNo"));
    }

    @Test
    public void byHandASwipeGoesToTheNextOrPreviousPictureWithItsWord() {
        host.run("menu:menu_play;click:手动播放");
        // Five seconds of looper time let the names load before the flipper is counted; 9 names
        // are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.settle();
        assertEquals(9, ((ViewFlipper) host.top().findViewById(R.id.VFthepicturename)).getChildCount());
        assertEquals("聪明的男孩", flipperWord());
        // A positive swipe goes to the next name and a negative one back again, so the pair
        // returns to the first.
        host.run("swipe:200");
        assertEquals("月亮上的小女孩", flipperWord());
        host.run("swipe:-200");
        assertEquals("聪明的男孩", flipperWord());
        assertNotNull(host.service(Play_Music_Server.class));
        host.run("menu:menu_exit");
        assertNull(host.service(Play_Music_Server.class));
    }

    @Test
    public void gridTapPlaysThatPicture() {
        // Grid item 2 is the third cell; tapping it opens the player with playtype 1 on that
        // picture's word.
        host.run("menu:menu_play;click:网格播放;item:grid_view:2");
        assertEquals(1, ((Album_Play_Manager) host.top()).getIntent().getIntExtra("playtype", -1));
        assertEquals("运动健将", word());
        // The first back leaves the player and the second the grid. The main page's switcher must
        // still hold a picture and no music may be left running.
        host.run("back;back");
        assertEquals(main, host.top());
        assertNotNull(((ImageView) ((ImageSwitcher) main.findViewById(R.id.switcher)).getCurrentView()).getDrawable());
        assertNull(host.service(Play_Music_Server.class));
    }

    @Test
    public void theAlbumBeingBuiltPlaysSilentWithoutMusic() {
        // Builds a new album with the picker, selects every picture and plays it as a slideshow.
        // The albumid passed to the player must be the one of the building page just beneath it.
        host.run(AlbumTest.NEW_BY_PICKER + "menu:menu_select;click:全部选择;menu:menu_scan;click:幻灯片播放");
        Album_Play_Manager play = (Album_Play_Manager) host.top();
        assertEquals(((MusicAlbum_Manager_Main) host.stack.get(host.stack.size() - 2).activity()).Thealbumid,
                play.getIntent().getStringExtra("albumid"));
        // The service is started but never gets a player, so this slideshow runs without music.
        assertNotNull(host.service(Play_Music_Server.class));
        assertNull(player());
    }
}
