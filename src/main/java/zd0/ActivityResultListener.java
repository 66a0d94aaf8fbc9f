package zd0;

import android.app.Activity;

/**
 * Activity完成操作后的回调监听
 *
 */
public interface ActivityResultListener {

    /**
     * 得到ActivityResult的回调
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param activity 当前Activity
     */
    void onActivityResult(int requestCode, int resultCode, Activity activity);

}
