/*
 * Stand-in for the Youmi ad SDK's setup call: it only remembers that it was called.
 */
package net.youmi.android;

import android.content.Context;

public class AdManager {
    static boolean initialised;

    /**
     * All arguments are ignored, unlike the SDK's init, which uses the app id and secret to
     * register the app.
     */
    public static void init(Context context, String appId, String appSecret, int interval, boolean testMode) {
        initialised = true;
    }
}
