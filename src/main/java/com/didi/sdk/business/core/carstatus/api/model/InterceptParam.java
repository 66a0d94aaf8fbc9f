/*
 * Pairs the server's InterceptModel with the Callback that hears the intercept's result. The
 * private constructor leaves Builder as the only way in, and both fields are final once built.
 */
package com.didi.sdk.business.core.carstatus.api.model;

/**
 * 拦截请求体 <b>(需要使用Builder进行构造)</b>
 */
public final class InterceptParam {

    /**
     * 拦截处理结果回调
     */
    public interface Callback {
        void onResult(InterceptModel model, int code, String msg);
    }

    private final InterceptModel interceptModel;

    private final Callback callback;

    private InterceptParam(InterceptModel interceptModel, Callback callback) {
        this.interceptModel = interceptModel;
        this.callback = callback;
    }

    public InterceptModel getInterceptModel() {
        return interceptModel;
    }

    public Callback getCallback() {
        return callback;
    }

    public static final class Builder {
        private Callback callback;

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The model is supplied at build time rather than through a setter. The callback stays
         * null if setCallback was never called, and neither value is checked for null.
         */
        public InterceptParam build(InterceptModel model) {
            return new InterceptParam(model, callback);
        }
    }
}
