/*
 * Plain mutable holder that bundles a context, ParkLineParam, page name and ParkLineCallback;
 * enabled stays false until a caller sets it.
 */
package s4;

import android.content.Context;

import com.sdk.poibase.model.parkline.ParkLineParam;

public class ParkLineConfig {
    public Context context;
    public ParkLineParam parkLineParam;
    public String pageName;
    public ParkLineCallback callback;
    public boolean enabled = false;
}
