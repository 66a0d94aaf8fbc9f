/*
 * Service interface whose providers open a named page from an activity, passing a parameter
 * string.
 */
package v6;

import android.app.Activity;

import uz.ServiceInterface;

@ServiceInterface
public interface SpeechPageRouterSpi {

    void open(Activity act, String page, String param);
}
