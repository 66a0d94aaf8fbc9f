/*
 * Holds one shared directory named feedback under the app cache dir. init sets it, getDir or the
 * public field reads it.
 */
package jy;

import android.content.Context;

import java.io.File;

public class FeedbackDir {

    public static File dir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        dir = new File(context.getCacheDir(), "feedback");
        ensureDir(dir);
    }

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Returns null until init has run with a non-null context.
     */
    public static File getDir() {
        return dir;
    }


}
