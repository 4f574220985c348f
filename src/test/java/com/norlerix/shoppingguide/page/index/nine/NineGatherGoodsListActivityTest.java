/*
 * Checks the gathered goods list screen, which is started with a title extra and a tag extra. With
 * tag home the list shows three goods, and with tag none it shows the empty text. One test covers
 * the title, items, pull-to-refresh and back button. The other covers the empty state, then error
 * and retry while the Backend rule is stopped.
 */
package com.norlerix.shoppingguide.page.index.nine;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Only the tag varies between tests; the title extra is always the same label, which the first
     * test finds on screen.
     */
    private static NineGatherGoodsListActivity start(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_title", "居家").putExtra("intent_tag", tag);
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleAndTheGatheredGoodsAndRefreshes() {
        NineGatherGoodsListActivity activity = start("home");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("收纳袋 5个"));
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("居家", "粘毛器 3卷", "衣架 20个")));
        // Three adapter items match the three titles checked on screen.
        assertEquals(3, activity.getGoodsRecyclerView().getAdapter().getItemCount());

        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        // The refresh must be running right after the pull and must end on its own once the reload
        // returns.
        Backend.pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        idleUntil(() -> !swipe.isRefreshing());

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyListShowsEmptyAndRetryAfterAnErrorLoads() throws Exception {
        NineGatherGoodsListActivity empty = start("none");
        idleUntil(() -> texts(empty.getWindow().getDecorView()).contains("暂无数据"));

        // Stopped only after the empty case, so that case's load succeeded; the second activity
        // then gets the error text.
        backend.stop();
        NineGatherGoodsListActivity activity = start("home");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("加载失败，点击重试"));
        backend.start();
        Backend.clickText(activity.getWindow().getDecorView(), "加载失败，点击重试");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("收纳袋 5个"));
    }
}
