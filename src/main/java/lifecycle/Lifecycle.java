/*
 * Declares ten no-argument lifecycle callbacks; nothing here fixes their call order.
 */
package lifecycle;

public interface Lifecycle {
    void onAttach();

    void onPause();

    void onResume();

    void onDestroy();

    void onStop();

    void onDetach();

    void onCreate();

    void onRestart();

    void start();

    void onSave();
}
