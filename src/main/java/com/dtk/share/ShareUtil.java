/*
 * Shares through plain Android intents aimed at one app package picked by platform. The
 * UMShareListener and SHARE_MEDIA types serve only as the callback and the platform key. shareWeb
 * builds the text, saves an optional thumbnail to the cache and exposes it as a FileProvider URI.
 * send then sets the package, MIME type and stream before starting the activity, reporting to the
 * listener when there is one.
 */
package com.dtk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hands a share to the target app with an ACTION_SEND intent and reports to the listener:
 * onStart, then onResult, or onError when no app takes it.
 */
public class ShareUtil {
    /**
     * One shared instance; it holds no state.
     */
    private static final ShareUtil INSTANCE = new ShareUtil();

    public static ShareUtil getInstance() {
        return INSTANCE;
    }

    public void shareWeb(Activity activity, SHARE_MEDIA platform, String url, String title, String description,
                         Bitmap thumb, UMShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        Uri image = null;
        try {
            // A null thumbnail means a text-only share.
            image = thumb == null ? null : saveImage(activity, thumb);
        } catch (IOException e) {
            // On this path the listener is called without a null check, so shareWeb needs a
            // non-null listener.
            listener.onError(platform, e);
            return;
        }
        send(activity, platform, intent, image, listener);
    }

    public void shareTextWithImage(Activity activity, String text, String imageUrl) {
        // Passes no listener, so no callbacks fire; the URL string becomes the stream URI as
        // given.
        send(activity, SHARE_MEDIA.SINA, new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text),
                Uri.parse(imageUrl), null);
    }

    private void send(Activity activity, SHARE_MEDIA platform, Intent intent, Uri image, UMShareListener listener) {
        // QQ and SINA each map to their own package; every other platform falls to the third
        // package.
        intent.setPackage(platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq"
                : platform == SHARE_MEDIA.SINA ? "com.sina.weibo" : "com.tencent.mm");
        intent.setType(image == null ? "text/plain" : "image/*");
        if (image != null) {
            // The read grant lets the receiving app open the content URI.
            intent.putExtra(Intent.EXTRA_STREAM, image).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (listener != null) {
            // onStart fires before the launch is attempted.
            listener.onStart(platform);
        }
        try {
            activity.startActivity(intent);
            if (listener != null) {
                // onResult means the target app was launched, not that the share finished.
                listener.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }

    private static Uri saveImage(Activity activity, Bitmap bitmap) throws IOException {
        File dir = new File(activity.getCacheDir(), "share");
        // The result of mkdirs is not checked; if the directory is missing, the stream below
        // throws an IOException, which shareWeb reports.
        dir.mkdirs();
        // A fixed name, so each share overwrites the previous picture.
        File file = new File(dir, "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The authority, package name plus ".fileprovider", must match a provider declared in the
        // manifest that covers this cache path; otherwise getUriForFile throws.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
