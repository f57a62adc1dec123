/*
 * Stand-in for the Youmi ad SDK (an ad service that is not rebuilt here): a plain, empty view
 * where the SDK would show its banner.
 */
package net.youmi.android;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    /**
     * Draws nothing and requests no ad, unlike the SDK's view.
     */
    public AdView(Context context) {
        super(context);
    }
}
