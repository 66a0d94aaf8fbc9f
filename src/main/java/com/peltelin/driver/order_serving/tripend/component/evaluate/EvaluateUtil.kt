/*
 * Reduces an evaluate option state to a tracking flag: 1 stays 1, and any other value, such as 2
 * or -1, is sent as 0.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.ServingOmegaUtil

class EvaluateUtil {

    companion object {
        @JvmStatic
        fun setOptionState(option_state: Int) {
            val state = if (option_state == 1) { 1 } else { 0 }
            ServingOmegaUtil.trackEvaluateOptionState(state)
        }
    }
}
