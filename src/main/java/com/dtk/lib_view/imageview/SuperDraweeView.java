package com.dtk.lib_view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The maker's picture view (Fresco-like in the original library; not to be had): here a plain
 * image view that ImageLoader loads pictures into.
 */
public class SuperDraweeView extends AppCompatImageView {

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
