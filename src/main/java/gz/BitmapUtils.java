package gz;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {

    /**
     * Returns the bitmap turned clockwise by degree; a multiple of 360 returns it as it is.
     */
    public static Bitmap rotate(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
