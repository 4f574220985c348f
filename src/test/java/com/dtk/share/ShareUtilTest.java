/*
 * Checks that ShareUtil reports a web share to QQ through the listener. The test runs ShareUtil
 * twice on one activity. The first call runs with no app able to take the intent and must report
 * start then error. Then an app for the QQ package is registered and the second call must report
 * start then result. The second call must also send title, description and URL as one text.
 */
package com.dtk.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {
    /**
     * Holds every listener callback in call order, so each assertion compares the whole sequence,
     * not just the last event.
     */
    private final List<String> reports = new ArrayList<>();

    /**
     * Each callback records its kind and platform name. "start QQ" is SHARE_MEDIA.QQ printed by
     * its enum name.
     */
    private final UMShareListener listener = new UMShareListener() {
        public void onStart(SHARE_MEDIA platform) { reports.add("start " + platform); }
        public void onResult(SHARE_MEDIA platform) { reports.add("result " + platform); }
        public void onError(SHARE_MEDIA platform, Throwable t) { reports.add("error " + platform); }
        public void onCancel(SHARE_MEDIA platform) { reports.add("cancel " + platform); }
    };

    @Test
    public void reportsResultWhenTheAppTakesTheShareAndErrorWhenNoneDoes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Makes Robolectric fail a started activity that nothing resolves instead of silently
        // recording it, which drives the error path below.
        shadowOf(activity.getApplication()).checkActivities(true);
        ShareUtil.getInstance().shareWeb(activity, SHARE_MEDIA.QQ, "https://s.example.com/x", "标题", "描述", null, listener);
        // With nothing installed the call reports start then error and never reports result.
        assertEquals(List.of("start QQ", "error QQ"), reports);

        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "com.tencent.mobileqq.ShareActivity";
        // Registers a resolver only for an ACTION_SEND intent to the QQ package with type
        // text/plain, so ShareUtil's intent must carry that action, package and type to be found.
        Intent sent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq").setType("text/plain");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(sent, qq);
        // Cleared so the next assertion sees only the second share's callbacks.
        reports.clear();
        ShareUtil.getInstance().shareWeb(activity, SHARE_MEDIA.QQ, "https://s.example.com/x", "标题", "描述", null, listener);
        assertEquals(List.of("start QQ", "result QQ"), reports);
        // The shared text is title, description and URL, in that order, each on its own line.
        assertEquals("标题\n描述\nhttps://s.example.com/x", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }
}
