/*
 * Declares lifecycle, visibility, init and refresh callbacks; no call order is enforced here.
 */
package n5;

public interface Lifecycle {

    void onStart();

    void setVisible(boolean flag);

    void onResume();

    void onPause();

    void onStop();

    void destroy();

    void onCreate();

    void init();

    void refresh();
}
