/*
 * Checks the intro page, which steps through three images. Starting it sets the shown flag, each
 * tap moves on one image, and a tap on the third image finishes the page. The skip text finishes
 * it at once and hides the intro layout. The main looper is idled after start and after each tap
 * so posted image changes are applied before the asserts.
 */
package com.norlerix.shoppingguide.page.index.things;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.config.local.IntroSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThingsIntroActivityTest {

    private ThingsIntroActivity start() {
        ThingsIntroActivity activity = Robolectric.buildActivity(ThingsIntroActivity.class,
                ThingsIntroActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the resource id that the displayed drawable was created from, so images are compared
     * by id.
     */
    private static int shownImage(ThingsIntroActivity activity) {
        return shadowOf(activity.imgIntro.getDrawable()).getCreatedFromResId();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTapShowsTheNextImageThenCloses() {
        // The flag is false at the start of a fresh test and true once the page has been set up.
        assertFalse(IntroSettings.isIntroShown());
        ThingsIntroActivity activity = start();
        assertTrue(IntroSettings.isIntroShown());
        assertEquals(R.mipmap.bg_intro_thing1, shownImage(activity));
        tap(activity.imgIntro);
        assertEquals(R.mipmap.bg_intro_thing2, shownImage(activity));
        tap(activity.imgIntro);
        assertEquals(R.mipmap.bg_intro_thing3, shownImage(activity));
        // Three taps are needed to close: the first two advance the image and only the third
        // finishes.
        assertFalse(activity.isFinishing());
        tap(activity.imgIntro);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipClosesAtOnce() {
        ThingsIntroActivity activity = start();
        tap(activity.findViewById(R.id.tv_pass_intro));
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, activity.layoutIntro.getVisibility());
    }
}
