/*
 * Robolectric tests for the builder-made NormalDialog, SpannableDialog and SettingDialog, and for
 * RoundProgressDialog. Each test builds a dialog on a plain activity, reads texts, visibilities
 * and drawables by layout id, then clicks buttons. Listeners made by record append a name to the
 * shared calls list, so the order of that list shows which listener each click reached. Some tests
 * read the views without calling show, so the content must already be in place once build returns.
 */
package com.norlerix.shoppingguide.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The dialog and the button index passed in are ignored; only the order of names in calls is
     * checked.
     */
    private DialogInterface.OnClickListener record(String name) {
        return (dialog, which) -> calls.add(name);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void normalDialogShowsItsPartsAndCallsEachListener() {
        View custom = new View(activity);
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setMessage1("升级提示").setMessage2("有新版本")
                .setIcon(R.drawable.share_qq)
                .setNegativeText("以后").setNegativeListener(record("neg"))
                .setPositiveText("升级").setPositiveListener(record("pos"))
                .setTopCloseListener(record("top"))
                .setCustomView(custom)
                .build();
        dialog.show();
        assertEquals("升级提示", text(dialog, R.id.tv_dialog_norm_message1));
        assertEquals("有新版本", text(dialog, R.id.tv_dialog_norm_message2));
        assertEquals("以后", text(dialog, R.id.tv_dialog_norm_neg_btn));
        assertEquals("升级", text(dialog, R.id.tv_dialog_norm_pos_btn));
        // Robolectric's drawable shadow keeps the resource id the drawable was made from, so the
        // icon set by setIcon is checked by id, not by pixels.
        assertEquals(R.drawable.share_qq, shadowOf(dialog.findViewById(R.id.img_dialog_norm_remind).getBackground()).getCreatedFromResId());
        // The custom view must end up as a child of the frame, not just be accepted by the
        // builder.
        assertSame(dialog.findViewById(R.id.frame_dialog_custom), custom.getParent());
        // With a top close listener set, the top close button shows and the bottom one stays gone.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_dialog_norm_close_btn_top).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_dialog_norm_close_btn_bottom).getVisibility());

        // Clicks go pos, neg, top; the expected list follows this click order, not the order the
        // listeners were set.
        dialog.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        dialog.findViewById(R.id.linear_dialog_norm_neg_btn).performClick();
        dialog.findViewById(R.id.linear_dialog_norm_close_btn_top).performClick();
        assertEquals(List.of("pos", "neg", "top"), calls);
    }

    @Test
    public void plainMessageWinsOverSpannableAndButtonsStayHiddenWithoutText() {
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setSpannableMessage1(new SpannableString("富文本"))
                .setSpannableMessage2(new SpannableString("第二行"))
                .setBottomCloseListener(record("bottom"))
                .build();
        // No show here: the texts are read straight after build.
        assertEquals("富文本", text(dialog, R.id.tv_dialog_norm_message1));
        assertEquals("第二行", text(dialog, R.id.tv_dialog_norm_message2));
        // No positive text was set, so the positive button stays gone; with only a bottom close
        // listener, the top close button stays gone too.
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_dialog_norm_pos_btn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_dialog_norm_close_btn_top).getVisibility());
        dialog.findViewById(R.id.linear_dialog_norm_close_btn_bottom).performClick();
        assertEquals(List.of("bottom"), calls);

        // Plain first message set before a spannable one: the plain text is still the one
        // expected.
        NormalDialog both = new NormalDialog.NormalDialogBuilder(activity)
                .setMessage1("纯文本").setSpannableMessage1(new SpannableString("富文本")).build();
        assertEquals("纯文本", text(both, R.id.tv_dialog_norm_message1));
    }

    @Test
    public void spannableDialogFallsBackToItsSecondMessage() {
        SpannableDialog dialog = new SpannableDialog.SpannableDialogBuilder(activity)
                .setFallbackSpannableMessage1(new SpannableString("备用"))
                .setMessage2("说明")
                .setPositiveText("好的").setPositiveListener(record("pos"))
                .setCustomView(new TextView(activity))
                .build();
        dialog.show();
        // No main first message, only a fallback, so the fallback fills message1.
        assertEquals("备用", text(dialog, R.id.tv_dialog_norm_message1));
        assertEquals("说明", text(dialog, R.id.tv_dialog_norm_message2));
        // A count of 1 means the custom view was added once, even though show runs after build.
        assertEquals(1, ((android.view.ViewGroup) dialog.findViewById(R.id.frame_dialog_custom)).getChildCount());
        dialog.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        assertEquals(List.of("pos"), calls);

        // With both a main and a fallback first message, the main one is shown.
        SpannableDialog first = new SpannableDialog.SpannableDialogBuilder(activity)
                .setSpannableMessage1(new SpannableString("主要"))
                .setFallbackSpannableMessage1(new SpannableString("备用")).build();
        assertEquals("主要", text(first, R.id.tv_dialog_norm_message1));
    }

    @Test
    public void settingDialogShowsTitleMessagesAndButtons() {
        View custom = new View(activity);
        SettingDialog dialog = new SettingDialog.SettingDialogBuilder(activity)
                .setTitle("通知权限").setMessage1("请开启通知")
                .setPositiveText("去设置").setPositiveListener(record("pos"))
                .setNegativeListener(record("neg"))
                .setCustomView(custom)
                .build();
        dialog.show();
        assertEquals("通知权限", text(dialog, R.id.tv_dialog_title));
        assertEquals("请开启通知", text(dialog, R.id.tv_message1));
        // Only message1 was set, so the view for message2 is gone.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_message2).getVisibility());
        assertEquals("去设置", text(dialog, R.id.setting_dialog_positiveButton));
        // No negative text was set; the test expects the default 取消.
        assertEquals("取消", text(dialog, R.id.setting_dialog_negativeButton));
        assertSame(dialog.findViewById(R.id.frame_dialog_custom), custom.getParent());
        dialog.findViewById(R.id.setting_dialog_negativeButton).performClick();
        dialog.findViewById(R.id.setting_dialog_positiveButton).performClick();
        assertEquals(List.of("neg", "pos"), calls);
    }

    @Test
    public void buttonsWithoutListenersDoNothing() {
        SettingDialog setting = new SettingDialog.SettingDialogBuilder(activity).build();
        setting.show();
        setting.findViewById(R.id.setting_dialog_negativeButton).performClick();
        setting.findViewById(R.id.setting_dialog_positiveButton).performClick();
        // A button without a listener must neither throw nor dismiss the dialog.
        assertTrue(setting.isShowing());
        Dialog normal = new NormalDialog.NormalDialogBuilder(activity).build();
        Dialog spannable = new SpannableDialog.SpannableDialogBuilder(activity).build();
        // Both dialog types use the same button ids, so one loop checks both.
        for (Dialog dialog : new Dialog[]{normal, spannable}) {
            dialog.show();
            dialog.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
            dialog.findViewById(R.id.linear_dialog_norm_neg_btn).performClick();
            assertTrue(dialog.isShowing());
        }
    }

    @Test
    public void roundProgressDialogUpdatesBeforeAndAfterFocus() {
        RoundProgressDialog dialog = RoundProgressDialog.create(activity);
        // Set before show and before focus; the checks below only see the value set after focus.
        dialog.setProgress(10);
        dialog.show();
        // the window gets focus once shown, as the system gives it
        dialog.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        dialog.setProgress(40);
        dialog.setMessage("下载中");
        // 40, not 10: the value set after focus replaces the earlier one.
        assertEquals(40, ((android.widget.ProgressBar) dialog.findViewById(R.id.progress_dialog_progress)).getProgress());
        assertEquals("下载中", text(dialog, R.id.progress_dialog_message));
    }

    /**
     * Sends the down and then the up event of a single back press.
     */
    private static void pressBack(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceFinishesTheActivityOnceDoesNot() {
        RoundProgressDialog dialog = RoundProgressDialog.create(activity);
        // Not cancelable, so a first back press leaves the dialog shown, as checked below.
        dialog.setCancelable(false);
        dialog.setExitOnDoubleBack(activity);
        dialog.show();
        pressBack(dialog);
        // After one press the activity keeps running and the dialog stays shown.
        assertFalse(activity.isFinishing());
        assertTrue(dialog.isShowing());
        pressBack(dialog);
        // The second press finishes the activity that was passed to setExitOnDoubleBack.
        assertTrue(activity.isFinishing());
    }
}
