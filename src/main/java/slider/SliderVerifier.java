/*
 * Static facade that forwards init, start and verify unchanged to the SliderVerifyManager static
 * methods of the same names, adding no state or checks of its own.
 */
package slider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.security.hmverify.slider.HMSliderVerifyParam;

import slidercallback.SliderVerifyCallback;
import sliderverify.SliderVerifyManager;

public class SliderVerifier {

    public static void init(@NonNull Context context) {
        SliderVerifyManager.init(context);
    }

    public static void start(HMSliderVerifyParam param) {

        SliderVerifyManager.start(param);
    }

    /**
     * The callback may be null, per its annotation, and is passed through as given.
     */
    public static void verify(HMSliderVerifyParam param, @Nullable SliderVerifyCallback verifyCallback) {

        SliderVerifyManager.verify(param, verifyCallback);
    }

}
