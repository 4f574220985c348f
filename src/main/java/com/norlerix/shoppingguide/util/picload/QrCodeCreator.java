/*
 * Turns text into a square QR code bitmap. ZXing encodes the text as a UTF-8 bit matrix, and each
 * set bit becomes a black pixel and each clear bit a white one.
 */
package com.norlerix.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * QR code pictures, made with ZXing.
 */
public class QrCodeCreator {
    /**
     * Requested width and height in pixels. ZXing may return a larger matrix if the code needs
     * one, and the bitmap follows the matrix's size.
     */
    private static final int SIZE = 240;

    /** A black-on-white QR code of the text; null for empty text or text ZXing cannot encode. */
    public static Bitmap createQrCode(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: pixel (x 3, y 2) in a 240-wide matrix lands at
                    // index 2 * 240 + 3 = 483.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
