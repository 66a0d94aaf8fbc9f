/*
 * Declares the operations a card-capture guide controller offers: setting description, message,
 * hint and error text, header, torch and button state, back and cancel callbacks, alert dialogs
 * and view wrapping.
 */
package milevex;

import android.view.View;

public interface CardGuideActions {
    void dismissGuide();

    boolean isAgreed();

    void setBackAction(Runnable runnable);

    void setCancelAction(Runnable runnable);

    void setCardDesc(String desc);

    void setEnabledState(boolean enabled);

    void setErrorText(String errorText);

    void setHeaderVisible(boolean visible);

    void setHintText(CharSequence hintText);

    void setMessage(String message);

    void setTorchOn(boolean on);

    void showDialog(String title, String msg, View.OnClickListener confirm, View.OnClickListener cancel);

    View wrapView(View view);
}
