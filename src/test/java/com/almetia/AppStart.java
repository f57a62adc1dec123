/*
 * Gives a manual way to watch the app run: one test that saves screen pictures and then closes the
 * app.
 */
package com.almetia;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric: the launcher screen, then the steps given in the system
 * property start.steps (see Host.run). Screens print to the console and their pictures go to
 * target/screens. Run it with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() {
        Host host = new Host(new File("target/screens"));
        // If start.steps is unset, only the start and the two-second wait run.
        host.run("start;wait:2000;" + System.getProperty("start.steps", ""));
        host.closeApp();
    }
}
