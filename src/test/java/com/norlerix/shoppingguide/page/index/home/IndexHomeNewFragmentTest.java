/*
 * Drives the main screen under Robolectric to check the home tab. It checks that destroying the
 * activity clears the fragment's static view references. It checks that the category pop-up and
 * the fixed entry switch the view pager, and that back closes an open pop-up before it leaves. It
 * also checks that the login tip, sign-in and message entries open the login page until a login
 * completes, and then open their own pages. Each test builds a fresh activity with the Backend
 * rule, and launch blocks until a known goods title is on screen so assertions see loaded content.
 */
package com.norlerix.shoppingguide.page.index.home;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.norlerix.shoppingguide.Backend;
import com.norlerix.shoppingguide.page.index.IndexActivity;
import com.norlerix.shoppingguide.page.personal.login.LoginActivity;
import com.norlerix.shoppingguide.page.personal.msg.MessageActivity;
import com.norlerix.shoppingguide.page.search.SearchActivity;
import com.norlerix.shoppingguide.page.user0719.page.user.SignInNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {
    /**
     * A JUnit rule field, so JUnit applies a fresh Backend around every test in this class.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Builds the activity and runs it through setup, then waits until the home list shows a known
     * item title; the text and tab checks that follow rely on that wait.
     */
    private static IndexActivity launch() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("羽绒服 轻薄款"));
        return activity;
    }

    /**
     * Sends a back key-down and lets pending view animations finish, then reports whether the
     * activity began finishing; false means back was consumed, here by closing the pop-up.
     */
    private static boolean back(IndexActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Backend.finishAnimations(activity.getWindow().getDecorView());
        return activity.isFinishing();
    }

    /**
     * Uses the controller rather than launch so the test can drive pause, stop and destroy;
     * afterwards both static fields must be null, so the destroyed activity's views are not held.
     */
    @Test
    public void leavingReleasesTheHomeViews() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // assertSame checks identity, so the static getter must return the very view inflated in
        // this activity.
        assertSame(controller.get().findViewById(R.id.relative_float_btn), IndexHomeNewFragment.getFloatBtnBase());
        controller.pause().stop().destroy();
        assertNull(IndexHomeNewFragment.getFloatBtnBase());
        assertNull(IndexHomeNewFragment.bannerBackground);
    }

    @Test
    public void opensOnTheHomeTabAndItsCategoryPopUpSelectsATab() {
        IndexActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        assertTrue(texts(screen).contains("搜索 毛巾 领券再省"));
        assertTrue(texts(activity.findViewById(R.id.frame_index_home_tab_base)).containsAll(Arrays.asList("精选", "女装", "美食", "数码")));
        ViewPager pager = activity.findViewById(R.id.index_home_view_pager);
        View pop = activity.findViewById(R.id.index_home_category_pop_base);
        View button = activity.findViewById(R.id.img_index_home_category_pick_pic);

        // Opening the pop-up also shows the dimming overlay and swaps the toggle image for the
        // close icon.
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_home_all_bac_nor2).getVisibility());
        assertEquals(R.drawable.icon_index_home_category_close, shadowOf(button.getBackground()).getCreatedFromResId());
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        // The four grid cells match the four tab titles checked above.
        assertEquals(4, grid.getAdapter().getCount());
        // Clicking cell 2 must select pager page 2, close the pop-up and restore the toggle icon;
        // animations are finished first so the GONE state is final.
        grid.performItemClick(grid, 2, 2);
        Backend.finishAnimations(screen);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());
        assertEquals(R.drawable.icon_index_home_category_btn, shadowOf(button.getBackground()).getCreatedFromResId());

        // The fixed first entry brings the pager back to page 0.
        activity.findViewById(R.id.linear_index_home_pick_fixation_base).performClick();
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        // With the pop-up open, the first back only closes it and the activity stays; the second
        // back finishes the activity.
        assertFalse(back(activity));
        assertEquals(View.GONE, pop.getVisibility());
        assertTrue(back(activity));
    }

    @Test
    public void entriesOpenTheLoginPageUntilLoggedInThenTheirOwnPages() {
        IndexActivity activity = launch();
        View tip = activity.findViewById(R.id.login_tip_view);
        assertEquals(View.VISIBLE, tip.getVisibility());
        Backend.clickText(tip, "登录");
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        Intent login = null;
        // Before login all three clicked entries start the login page, so three intents are
        // drained in order and the last is reused to build that page.
        for (int i = 0; i < 3; i++) {
            login = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        }

        // Completing login on that page finishes it, and the home tab reacts by hiding the tip.
        LoginActivity loginPage = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        Backend.clickText(loginPage.getWindow().getDecorView(), "登录");
        assertTrue(loginPage.isFinishing());
        assertEquals(View.GONE, tip.getVisibility());

        // After login each entry opens its own page, and the message intent carries an
        // IntentDataBean under the intentBean key.
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        Intent messages = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        assertTrue(messages.getSerializableExtra("intentBean") instanceof IntentDataBean);
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(SignInNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
