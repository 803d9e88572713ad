/*
 * Turns text into a QR code bitmap. ZXing encodes the text into a bit matrix, and each module
 * becomes a black or white pixel in a row-major array that is copied into an ARGB_8888 bitmap.
 */
package com.evtenor.lib.util.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public final class QRCodeUtil {

    /**
     * Black-on-white QR code of the content, size pixels square (larger when the code needs more).
     * Returns null for empty content, a size below 1 or an encoding failure.
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        final Map<EncodeHintType, Object> hints = new HashMap<>();
        // Text is encoded as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        final BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        // Row-major: pixel (x, y) is at y * width + x, e.g. (5, 2) in a 300-wide matrix is index
        // 605.
        final int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because rows are packed back to back.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
