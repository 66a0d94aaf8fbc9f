package intent;

import android.content.Context;
import android.content.Intent;

/**
 * Intent 处理接口
 */

public interface IntentHandler {
    /**
     * 处理给定的 Intent
     */
    boolean handle(Intent intent, Context context);
}
