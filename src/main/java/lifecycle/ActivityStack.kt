package lifecycle

import android.app.Application
import com.didi.sdk.foundation.tools.ContextHolder

/**
 * The app's activity monitor; it follows the activities from its first use on.
 */
class ActivityStack private constructor() : ActivityMonitor() {
    companion object {
        private val stack by lazy {
            ActivityStack().also { (ContextHolder.getContext().applicationContext as Application).registerActivityLifecycleCallbacks(it) }
        }

        @JvmStatic
        fun get(): ActivityStack = stack
    }
}
