package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Arrays;

/**
 * Loads picture URLs into picture views with Glide, cropped to the view and with rounded corners
 * (radii in dp).
 */
public class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    /** Every corner rounded with the same radius. */
    public void loadWithRadius(String url, SuperDraweeView view, float radius) {
        loadWithCorners(url, view, radius, radius, radius, radius);
    }

    /** Corners top-left, top-right, bottom-right, bottom-left rounded each with its own radius. */
    public void loadWithCorners(String url, SuperDraweeView view, float topLeft, float topRight,
                                float bottomRight, float bottomLeft) {
        float density = context.getResources().getDisplayMetrics().density;
        float[] radii = {topLeft * density, topLeft * density, topRight * density, topRight * density,
                bottomRight * density, bottomRight * density, bottomLeft * density, bottomLeft * density};
        Glide.with(context).load(url).transform(new CenterCrop(context), new Corners(context, radii)).into(view);
    }

    /** Clips the picture to a rectangle with the given corner radii (x, y pairs in px). */
    private static class Corners extends BitmapTransformation {
        private final float[] radii;

        Corners(Context context, float[] radii) {
            super(context);
            this.radii = radii;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap picture, int outWidth, int outHeight) {
            Bitmap out = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, picture.getWidth(), picture.getHeight()), radii, Path.Direction.CW);
            new Canvas(out).drawPath(path, paint);
            return out;
        }

        @Override
        public String getId() {
            return "corners" + Arrays.toString(radii);
        }
    }
}
