package com.ethanhua.skeleton;

import android.view.View;

/**
 * Stand-in for the Skeleton library's entry point (the library is not served).
 */
public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
