package com.zaldario;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the on-device image classifier, which cannot be had. It computes a category from
 * the bitmap's pixels: 0 (else) for a grey picture, otherwise one of 1..8 (clothes, food, face,
 * glasses, bag, skin care, shoe, watch) by the hue of its average colour, in 45-degree steps.
 */
public final class ZaldarioClassify {
    public static int a(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return 0;
        }
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 64);
        long red = 0, green = 0, blue = 0, count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int pixel = bitmap.getPixel(x, y);
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        float[] hsv = new float[3];
        Color.RGBToHSV((int) (red / count), (int) (green / count), (int) (blue / count), hsv);
        if (hsv[1] < 0.15f) {
            return 0;
        }
        return 1 + Math.min(7, (int) (hsv[0] / 45f));
    }
}
