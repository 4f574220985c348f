/*
 * Picks a poster layout from the picture count, adds it in onCreate and puts the QR code on it in
 * onStart. newIntent packs the bean, picture list, QR text and QR flag as extras, and onCreate and
 * onStart read them back. The chosen fragment is kept in poster, so onStart can call its methods.
 * onStart tries once to make a QR code from the text, then calls either the fragment's QR method
 * or its error method.
 */
package com.norlerix.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.page.detail.bean.GoodsShareBean;
import com.norlerix.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.norlerix.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.norlerix.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.norlerix.shoppingguide.util.picload.QrCodeCreator;

import java.util.ArrayList;

/**
 * Share poster of a goods: the four-picture poster for four or more pictures, the three-picture
 * one for three, the single-picture one otherwise, with the QR code of the share text.
 */
public class GoodsSharePosterActivity extends AppCompatActivity {
    /**
     * Extra keys shared by newIntent and the reads in onCreate and onStart.
     */
    private static final String EXTRA_BEAN = "bean";
    private static final String EXTRA_PICS = "pics";
    private static final String EXTRA_QR_TEXT = "qr_text";
    private static final String EXTRA_SHOW_QR = "show_qr";
    private Fragment poster;

    public static Intent newIntent(Context context, GoodsShareBean bean, ArrayList<String> pics,
                                   String qrText, boolean showQr) {
        return new Intent(context, GoodsSharePosterActivity.class).putExtra(EXTRA_BEAN, bean)
                .putStringArrayListExtra(EXTRA_PICS, pics).putExtra(EXTRA_QR_TEXT, qrText)
                .putExtra(EXTRA_SHOW_QR, showQr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_share_poster);
        GoodsShareBean bean = (GoodsShareBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        ArrayList<String> pics = getIntent().getStringArrayListExtra(EXTRA_PICS);
        boolean showQr = getIntent().getBooleanExtra(EXTRA_SHOW_QR, false);
        // A missing picture list counts as zero pictures, which leads to the single-picture
        // poster.
        int count = pics == null ? 0 : pics.size();
        // For example, 5 pictures pick the four-picture poster, 3 pick the three-picture one, and
        // 2, 1 or 0 pick the single-picture one.
        poster = count >= 4 ? PosterFourFragment.newInstance(bean, pics, showQr)
                : count == 3 ? PosterThreeFragment.newInstance(bean, pics, showQr)
                : PosterOneFragment.newInstance(bean, pics, showQr);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_poster, poster).commit();
    }

    /** The poster's views exist from here on: puts the QR code on it, or the error picture. */
    @Override
    protected void onStart() {
        super.onStart();
        String qrText = getIntent().getStringExtra(EXTRA_QR_TEXT);
        boolean showQr = getIntent().getBooleanExtra(EXTRA_SHOW_QR, false);
        // Only the null check on the result is used here; each fragment is handed the text itself
        // and the show flag.
        boolean canMake = QrCodeCreator.createQrCode(qrText) != null;
        // poster holds one of the three types set in onCreate, so the final else can cast to the
        // single-picture poster.
        if (poster instanceof PosterFourFragment) {
            PosterFourFragment four = (PosterFourFragment) poster;
            if (canMake) four.showQrCode(qrText, showQr); else four.showQrError();
        } else if (poster instanceof PosterThreeFragment) {
            PosterThreeFragment three = (PosterThreeFragment) poster;
            if (canMake) three.loadQrCode(qrText, showQr); else three.showQrError();
        } else {
            PosterOneFragment one = (PosterOneFragment) poster;
            if (canMake) one.loadQrCode(qrText, showQr); else one.showQrError();
        }
    }
}
