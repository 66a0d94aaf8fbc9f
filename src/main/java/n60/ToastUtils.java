/*
 * Wrappers that take the message as text, a format string or a string resource, all passing it to
 * showToastWithDuration, which builds and shows the toast. Variants without a duration use
 * Toast.LENGTH_SHORT.
 */
package n60;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToastFormatShort(Context mContext, String formatStr, Object... args) {
        // String.format uses the default locale; a missing argument throws an
        // IllegalFormatException before any toast is shown.
        showToastWithDuration(mContext, String.format(formatStr, args), Toast.LENGTH_SHORT);
    }

    public static void showToastFormat(Context mContext, String formatStr, int duration, Object... args) {
        showToastWithDuration(mContext, String.format(formatStr, args), duration);
    }

    public static void showToastResFormat(Context mContext, int strId, Object... args) {
        showToastWithDuration(mContext, String.format(mContext.getResources().getString(strId), args), Toast.LENGTH_SHORT);
    }

    public static void showToastResFormatWithDuration(Context mContext, int strId, int duration, Object... args) {
        showToastWithDuration(mContext, String.format(mContext.getResources().getString(strId), args), duration);
    }

    public static void showToastRes(Context mContext, int strId) {
        // getText keeps any styling in the resource, while the format variants go through
        // getString and return plain text.
        showToastWithDuration(mContext, mContext.getResources().getText(strId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context mContext, CharSequence text) {
        showToastWithDuration(mContext, text, Toast.LENGTH_SHORT);
    }

    public static void showToastResWithDuration(Context mContext, int strId, int duration) {
        showToastWithDuration(mContext, mContext.getResources().getText(strId), duration);
    }

    public static void showToastWithDuration(Context mContext, CharSequence text, int duration) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(mContext, text, duration).show();
    }
}
