/*
 * Drives the brand page against the backend replacement started by the Backend rule. Each test
 * launches BrandActivity for brand b1 and waits on the main looper until the expected text or list
 * appears. The tests cover four things: the loaded title, tabs and per-category goods lists;
 * paging and pull-to-refresh; the error view and its retry; and the share dialog. The share check
 * covers each grid target's sent intent and the copy-link entry. The visible category's list is
 * found through the ViewPager's user-visible BrandCategoryListFragment, since each tab has its own
 * fragment and RecyclerView.
 */
package com.norlerix.shoppingguide.page.brand;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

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

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {
    /**
     * Starts the backend before each test and points ApiClient at it. Afterwards it idles the main
     * looper and stops the server.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * setup() takes the activity through create, start and resume, so loading has begun when this
     * returns. The controller is kept for tests that also destroy the activity.
     */
    private static ActivityController<BrandActivity> launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class)
                .putExtra("intent_id", "b1").putExtra("intent_title", "品牌");
        return Robolectric.buildActivity(BrandActivity.class, intent).setup();
    }

    private static BrandActivity start() {
        return launch().get();
    }

    /** The shown category's list, once it has loaded (null while loading). */
    private static RecyclerView shownList(BrandActivity activity) {
        // Picks the fragment whose user-visible hint is set, which is the ViewPager's current
        // page. get() throws if no such fragment exists yet.
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BrandCategoryListFragment && f.getUserVisibleHint())
                .findFirst().get().getView();
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // Returns null until the list and its adapter exist, so callers can poll this inside
        // idleUntil.
        return list == null || list.getAdapter() == null ? null : list;
    }

    @Test
    public void showsTheBrandItsCategoriesAndEachCategorysGoods() {
        ActivityController<BrandActivity> controller = launch();
        BrandActivity activity = controller.get();
        // ¥19.9 is a price from the first category's goods, so its appearance means the first list
        // has loaded.
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("¥19.9"));
        // Once loaded, the title shows the brand name from the backend, 洁丽雅, not the 品牌 passed as
        // an intent extra.
        assertEquals("洁丽雅", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(activity.findViewById(R.id.tab)).containsAll(java.util.Arrays.asList("毛巾", "浴巾", "新品")));
        // The first page of the first category holds 10 goods.
        assertEquals(10, shownList(activity).getAdapter().getItemCount());

        activity.getViewPager().setCurrentItem(1);
        // The second tab loads its own list; the wait also needs the new fragment's list to exist.
        idleUntil(() -> shownList(activity) != null && texts(shownList(activity)).contains("纯棉浴巾 70x140"));
        assertEquals(3, shownList(activity).getAdapter().getItemCount());

        activity.getViewPager().setCurrentItem(2);
        idleUntil(() -> shownList(activity) != null);
        // An empty category still gets an adapter, with zero items, so the wait above ends.
        assertEquals(0, shownList(activity).getAdapter().getItemCount());
        controller.pause().stop().destroy();
        // After destroy, the static float button reference must be null.
        assertNull(BrandActivity.getRelativeFloatBtn());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullingRefreshes() {
        BrandActivity activity = start();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("¥19.9"));
        RecyclerView list = shownList(activity);
        // Scrolling to the last of the 10 items triggers the next page load. The count goes from
        // 10 to 12, so that page adds 2 goods.
        list.scrollToPosition(9);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);

        // The cast holds only because the list sits directly inside the SwipeToLoadLayout.
        com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipe = (com.aspsine.swipetoloadlayout.SwipeToLoadLayout) list.getParent();
        list.scrollToPosition(0);
        // Pull-to-refresh only starts from the top, so the test waits until the list can no longer
        // scroll up.
        idleUntil(() -> !list.canScrollVertically(-1));
        // Backend.pullDown drags from y 10 to y 510 in ten moves of 50 and then finishes the view
        // animations.
        Backend.pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        idleUntil(() -> !swipe.isRefreshing());
        // Refreshing replaces the 12 items with the first page's 10 instead of appending to them.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void withTheBackendDownTheErrorShowsAndRetryLoads() throws Exception {
        // Stopping the server before launch makes the first request fail.
        backend.stop();
        BrandActivity activity = start();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("加载失败，点击重试"));
        // Backend.start reuses the port from the first start, so the URL the app already holds
        // reaches the new server.
        backend.start();
        // clickText climbs from the matching text view to its first clickable ancestor.
        Backend.clickText(activity.getWindow().getDecorView(), "加载失败，点击重试");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("¥19.9"));
    }

    @Test
    public void shareSendsTheContentToEachTargetAndCopiesTheLink() {
        BrandActivity activity = start();
        activity.findViewById(R.id.image_share).performClick();
        // The dialog fragment is added asynchronously, so the test waits for its tag before
        // reading it.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        CommonShareDialogFragment dialog = (CommonShareDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommonShareDialogFragment");
        GridView grid = dialog.getDialog().findViewById(R.id.grid_pop_share);
        // These are the expected packages for grid positions 0 to 3. Positions 0 and 1 both go to
        // com.tencent.mm.
        String[] packages = {"com.tencent.mm", "com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo"};
        for (int i = 0; i < packages.length; i++) {
            // The grid itself is passed as the clicked view. Position and id are both i, so the
            // grid's item listener sees position i.
            grid.performItemClick(grid, i, i);
            idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // getNextStartedActivity also consumes the intent, so the next loop pass waits for a
            // fresh one.
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            // Each target gets the brand's share link in its text and a stream extra, which is an
            // attached file.
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://s.example.com/brand-b1"));
            assertTrue(sent.hasExtra(Intent.EXTRA_STREAM));
        }
        // Position 4 copies the link to the clipboard instead of starting an app.
        grid.performItemClick(grid, 4, 4);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.example.com/brand-b1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy entry must start no activity.
        assertFalse(shadowOf(activity).peekNextStartedActivity() != null);
    }
}
