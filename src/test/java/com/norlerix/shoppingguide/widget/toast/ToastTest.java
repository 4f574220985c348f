/*
 * Robolectric tests for ToastUtil and NewArrivalToast that read the text back from each custom
 * toast layout through ShadowToast, which records every toast shown.
 */
package com.norlerix.shoppingguide.widget.toast;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.util.display.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {

    private static String shownText() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from tv_toast_custom in the toast's view, so a toast without that
        // custom layout would fail here.
        return ((TextView) toast.getView().findViewById(R.id.tv_toast_custom)).getText().toString();
    }

    @Test
    public void showsTextsAndResourcesInTheCustomLayout() {
        ToastUtil.showShort("已复制");
        assertEquals("已复制", shownText());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        ToastUtil.showLong("长提示");
        assertEquals("长提示", shownText());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        ToastUtil.showShort(android.R.string.ok);
        assertEquals(RuntimeEnvironment.getApplication().getString(android.R.string.ok), shownText());
        // Three toasts shown above; Robolectric resets its recorded toasts between tests, so only
        // this test's toasts count.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void emptyTextShowsNothing() {
        ToastUtil.showShort("");
        // Both the empty string and null must be skipped, so the count stays 0.
        ToastUtil.show(null, Toast.LENGTH_LONG);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void arrivalToastShowsNearTheTop() {
        Toast toast = NewArrivalToast.makeToast(RuntimeEnvironment.getApplication(), "新品到了", Toast.LENGTH_SHORT);
        toast.show();
        assertEquals("新品到了", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_toast_arrival)).getText().toString());
        assertEquals(Gravity.TOP, toast.getGravity());
        // The expected offset puts the toast 75dp below the status bar, with both values taken
        // from DensityUtil as the code under test takes them.
        assertEquals(DensityUtil.getStatusBarHeight() + DensityUtil.dip2px(75), toast.getYOffset());
    }
}
