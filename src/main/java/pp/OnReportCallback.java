/*
 * Callback interface with two no-argument notifications, confirm and cancel.
 */
package pp;

public interface OnReportCallback {
    void onConfirm();

    void onCancel();
}
