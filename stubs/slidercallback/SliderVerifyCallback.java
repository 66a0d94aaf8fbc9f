// Stand-in for the slider-captcha SDK's result callback (the captcha service is not part of this
// project): told when a verification is refused.
package slidercallback;

public interface SliderVerifyCallback {
    void onFail(String msg);
}
