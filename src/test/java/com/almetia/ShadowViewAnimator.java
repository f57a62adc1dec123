package com.almetia;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets ViewAnimator's own code run. Robolectric's built-in shadow keeps a displayed index of its
 * own and never moves the real one, so an ImageSwitcher's next view would always be the same child.
 */
@Implements(ViewAnimator.class)
public class ShadowViewAnimator extends ShadowViewGroup {
}
