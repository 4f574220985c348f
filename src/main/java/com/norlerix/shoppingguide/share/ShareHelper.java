package com.norlerix.shoppingguide.share;

import android.content.Context;
import android.util.Log;

import com.dtk.lib_base.entity.ShareContentBean;
import com.norlerix.shoppingguide.net.ApiClient;

/**
 * Fetches a page's share content from the backend.
 */
public class ShareHelper {
    /** The request parameter names of the share type and of the page that shares. */
    public static final String SHARE_KEY_TYPE = "type";
    public static final String SHARE_KEY_SOURCE = "source";

    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public void fetchShareContent(Context context, String typeKey, String sourceKey, String type, String source,
                                  final OnShareResult result) {
        ApiClient.<ShareContentBean>get("share", ShareContentBean.class, typeKey, type, sourceKey, source)
                .subscribe(result::onShareResult, error -> Log.e("ShareHelper", "share content not loaded", error));
    }

    public interface OnShareResult {
        void onShareResult(ShareContentBean shareContent);
    }
}
