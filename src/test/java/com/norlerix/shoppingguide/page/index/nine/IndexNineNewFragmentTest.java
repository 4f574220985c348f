/*
 * Checks the 9.9 tab of the main screen, reached through the package's launch intent and a click
 * on the tab label. The tests cover the top navigation and category tabs. They cover how the
 * collapsing app bar turns the static pull-to-refresh layout on and off, and the clearing of
 * static views on destroy. They also cover reloading from a pushed intent, error and retry while
 * the Backend rule is stopped, and teardown before the tab finishes loading. launch returns the
 * controller so tests can drive later lifecycle steps.
 */
package com.norlerix.shoppingguide.page.index.nine;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.Gson;
import com.norlerix.shoppingguide.Backend;
import com.norlerix.shoppingguide.page.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Resolving the launch intent first also asserts that the app's launch entry is the index
     * activity.
     */
    private static ActivityController<IndexActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(IndexActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, launcher).setup();
        Backend.clickText(controller.get().findViewById(R.id.linear_index_tabs), "9.9包邮");
        return controller;
    }

    @Test
    public void theNineTabShowsItsNavigationAndCategoriesAndBackLeaves() {
        ActivityController<IndexActivity> controller = launch();
        IndexActivity activity = controller.get();
        View screen = activity.getWindow().getDecorView();
        idleUntil(() -> texts(screen).contains("粘毛器 3卷"));
        RecyclerView navigation = activity.findViewById(R.id.recycler_nine_new_top_navigation);
        assertEquals(3, navigation.getAdapter().getItemCount());
        assertTrue(texts(activity.findViewById(R.id.tab)).containsAll(Arrays.asList("精选", "居家日用", "零食")));

        // The fragment exposes this layout statically; refresh is on while the app bar is expanded
        // and must turn off once it collapses without animation.
        SwipeToLoadLayout swipe = IndexNineNewFragment.swipeToLoadLayout;
        idleUntil(swipe::isEnabled);
        ((AppBarLayout) activity.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        idleUntil(() -> !swipe.isEnabled());

        // Back finishes the activity here, and destroying it must null both static references.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertNull(IndexNineNewFragment.swipeToLoadLayout);
        assertNull(IndexNineNewFragment.getFloatBtnLayout());
    }

    @Test
    public void aNewIntentWithAUrlLoadsThatPage() {
        ActivityController<IndexActivity> controller = launch();
        View screen = controller.get().getWindow().getDecorView();
        idleUntil(() -> texts(screen).contains("粘毛器 3卷"));
        // The bean is parsed from JSON with type 6 and a page url; delivering it through newIntent
        // with a push origin must show that page's goods, and the original category label must
        // disappear.
        IntentDataBean bean = new Gson().fromJson("{\"type\":6,\"url\":\"nine/home?topic=winter\"}", IntentDataBean.class);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        idleUntil(() -> texts(screen).contains("暖宝宝 10片"));
        assertFalse(texts(screen).contains("居家日用"));
    }

    @Test
    public void withTheBackendDownTheErrorShowsAndRetryLoads() throws Exception {
        // Stopping the rule before launch makes the first load show the retry text; after a
        // restart, clicking that text must load the goods.
        backend.stop();
        IndexActivity activity = launch().get();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("加载失败，点击重试"));
        backend.start();
        Backend.clickText(activity.getWindow().getDecorView(), "加载失败，点击重试");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("粘毛器 3卷"));
    }

    @Test
    public void leavingBeforeTheTabLoadsDoesNotCrash() {
        // The test expects Backend.thrownAfter to report null when teardown follows the tab click
        // straight away.
        assertNull(Backend.thrownAfter(() -> launch().pause().stop().destroy()));
    }
}
