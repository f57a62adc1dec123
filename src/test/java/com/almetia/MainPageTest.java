/*
 * Drives the main page's options menu through the scripted host inherited from AppTest and checks
 * three things: the backup export's records, the help panel's visibility, and the exit
 * confirmation. Each test starts with the main page already on top, held as main.
 */
package com.almetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The main page's export, help and leaving. */
public class MainPageTest extends AppTest {
    /**
     * Collects every statement of the form name.add("...") in the text, in order. The dot in the
     * pattern stops at a line end, so each match stays within one line, e.g. list.add("a"); but
     * never a call spread over two lines.
     */
    static List<String> records(String text) {
        List<String> found = new ArrayList<String>();
        Matcher m = Pattern.compile("\\w+\\.add\\(\".*\"\\);").matcher(text);
        while (m.find()) found.add(m.group());
        return found;
    }

    @Test
    public void exportWritesEveryRowOfTheSixTablesAndAddsToTheFile() throws Exception {
        // Backup is run twice, so a file that is appended to rather than rewritten holds every
        // record twice, which is what the comparison below expects.
        host.run("menu:menu_backup;menu:menu_backup");
        String out = new String(Files.readAllBytes(Paths.get("/sdcard/MyAlbumRoot/OutPutFile/OutPutRowFile.txt")),
                Charset.forName("GBK"));
        // The expected records are the add calls written in the restore source itself, read as
        // UTF-8, while the export is decoded as GBK, so the Chinese text matches only if the
        // export is written in GBK.
        List<String> sample = records(new String(Files.readAllBytes(
                Paths.get("src/main/java/com/almetia/TRestoreAlbumFromBackup.java")), "UTF-8"));
        List<String> twice = new ArrayList<String>(sample);
        twice.addAll(sample);
        List<String> exported = records(out);
        // Sorting both lists ignores the order of rows but still checks how many times each record
        // occurs.
        java.util.Collections.sort(twice);
        java.util.Collections.sort(exported);
        assertEquals(twice, exported);
    }

    @Test
    public void helpOpensAndClosesByTapOrBack() {
        View help = main.findViewById(R.id.helpexplainview);
        // A tap on the open panel hides it; back hides it again without leaving the main page.
        host.run("menu:menu_help;click:helpexplainview");
        assertEquals(View.GONE, help.getVisibility());
        host.run("menu:menu_help");
        assertEquals(View.VISIBLE, help.getVisibility());
        host.run("back");
        assertEquals(View.GONE, help.getVisibility());
        assertEquals(main, host.top());
    }

    @Test
    public void leavingAsksAndCancelStays() {
        // Exit first asks in a dialog: 取消 keeps the main page, and 确定 empties the whole activity
        // stack.
        host.run("menu:menu_exitapp;click:取消");
        assertEquals(main, host.top());
        host.run("menu:menu_exitapp;click:确定");
        assertTrue(host.stack.isEmpty());
    }
}
