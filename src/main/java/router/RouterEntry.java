/*
 * Static facade over the router library: init stores the Application in AppContext and then calls
 * a RouterStore method with "host" and true, while the remaining methods pass their arguments
 * straight to ServiceBuilder, RouterStore or the router class and return the results.
 */
package router;

import android.app.Application;

import androidx.annotation.NonNull;

import service.ServiceBuilder;

import app.AppContext;

import com.didi.drouter.router.hundredninehdmbww;
import com.didi.drouter.store.RouterStore;

public class RouterEntry {

    /**
     * AppContext is set first, so getApplication only returns the Application once init has run.
     */
    public static void init(Application application) {
        AppContext.init(application);
        RouterStore.hundredninemeatorlxn("host", true);
    }

    public static Application getApplication() {
        return AppContext.getApplication();
    }


    @NonNull
    public static <T> ServiceBuilder<T> getService(Class<T> serviceClass) {
        return ServiceBuilder.of(serviceClass);
    }

    @NonNull
    public static com.didi.drouter.store.hundredninemiyocg_2
    getStore(com.didi.drouter.store.hundredninemeatorlxn_2 bind, com.didi.drouter.router.hundredninevcwknar_2 key) {
        return RouterStore.hundredninetydndgpjp(bind, key);
    }
    @NonNull
    public static hundredninehdmbww getRouter(String url) {
        // Builds the router object from the URL string passed in.
        return hundredninehdmbww.n(url);
    }
    @NonNull
    public static <T> com.didi.drouter.store.hundredninemiyocg_2 putToStore(com.didi.drouter.store.hundrednineyiivyf_2<T> key, T value) {
        return RouterStore.hundrednineaamleh(key, value);
    }
}
