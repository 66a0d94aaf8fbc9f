// Stand-in for the universal pay SDK's pay method base (the SDK's cashier that picks and runs the
// methods is not rebuilt here): what a pay method declares, and the callback it reports to.
package com.kf.universal.pay.sdk.method.internal;

import android.content.Context;

import com.kf.universal.pay.sdk.method.model.PrepayInfo;

public abstract class PayMethod {
    public CallBack mCallBack;

    public PayMethod(Context context) {
    }

    public abstract <T> boolean isSupported(T priceUnit);

    public abstract <T> boolean isAvailable(T data);

    public abstract int methodCode();

    public abstract int priority();

    public abstract void pay(PrepayInfo payParam);

    public interface CallBack {
        void onComplete();
    }
}
