/*
 * Base update listener that holds its marker only weakly; subclasses override onAnimationUpdate
 * and call getMarker, which returns null once the marker has been collected.
 */
package f9;

import android.animation.ValueAnimator;

import com.didi.map.outer.model.Marker;

import java.lang.ref.WeakReference;

/**
 * 用弱引用持有Marker的更新监听
 */
public class WeakMarkerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public WeakReference<Marker> markerRef;

    public WeakMarkerUpdateListener(Marker markerRef) {
        this.markerRef = new WeakReference<>(markerRef);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

    }

    public Marker getMarker() {
        if (markerRef != null) {
            return markerRef.get();
        }

        return null;
    }
}
