/*
 * Stand-in for the Youmi points service (a billing service that is not rebuilt here). The balance
 * starts at none and is kept in the app's preferences; only awardPoints adds to it, and nothing in
 * the app awards more than 0, so only a test's own call can give points.
 */
package net.youmi.android.appoffers;

import android.content.Context;
import android.content.SharedPreferences;

public class YoumiPointsManager {
    /**
     * The balance lives only in this local preferences file, whereas the SDK's points go through
     * the Youmi service.
     */
    private static final String PREFS = "youmi_points_standin";
    private static final String BALANCE = "balance";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, 0);
    }

    public static int queryPoints(Context context) {
        return prefs(context).getInt(BALANCE, 0);
    }

    public static boolean awardPoints(Context context, int points) {
        if (points < 0) return false;
        prefs(context).edit().putInt(BALANCE, queryPoints(context) + points).commit();
        return true;
    }

    public static boolean spendPoints(Context context, int points) {
        int balance = queryPoints(context);
        if (points < 0 || points > balance) return false;
        prefs(context).edit().putInt(BALANCE, balance - points).commit();
        return true;
    }
}
