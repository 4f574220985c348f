/*
 * Copies text to the system clipboard through the application context, so callers need no context
 * of their own.
 */
package com.norlerix.shoppingguide.util.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.norlerix.shoppingguide.GuideApplication;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardUtil {

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) GuideApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The new clip replaces whatever was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
