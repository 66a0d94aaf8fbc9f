/*
 * Shows, hides or toggles the soft keyboard, fetching the InputMethodManager through
 * HookUtil.getSystemService on every call.
 */
package p60;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peltelin.driver.util.HookUtil;

public class KeyboardUtils {

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) HookUtil.getSystemService(context,
                Context.INPUT_METHOD_SERVICE);
        // Show flags 0 and hide flag HIDE_NOT_ALWAYS, so a toggle that hides leaves alone a
        // keyboard that was forced open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) HookUtil.getSystemService(context,
                Context.INPUT_METHOD_SERVICE);
        // v is used only for its window token, which is null when v is not attached to a window;
        // then nothing is hidden.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) HookUtil.getSystemService(context,
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }
}
