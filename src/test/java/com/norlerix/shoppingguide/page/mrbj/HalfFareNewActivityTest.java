/*
 * Checks the half-price screen: its title, its three time-round tabs and each round's goods page
 * with refresh, plus one empty round. It checks that the float counter appears while scrolling and
 * hides on back-to-top, and it covers error and retry while the Backend rule is stopped. It also
 * covers sharing through the common share dialog. launch returns the controller for lifecycle
 * control, start returns just the activity, and shownPage returns the view of the visible
 * goods-list fragment.
 */
package com.norlerix.shoppingguide.page.mrbj;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.Backend;
import com.norlerix.shoppingguide.widget.dialog.CommonShareDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * The title extra becomes the screen title that the first test checks.
     */
    private static ActivityController<HalfFareNewActivity> launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class)
                .putExtra("intent_title", "每日半价");
        return Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup();
    }

    private static HalfFareNewActivity start() {
        return launch().get();
    }

    /**
     * Picks the goods-list fragment whose user-visible hint is set, so page switches are checked
     * on the current page; get throws if none is visible.
     */
    private static View shownPage(HalfFareNewActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HalfFareNewGoodsListFragment && f.getUserVisibleHint())
                .findFirst().get().getView();
    }

    @Test
    public void showsTheTitleTheRoundsAndEachRoundsGoods() {
        ActivityController<HalfFareNewActivity> controller = launch();
        HalfFareNewActivity activity = controller.get();
        View screen = activity.getWindow().getDecorView();
        idleUntil(() -> texts(screen).contains("电动牙刷 声波款"));
        assertEquals("每日半价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(activity.findViewById(R.id.tab)).containsAll(Arrays.asList("10:00", "15:00", "20:00")));

        SwipeToLoadLayout swipe = shownPage(activity).findViewById(R.id.swipeToLoadLayout);
        Backend.pullDown(swipe);
        idleUntil(() -> !swipe.isRefreshing());

        // Round 1 has its own goods and round 2 returns none, so its page shows the empty text.
        activity.getViewPager().setCurrentItem(1);
        idleUntil(() -> texts(shownPage(activity)).contains("纸杯 100只"));
        activity.getViewPager().setCurrentItem(2);
        idleUntil(() -> texts(shownPage(activity)).contains("暂无数据"));

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
        // Destroying must clear the static float button reference.
        controller.pause().stop().destroy();
        assertNull(HalfFareNewActivity.getRelativeFloatBtn());
    }

    @Test
    public void theFloatButtonCountsTheGoodsScrolledThrough() {
        HalfFareNewActivity activity = start();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("电动牙刷 声波款"));
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.GONE, floatButton.getVisibility());
        RecyclerView list = shownPage(activity).findViewById(R.id.swipe_target);
        // Scrolling to position 9 makes the counter read 10, since it counts from one, out of a
        // total of 12; waiting on the total covers the deferred update.
        list.scrollToPosition(9);
        idleUntil(() -> "12".equals(((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString()));
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        assertEquals("10", ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // Back-to-top hides the float button again.
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        assertEquals(View.GONE, floatButton.getVisibility());
    }

    @Test
    public void withTheBackendDownTheErrorShowsAndRetryLoads() throws Exception {
        backend.stop();
        HalfFareNewActivity activity = start();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("加载失败，点击重试"));
        backend.start();
        Backend.clickText(activity.getWindow().getDecorView(), "加载失败，点击重试");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("电动牙刷 声波款"));
    }

    @Test
    public void shareSendsTheHalfFareContentAndCopiesTheLink() {
        HalfFareNewActivity activity = start();
        // The share dialog is added by tag and may appear after the click, hence the wait.
        activity.findViewById(R.id.image_share).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        GridView grid = ((CommonShareDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommonShareDialogFragment")).getDialog().findViewById(R.id.grid_pop_share);
        // Cell 0 starts an intent for a chat app package whose text begins with the half-price
        // title, slogan and link; cell 4 copies only the link to the clipboard.
        grid.performItemClick(grid, 0, 0);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("每日半价 限时抢\n整点开抢，半价到手\nhttps://s.example.com/half"));

        grid.performItemClick(grid, 4, 4);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.example.com/half", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
