// Stand-in for the slider-captcha SDK's verification parameters (the captcha service is not part of
// this project); SliderVerifier hands it on to SliderVerifyManager.
package com.didichuxing.security.hmverify.slider;

public class HMSliderVerifyParam {
}
