/*
 * Checks the personal center tab of the main screen: its three tool grids and the title bar that
 * fades in as the page scrolls. It checks that the header reloads after login once the tab is
 * revisited, that the settings entry opens settings, and that teardown before the center loads
 * does not crash. openPersonalTab switches tabs by label and waits for a section heading, so the
 * counts are read after loading.
 */
package com.norlerix.shoppingguide.page.index.personal;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.Backend;
import com.norlerix.shoppingguide.page.index.IndexActivity;
import com.norlerix.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.norlerix.shoppingguide.user.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Waits on a heading text so the grids are filled before tests count them.
     */
    private static IndexActivity openPersonalTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Backend.clickText(activity.findViewById(R.id.linear_index_tabs), "我的");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("常用工具"));
        return activity;
    }

    @Test
    public void showsTheCenterFadesTheTitleBarInAndRefreshesOnReturn() {
        IndexActivity activity = openPersonalTab();
        View screen = activity.getWindow().getDecorView();
        assertTrue(texts(screen).contains("登录/注册"));
        // The three grids hold two, three and five entries; the config row is shown while the
        // skeleton placeholder is hidden.
        assertEquals(2, ((GridView) activity.findViewById(R.id.grid_personal_center_tk_tools)).getAdapter().getCount());
        assertEquals(3, ((GridView) activity.findViewById(R.id.grid_personal_center_activity)).getAdapter().getCount());
        assertEquals(5, ((GridView) activity.findViewById(R.id.grid_personal_center_tools)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_personal_center_config_act_base).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.skeleton_root).getVisibility());

        View titleBar = activity.findViewById(R.id.linear_personal_title_base);
        // The title bar background alpha is 0 at the top and 255 after a 400 pixel scroll, so that
        // distance already reaches full opacity.
        assertEquals(0, titleBar.getBackground().getAlpha());
        activity.findViewById(R.id.scroll_personal).scrollTo(0, 400);
        assertEquals(255, titleBar.getBackground().getAlpha());

        // Setting login alone does not refresh the header; leaving the tab and returning triggers
        // a reload, after which the user's name and the number 1280 appear.
        UserManager.getInstance().setLogin(activity, true);
        Backend.clickText(activity.findViewById(R.id.linear_index_tabs), "首页");
        Backend.clickText(activity.findViewById(R.id.linear_index_tabs), "我的");
        idleUntil(() -> texts(screen).contains("小美"));
        assertTrue(texts(screen).contains("1280"));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSettingsRowOpensSettings() {
        IndexActivity activity = openPersonalTab();
        activity.findViewById(R.id.linear_personal_to_setting).performClick();
        assertEquals(UserSettingNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheCenterLoadsDoesNotCrash() {
        // Switching to the tab and destroying straight away must not throw, even with the center's
        // load not yet finished.
        assertNull(Backend.thrownAfter(() -> {
            ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
            Backend.clickText(controller.get().findViewById(R.id.linear_index_tabs), "我的");
            controller.pause().stop().destroy();
        }));
    }
}
