package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for GifView (the library is not served): shows the picture of the resource, without
 * playing it.
 */
public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        setImageResource(resId);
    }
}
