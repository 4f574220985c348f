package com.norlerix.shoppingguide.page.index.things;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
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
        Backend.clickText(activity.findViewById(R.id.linear_index_tabs), "好物");
        assertEquals(ThingsIntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        idleUntil(() -> texts(screen).contains("折叠收纳筐"));
        assertTrue(texts(screen).containsAll(Arrays.asList("居家", "数码", "收纳", "清洁", "厨具")));

        activity.findViewById(R.id.img_arrrow_choise).performClick();
        View picker = activity.findViewById(R.id.user_pop_choice_things_category);
        assertEquals(View.VISIBLE, picker.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.clickText(picker, "厨具");
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.sub_viewpager)).getCurrentItem());
        idleUntil(() -> texts(screen).contains("不粘锅"));

        // a category without children has nothing to pick
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof ThingPickFragment && f.getUserVisibleHint())
                .findFirst().get().getView().findViewById(R.id.img_arrrow_choise).performClick();
        assertEquals("暂无筛选数据", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_toast_custom)).getText().toString());
    }
}
