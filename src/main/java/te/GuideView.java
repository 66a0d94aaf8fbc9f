/*
 * Declares what a guide screen view supplies: a layout resource, handling of configuration
 * changes, and server-provided view colors.
 */
package te;

import android.content.res.Configuration;

import androidx.annotation.LayoutRes;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public interface GuideView {

    @LayoutRes
    int getLayout();

    void onConfigurationChanged(Configuration newConfig);

    void setViewColor(GuideResponseResult.ViewColor viewColor);

}
