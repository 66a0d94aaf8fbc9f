/*
 * Service interface with one method taking a Context and an int flag.
 */
package el;

import android.content.Context;

@uz.ServiceInterface
public interface LoginDispatcher {
    void dispatch(Context context, int flag);
}
