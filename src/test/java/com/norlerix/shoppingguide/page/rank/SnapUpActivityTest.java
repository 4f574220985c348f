/*
 * Checks the snap-up screen, which is started from an IntentDataBean parsed from JSON. The
 * sub_column field picks the opening category tab, and the pager falls back to page 0 when no tab
 * matches. The selected tab's title is drawn at 16sp and the others at 15sp. The tests also cover
 * an empty category, error and retry while the Backend rule is stopped, and the share dialog's
 * send and copy entries.
 */
package com.norlerix.shoppingguide.page.rank;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.google.gson.Gson;
import com.norlerix.shoppingguide.Backend;
import com.norlerix.shoppingguide.widget.dialog.CommonShareDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnapUpActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Parsing JSON lets each test set only the fields it needs; the error and share tests pass an
     * empty object.
     */
    private static SnapUpActivity start(String beanJson) {
        IntentDataBean bean = new Gson().fromJson(beanJson, IntentDataBean.class);
        return Robolectric.buildActivity(SnapUpActivity.class,
                SnapUpActivity.newIntent(RuntimeEnvironment.getApplication(), bean)).setup().get();
    }

    private static ViewPager pager(SnapUpActivity activity) {
        return activity.findViewById(R.id.viewpager_snap_up_category_content);
    }

    /**
     * Divides the pixel size by scaledDensity to get sp; for example 16sp at a density of 2 is
     * 32px, which divides back to 16.
     */
    private static float tabTextSize(SnapUpActivity activity, int tab) {
        CustomTabLayout tabs = activity.findViewById(R.id.tab_snap_up_category);
        return ((TextView) tabs.getTabView(tab).findViewById(R.id.custom_text)).getTextSize()
                / activity.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void opensOnTheBeansCategoryWithEachCategorysGoods() {
        SnapUpActivity activity = start("{\"sub_column\":\"-2\",\"sub_column1\":\"s2\"}");
        View screen = activity.getWindow().getDecorView();
        // Waits until goods from two categories are on screen before checking the tabs.
        idleUntil(() -> texts(screen).contains("膳魔师 保温杯") && texts(screen).contains("坚果礼盒 1kg"));
        assertTrue(texts(activity.findViewById(R.id.tab_snap_up_category)).containsAll(Arrays.asList("精选", "家居", "品牌", "美食")));
        // With sub_column -2 the pager opens on page 2, and only that tab's text is enlarged.
        assertEquals(2, pager(activity).getCurrentItem());
        assertEquals(16f, tabTextSize(activity, 2), 0.01);
        assertEquals(15f, tabTextSize(activity, 0), 0.01);
        List<String> shown = texts(screen);
        assertFalse("the -2 category is narrowed to sub_column1", shown.contains("洁丽雅 毛巾礼盒"));

        // Moving to page 3 shifts the larger size to that tab; that category returns no goods, so
        // the empty text shows.
        pager(activity).setCurrentItem(3);
        assertEquals(16f, tabTextSize(activity, 3), 0.01);
        assertEquals(15f, tabTextSize(activity, 2), 0.01);
        idleUntil(() -> texts(screen).contains("暂无数据"));

        activity.findViewById(R.id.image_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensOnTheFirstCategoryWhenNoneMatches() {
        // A value of 99 matches no tab, so the pager stays on page 0.
        SnapUpActivity activity = start("{\"sub_column\":\"99\"}");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("坚果礼盒 1kg"));
        assertEquals(0, pager(activity).getCurrentItem());
    }

    @Test
    public void withTheBackendDownTheErrorShowsAndRetryLoads() throws Exception {
        backend.stop();
        SnapUpActivity activity = start("{}");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("加载失败，点击重试"));
        backend.start();
        Backend.clickText(activity.getWindow().getDecorView(), "加载失败，点击重试");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("坚果礼盒 1kg"));
    }

    @Test
    public void shareSendsTheSnapUpContentAndCopiesTheLink() {
        SnapUpActivity activity = start("{}");
        activity.findViewById(R.id.image_share).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        GridView grid = ((CommonShareDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommonShareDialogFragment")).getDialog().findViewById(R.id.grid_pop_share);
        // Cell 2 starts an intent for another chat app package whose text ends with the link; cell
        // 4 then copies the same link to the clipboard.
        grid.performItemClick(grid, 2, 2);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://s.example.com/snap"));

        grid.performItemClick(grid, 4, 4);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.example.com/snap", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
