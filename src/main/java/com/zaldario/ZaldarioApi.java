package com.zaldario;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Encodes images the way the backend takes them. */
public final class ZaldarioApi {
    /** The bitmap as a Base64 JPEG (quality 90, no line breaks); null for no or a recycled bitmap. */
    public static String encodeImage(Bitmap bitmap) {
        // The recycled check comes first, as compressing a recycled bitmap fails.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the result on one line, with no line breaks inside it.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
