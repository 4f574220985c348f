/*
 * Walks the things tab from end to end. The first visit starts the intro page, and the intro
 * starts only once. The tab then lists its categories, and scrolling a goods list updates the
 * float counter. The child-category picker can be opened, closed and used to choose a page.
 * shownPick finds the visible ThingPickFragment among the child fragments of the activity's
 * fragments, so each step acts on the page on screen.
 */
package com.norlerix.shoppingguide.page.index.things;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.Backend;
import com.norlerix.shoppingguide.page.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexThingsFragmentTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theThingsTabShowsTheIntroOnceItsCategoriesAndTheChildPicker() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        View tabs = activity.findViewById(R.id.linear_index_tabs);
        Backend.clickText(tabs, "好物");
        // The first visit to the tab must start the intro; setting up that page from the intent
        // marks the intro as shown, which the final check relies on.
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThingsIntroActivity.class.getName(), intro.getComponent().getClassName());
        Robolectric.buildActivity(ThingsIntroActivity.class, intro).setup();
        idleUntil(() -> texts(screen).contains("折叠收纳筐"));
        assertTrue(texts(screen).containsAll(Arrays.asList("居家", "数码", "收纳", "清洁", "厨具")));

        // scrolling the goods counts them on the float button
        ThingPickFragment pick = shownPick(activity);
        RecyclerView goods = pick.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        // Scrolling far past the end reaches the last item, so the counter reads 8 of 8 and the
        // float button appears.
        goods.scrollBy(0, 10000);
        assertEquals("8 / 8", pick.tvFloatBtnNumCurrent.getText() + " / " + pick.tvFloatBtnNumTotal.getText());
        assertEquals(View.VISIBLE, pick.relativeFloatBtn.getVisibility());

        Backend.clickText(pick.magicIndicator, "清洁");
        assertEquals(1, pick.viewpager.getCurrentItem());
        // The arrow opens the picker and the pop arrow closes it; it is then reopened and the
        // looper idled so its items exist before a child is clicked.
        pick.img_arrow.performClick();
        assertEquals(View.VISIBLE, pick.user_pop_choice_things_category.getVisibility());
        pick.imgPopArrrowChoise.performClick();
        assertEquals(View.GONE, pick.user_pop_choice_things_category.getVisibility());
        pick.img_arrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a child closes the picker and moves the inner pager to page 2, whose goods then
        // load.
        Backend.clickText(pick.user_pop_choice_things_category, "厨具");
        assertEquals(View.GONE, pick.user_pop_choice_things_category.getVisibility());
        assertEquals(2, pick.viewpager.getCurrentItem());
        idleUntil(() -> texts(screen).contains("不粘锅"));

        // a category without children has nothing to pick
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        shownPick(activity).img_arrow.performClick();
        assertEquals("暂无筛选数据", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_toast_custom)).getText().toString());

        // the intro is shown once
        Backend.clickText(tabs, "首页");
        Backend.clickText(tabs, "好物");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Searches one level of child fragments and takes the first pick fragment whose user-visible
     * hint is set; get throws if none is visible.
     */
    private static ThingPickFragment shownPick(IndexActivity activity) {
        return (ThingPickFragment) activity.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof ThingPickFragment && f.getUserVisibleHint())
                .findFirst().get();
    }
}
