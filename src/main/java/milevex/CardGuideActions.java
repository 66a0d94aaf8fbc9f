package milevex;

import android.view.View;

/**
 * Calls the OCR card guide makes on its capture page. A null back or cancel action restores
 * default handling.
 */
public interface CardGuideActions {
    void dismissGuide();

    boolean isAgreed();

    void setBackAction(Runnable runnable);

    void setCancelAction(Runnable runnable);

    void setCardDesc(String str);

    void setEnabledState(boolean z);

    void setErrorText(String str);

    void setHeaderVisible(boolean z);

    void setHintText(CharSequence charSequence);

    void setMessage(String str);

    void setTorchOn(boolean z);

    void showDialog(String str, String str2, View.OnClickListener onClickListener, View.OnClickListener onClickListener2);

    View wrapView(View view);
}
