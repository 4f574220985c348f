/*
 * Robolectric test that opens the share dialog fragment in a bare support activity and checks each
 * grid cell's label and icon in order. It then clicks every cell to collect the share type codes
 * the listener reports. Last, it taps cancel and checks that the fragment has been removed.
 */
package com.norlerix.shoppingguide.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonShareDialogFragmentTest {

    @Test
    public void listsTheTargetsReportsTheTappedTypeAndCancels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonShareDialogFragment dialog = CommonShareDialogFragment.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "CommonShareDialogFragment");
        List<Integer> types = new ArrayList<>();
        dialog.setShareItemListener(types::add);
        // Runs the queued main-looper work so the fragment transaction commits and the dialog's
        // views exist before findViewById is called.
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = dialog.getDialog().findViewById(R.id.grid_pop_share);
        String[] names = {"微信好友", "朋友圈", "QQ", "微博", "复制文案"};
        int[] icons = {R.drawable.share_weixin, R.drawable.share_circle, R.drawable.share_qq,
                R.drawable.share_weibo, R.drawable.share_copy_link};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            android.view.View item = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.tv_pop_share_item)).getText().toString());
            ImageView icon = item.findViewById(R.id.img_pop_share_item);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            grid.performItemClick(item, i, i);
        }
        // The codes follow the cells in the order of names, so the first cell (微信好友) must report 2
        // and the fifth (复制文案) must report 4.
        assertEquals(List.of(2, 7, 1, 3, 4), types);

        dialog.getDialog().findViewById(R.id.linear_pop_share_cancel).performClick();
        // Dismissal goes through a fragment transaction, so the looper is idled again before
        // isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
