package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Skeleton library's view skeleton (the library is not served): while shown, a
 * placeholder layout stands in the view's place in its parent; hide puts the view back. It draws
 * no shimmer.
 */
public class ViewSkeletonScreen implements SkeletonScreen {
    private final View view;
    private final int layoutResId;
    private View skeleton;

    private ViewSkeletonScreen(View view, int layoutResId) {
        this.view = view;
        this.layoutResId = layoutResId;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null || skeleton != null) {
            return;
        }
        int index = parent.indexOfChild(view);
        skeleton = LayoutInflater.from(view.getContext()).inflate(layoutResId, parent, false);
        parent.removeView(view);
        parent.addView(skeleton, index, view.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeleton == null || skeleton.getParent() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        int index = parent.indexOfChild(skeleton);
        parent.removeView(skeleton);
        parent.addView(view, index, view.getLayoutParams());
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutResId;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /** The stand-in draws no shimmer. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        /** The stand-in draws no shimmer. */
        public Builder duration(int duration) {
            return this;
        }

        /** The stand-in draws no shimmer. */
        public Builder color(int colorRes) {
            return this;
        }

        /** The stand-in draws no shimmer. */
        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(view, layoutResId);
            screen.show();
            return screen;
        }
    }
}
