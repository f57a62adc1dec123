/*
 * Stand-in for the Youmi offers service (a billing service that is not rebuilt here). There is no
 * offers wall: showOffers only says so.
 */
package net.youmi.android.appoffers;

import android.content.Context;
import android.widget.Toast;

public class YoumiOffersManager {
    /**
     * Does nothing here, unlike the SDK, which records the app id and secret.
     */
    public static void init(Context context, String appId, String appSecret) {
    }

    public static void showOffers(Context context, int type) {
        Toast.makeText(context, "积分墙不可用", Toast.LENGTH_SHORT).show();
    }
}
