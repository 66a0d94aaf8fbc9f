/*
 * Bundles a URL, a title and a weakly held Activity.
 */
package com.didi.unifylogin.listener.pojo;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class WebViewModel {
    public String url;
    public String title;
    public WeakReference<Activity> activityRef;

    public void setActivity(Activity activity){
        activityRef = new WeakReference<>(activity);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Call setActivity first: activityRef starts null. After that, this returns null once the
     * Activity has been collected.
     */
    public Activity getActivity(){
        return activityRef.get();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
