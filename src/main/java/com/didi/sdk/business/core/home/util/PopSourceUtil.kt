/*
 * Chooses a popup source string from a remote toggle experiment. When the toggle is enabled and
 * use_service is 1, a non-empty server value wins; otherwise the experiment's zx_act_main_part is
 * used with the app name filled in. The result is empty when the toggle is off or neither value
 * applies.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.Toggle

object PopSourceUtil {

    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"

    /**
     * @param serverSource 服务器返回的想要弹窗的内容
     */
    fun resolvePopSource(serverSource: String?): String {
        val experiment = Toggle.getInstance().get(KFDRIVER_POP_SOURCE_CONFIG)
        if (experiment.isEnabled()) {
            if (experiment.getExperiment().getParam("use_service", 0) == 1 && !serverSource.isNullOrEmpty()) {
                return serverSource
            }
            val result = experiment.getExperiment().getParam("zx_act_main_part", "")
            if (!result.isNullOrEmpty()) {
                // Replaces every case-sensitive occurrence: "{AppName} tasks" becomes the app name
                // followed by " tasks".
                return result.replace("{AppName}", AppInfoService.getInstance().appName, false)
            }
        }
        return ""
    }

}
