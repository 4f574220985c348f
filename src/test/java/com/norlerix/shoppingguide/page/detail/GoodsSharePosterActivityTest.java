/*
 * Tests the share poster page that GoodsSharePosterActivity builds from one goods bean, a list of
 * picture URLs, a QR text and a show-QR flag. The goods helper builds the bean from JSON and the
 * start helper launches the activity with pictures served by the backend replacement. The tests
 * check the shown texts and their order, the price strike-through, the channel tag, the title
 * indent and the QR image. They also cover the no-coupon and hidden-QR variants, the local-date
 * end text and the poster layout that each picture count picks.
 */
package com.norlerix.shoppingguide.page.detail;

import static com.norlerix.shoppingguide.Backend.idleUntil;
import static com.norlerix.shoppingguide.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;
import com.google.gson.Gson;
import com.norlerix.shoppingguide.Backend;
import com.norlerix.shoppingguide.page.detail.bean.GoodsShareBean;
import com.norlerix.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.norlerix.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.norlerix.shoppingguide.page.detail.fragment.PosterThreeFragment;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsSharePosterActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Gson's fromJson(String) reads leniently, so single quotes and unquoted names parse.
     * goods_end_time is epoch seconds of the given local time in the system zone. For example,
     * 2027-03-09 12:00 local shows as 3月9日前有效.
     */
    private static GoodsShareBean goods(String coupon, int tmall, LocalDateTime end) {
        return new Gson().fromJson("{title:'加厚纯棉毛巾 4条装', price:'19.9', original_price:'29.90', quan_price:'" + coupon
                + "', goods_price_text:'券后', goods_price_type:'到手价', is_tmall:" + tmall
                + ", goods_end_time:" + end.atZone(ZoneId.systemDefault()).toEpochSecond() + "}", GoodsShareBean.class);
    }

    /**
     * Picture URLs are the backend's img/poster1.png up to img/poster{pictures}.png. Zero pictures
     * gives an empty list.
     */
    private GoodsSharePosterActivity start(GoodsShareBean goods, int pictures, String qrText, boolean showQr) {
        ArrayList<String> pics = new ArrayList<>();
        for (int i = 1; i <= pictures; i++) {
            pics.add(backend.url() + "img/poster" + i + ".png");
        }
        return Robolectric.buildActivity(GoodsSharePosterActivity.class, GoodsSharePosterActivity.newIntent(
                RuntimeEnvironment.getApplication(), goods, pics, qrText, showQr)).setup().get();
    }

    /**
     * This works only for drawables created from a resource id. A loaded bitmap has no such id.
     */
    private static int resId(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void posterShowsThePicturesPricesCouponTagTitleDateAndQrCode() {
        // Coupon "10.00" shows as 10元券, original price 29.90 as ¥29.9, and is_tmall 1 selects the
        // Tmall tag.
        GoodsSharePosterActivity activity = start(goods("10.00", 1, LocalDateTime.of(2027, 3, 9, 12, 0)), 4, "https://example.com/g/1001", true);
        int[] pictures = {R.id.poster_pic_1, R.id.poster_pic_2, R.id.poster_pic_3, R.id.poster_pic_4};
        for (int id : pictures) {
            // Pictures load asynchronously, so each of the four views is waited on before the
            // texts are read.
            idleUntil(() -> ((ImageView) activity.findViewById(id)).getDrawable() != null);
        }
        List<String> shown = texts(activity.getWindow().getDecorView());
        // The texts must match exactly and in order. Coupon text "券后" plus "¥" forms the price
        // prefix, and the date line follows the coupon.
        assertEquals(List.of("加厚纯棉毛巾 4条装", "券后¥", "19.9", "¥29.9", "10元券", "3月9日前有效", "长按识别二维码"), shown);
        TextView origin = activity.findViewById(R.id.tv_price_origin);
        assertTrue((origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(R.drawable.view_ic_tmall_tag_long, resId(activity.findViewById(R.id.img_goods_channel)));
        Spanned title = (Spanned) ((TextView) activity.findViewById(R.id.tv_goods_name)).getText();
        // The title carries a leading margin span that indents only the first line, by 23, while
        // later lines get 0.
        LeadingMarginSpan indent = title.getSpans(0, title.length(), LeadingMarginSpan.class)[0];
        assertEquals(23, indent.getLeadingMargin(true));
        assertEquals(0, indent.getLeadingMargin(false));
        ImageView qr = activity.findViewById(R.id.img_qr_share);
        assertEquals(View.VISIBLE, qr.getVisibility());
        // The QR view shows a generated bitmap drawable, not a resource image.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    @Test
    public void withoutCouponTheCouponRowKeepsItsSpaceHiddenAndThePrefixIsThePriceType() {
        // An empty coupon hides the coupon row as INVISIBLE, so it keeps its space. The prefix
        // becomes goods_price_type, 到手价, and the original price and date texts drop out of the
        // visible texts.
        GoodsSharePosterActivity activity = start(goods("", 0, LocalDateTime.of(2027, 3, 9, 12, 0)), 1, "https://example.com/g/1001", true);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_coupon).getVisibility());
        assertEquals(List.of("加厚纯棉毛巾 4条装", "到手价¥", "19.9", "长按识别二维码"), texts(activity.getWindow().getDecorView()));
        // is_tmall 0 selects the Taobao tag.
        assertEquals(R.drawable.view_ic_taobao_tag_long, resId(activity.findViewById(R.id.img_goods_channel)));
    }

    @Test
    public void showQrOffHidesTheQrAndItsTipAndNoQrTextShowsTheErrorPicture() {
        // showQr false hides both the QR image and its tip, again as INVISIBLE.
        GoodsSharePosterActivity hidden = start(goods("10", 1, LocalDateTime.of(2027, 3, 9, 12, 0)), 3, "https://example.com/g/1001", false);
        assertEquals(View.INVISIBLE, hidden.findViewById(R.id.img_qr_share).getVisibility());
        assertEquals(View.INVISIBLE, hidden.findViewById(R.id.tv_tip1).getVisibility());

        // An empty QR text with showQr true shows the error image instead of a generated code.
        GoodsSharePosterActivity noQr = start(goods("10", 1, LocalDateTime.of(2027, 3, 9, 12, 0)), 3, "", true);
        assertEquals(R.drawable.view_error_qr, resId(noQr.findViewById(R.id.img_qr_share)));
    }

    @Test
    public void validDateIsTheLocalDayOfTheEndTimeInSeconds() {
        // 23:59:59 on Dec 31 stays 12月31日, and one second later is 1月1日. The shown day is the
        // local date of the end seconds, with no rounding.
        GoodsSharePosterActivity lastSecond = start(goods("10", 1, LocalDateTime.of(2026, 12, 31, 23, 59, 59)), 1, "x", true);
        assertEquals("12月31日前有效", ((TextView) lastSecond.findViewById(R.id.tv_limit_date)).getText().toString());
        GoodsSharePosterActivity nextDay = start(goods("10", 1, LocalDateTime.of(2027, 1, 1, 0, 0)), 1, "x", true);
        assertEquals("1月1日前有效", ((TextView) nextDay.findViewById(R.id.tv_limit_date)).getText().toString());
    }

    @Test
    public void thePictureCountChoosesThePoster() {
        // Indexed by picture count: 0, 1 and 2 use PosterOneFragment, 3 uses PosterThreeFragment,
        // and 4 and 5 use PosterFourFragment.
        Class<?>[] expected = {PosterOneFragment.class, PosterOneFragment.class, PosterOneFragment.class,
                PosterThreeFragment.class, PosterFourFragment.class, PosterFourFragment.class};
        for (int pictures = 0; pictures <= 5; pictures++) {
            GoodsSharePosterActivity activity = start(goods("10", 1, LocalDateTime.of(2027, 3, 9, 12, 0)), pictures, "x", true);
            // The poster layout is the fragment placed in frame_poster, checked by its exact
            // class.
            assertEquals(expected[pictures], activity.getSupportFragmentManager().findFragmentById(R.id.frame_poster).getClass());
        }
    }
}
