// Stand-in for the slider-captcha SDK (the captcha service behind sign-in is not part of this
// project): it refuses every verification, logging it and telling the callback, if any.
package sliderverify

import android.content.Context
import android.util.Log
import com.didichuxing.security.hmverify.slider.HMSliderVerifyParam
import slidercallback.SliderVerifyCallback

object SliderVerifyManager {
    private const val TAG = "SliderVerify"
    private const val REFUSED = "slider verification is not available"

    /** Nothing to set up: no verification session is ever opened. */
    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun start(param: HMSliderVerifyParam?) {
        verify(param, null)
    }

    @JvmStatic
    fun verify(param: HMSliderVerifyParam?, callback: SliderVerifyCallback?) {
        Log.w(TAG, REFUSED)
        callback?.onFail(REFUSED)
    }
}
