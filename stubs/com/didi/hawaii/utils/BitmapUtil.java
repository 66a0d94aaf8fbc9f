// Stand-in for the navigation SDK's bitmap helper (the SDK is not part of this project): decodes
// an asset with BitmapFactory (a missing asset throws) and wraps a nine-patch bitmap in a drawable.
package com.didi.hawaii.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
    public static Bitmap getBitmapFromAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    public static NinePatchDrawable getNinePathDrawableFromBitmap(Context context, Bitmap bitmap) {
        return new NinePatchDrawable(context.getResources(), bitmap, bitmap.getNinePatchChunk(), new Rect(), null);
    }
}
