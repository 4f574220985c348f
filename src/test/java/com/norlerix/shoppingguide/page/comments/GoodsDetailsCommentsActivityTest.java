/*
 * Tests the goods comments page against the backend replacement for three goods ids. Id 1001 has
 * tagged comments and questions, 1002 has comments but no keywords, and 1003 has neither. The
 * comment tests check the tag header's one-row and all-tags views and the arrow that toggles them,
 * the comment texts, the end line and pull-to-refresh. The question tests open the questions tab,
 * tap an item to reach its detail and check the empty state. Every wait polls on-screen texts
 * through Backend.texts while the main looper idles.
 */
package com.norlerix.shoppingguide.page.comments;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.Backend;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsCommentsActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * The activity is built from its own newIntent, so the id reaches it through the same extra
     * the app uses.
     */
    private GoodsDetailsCommentsActivity start(String tbId) {
        return Robolectric.buildActivity(GoodsDetailsCommentsActivity.class,
                GoodsDetailsCommentsActivity.newIntent(RuntimeEnvironment.getApplication(), tbId)).setup().get();
    }

    /**
     * The same id serves the comments and the questions content, so this returns whichever list is
     * shown.
     */
    private static RecyclerView list(GoodsDetailsCommentsActivity activity) {
        return activity.findViewById(R.id.swipe_target);
    }

    @Test
    public void showsCommentsUnderTheirTagsTogglesTheTagsAndRefreshes() {
        GoodsDetailsCommentsActivity activity = start("1001");
        // The end line appears only after the last page, so the whole list has loaded once it
        // shows.
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("没有更多评论了"));
        List<String> shown = texts(list(activity));
        // "吸水性好(128)" is a tag with its count, shown in the tag header that sits in the list.
        assertTrue(shown.containsAll(java.util.Arrays.asList("毛巾很厚实，洗了两次也不掉毛。",
                "颜色和图片一样，吸水效果不错。", "第二次买了，家里人都说好用。", "吸水性好(128)")));
        RecyclerView oneRow = activity.findViewById(R.id.rv_single_line_comments);
        RecyclerView allTags = activity.findViewById(R.id.rv_comments);
        AppCompatImageButton arrow = activity.findViewById(R.id.btn_arrow);
        // The one-row tag strip holds 6 tags, while the all-tags grid starts hidden.
        assertEquals(6, oneRow.getAdapter().getItemCount());
        assertEquals(View.GONE, allTags.getVisibility());

        // One arrow click swaps the views. The full grid shows, the one-row strip hides, and the
        // arrow switches to its up icon.
        arrow.performClick();
        assertEquals(View.VISIBLE, allTags.getVisibility());
        assertEquals(View.GONE, oneRow.getVisibility());
        assertEquals(R.drawable.view_arrow_black_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        // A second click restores the one-row strip.
        arrow.performClick();
        assertEquals(View.VISIBLE, oneRow.getVisibility());

        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        Backend.pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        // After the refresh the list again holds the header, 3 comments and the end line, so it is
        // replaced, not doubled.
        idleUntil(() -> !swipe.isRefreshing());
        // the tag header, three comments and the end line
        assertEquals(5, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void goodsWithoutKeywordsHasNoTagHeaderAndWithoutCommentsShowsEmpty() {
        GoodsDetailsCommentsActivity activity = start("1002");
        idleUntil(() -> texts(list(activity)).contains("保温效果一般，早上倒的水下午还温。"));
        // Without keywords the tag header is never inflated, so the arrow is absent from the view
        // tree, not merely hidden.
        assertEquals(null, activity.findViewById(R.id.btn_arrow));

        GoodsDetailsCommentsActivity empty = start("1003");
        // Goods 1003 has no comments, so the empty text shows instead of a list.
        idleUntil(() -> texts(empty.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void questionsListOpensTheDetailAndEmptyShowsEmpty() {
        GoodsDetailsCommentsActivity activity = start("1001");
        // Switching tabs swaps the content fragment to the questions list.
        activity.findViewById(R.id.tv_tab_questions).performClick();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("会掉色吗？"));
        assertTrue(texts(list(activity)).contains("尺寸多大，适合擦头发吗？"));
        // findViewById returns the first question item. Clicking it opens the detail page, titled
        // 问题详情.
        activity.findViewById(R.id.linear_question_item).performClick();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("问题详情"));

        GoodsDetailsCommentsActivity empty = start("1003");
        empty.findViewById(R.id.tv_tab_questions).performClick();
        // The comments tab already shows 暂无数据 for 1003, so the wait also needs the questions
        // fragment in place. Otherwise it could end before the switch.
        idleUntil(() -> texts(empty.getWindow().getDecorView()).contains("暂无数据")
                && empty.getSupportFragmentManager().findFragmentById(R.id.frame_comments_content) instanceof FragmentGoodsQuestionList);
        // No question from goods 1001 may remain in the empty list.
        assertFalse(texts(list(empty)).contains("会掉色吗？"));
    }
}
