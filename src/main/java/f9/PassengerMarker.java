/*
 * Draws one passenger on the map as a stack of markers kept at one position: the main icon, an
 * optional shadow and secondary icon, a distance circle and two ripple rings. createMarkers must
 * run first; it records the distance, decides whether the passenger is within circleMinDistance,
 * sizes the circle through calcScale and starts the ripple when close. Each updateMarkers call
 * with a new location glides every marker there with one ValueAnimator while the circle scale
 * moves toward the new calcScale value. The ripple is an AnimatorSet of four endless animators
 * controlled by startShiningAnim and stopAnimations, and removeAllMarkers tears everything down.
 */
package f9;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.nav.sdk.R;

import java.util.ArrayList;
import java.util.List;

import maputil.MapLog;
import maputil.MarkerMap;

/**
 * 乘客位置的一组marker：主marker、阴影、震圈及两个扩散震圈，负责移动动画和震圈扩散动画。
 */

public class PassengerMarker {

    // 扩散震圈的最大缩放
    public static final float MAX_SCALE = 2.515F;
    /**
     * Starting and resting scale of both ripple rings; each ripple cycle grows them from here to
     * MAX_SCALE.
     */
    public static final float MIN_SCALE   = 0.8F;
    /**
     * Length in milliseconds of one grow-and-fade cycle of a ripple ring.
     */
    public static       int   ANIM_DURATION = 2800;
    /**
     * Offsetting the second ring by 1300 of the 2800 ms cycle makes the two rings expand roughly
     * half a cycle apart.
     */
    public static       int   SECONDARY_DELAY = 1300;//第二个扩散震圈的动画延迟

    /**
     * Null whenever no ripple has been built or stopAnimations has run.
     */
    public List<Animator> animators;  //两个扩散震圈的动画
    public AnimatorSet shiningSet;

    public long   startTime = 0;       //更新本类时对应的时间
    public double distance  = 0;       //更新本类时对应的距离
    /**
     * True when the last recorded distance is at most circleMinDistance; it makes calcScale return
     * SHORT_SCALE and decides whether the ripple plays.
     */
    public boolean shortDistance;
    public LatLng position;           //最近一次设置的目标位置

    public ValueAnimator  moveAnimator;

    public Marker mainMarker;        //主marker

    public Marker shadowMarker;//阴影marker

    public Marker delayedPosTipMarker; //延后到达的提示marker

    public Marker secondaryMarker;  //备用点marker
    public Marker circleMarker;//震圈的大圆圈marker

    public Marker pulseMarker;  //扩散震圈marker
    public Marker outerPulseMarker;  //第二个扩散震圈marker

    public final float startScale      = 0;
    public final float endScale        = 1;
    /**
     * Scale last applied to circleMarker; setCircleScale compares against it, and the move
     * animation overwrites it every frame, so it becomes the start scale of the next move.
     */
    public        float scale           = 1;

    public int markerType;
    public boolean hidden;

    public String id;

    public final  int       moveDuration;       //marker移动动画时长（秒）
    public static final int   FULL_DISTANCE     = 1000;        //距离上限值，达到后震圈为最大
    /**
     * Static, so every constructor call overwrites it for all instances.
     */
    public static        int   circleMinDistance = 200;         //距离下限值，不超过时播放扩散动画
    /**
     * Equals 217 / 800 = 0.27125; with BASE_OFFSET and SCALE_RANGE it maps distances from 200 up
     * to FULL_DISTANCE onto circle scales from 0.132 up to 1.0.
     */
    public static final double     scaleSlope = 217.0 / (FULL_DISTANCE - 200 * 1.0);
    public              TimeInterpolator moveInterpolator = new LinearInterpolator();

    public static final String LOG_TAG = "PassengerMarkerSet";

    public static final int BASE_OFFSET = 33;
    public static final int SCALE_RANGE = 250;

    public static final float SHORT_SCALE = 0.1056F;//近距离时的震圈大小

    public static TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public PassengerMarker(String id, int duration, int disCircleShow) {
        this.id = id;
        // Values above 2 lose one second (5 becomes 4), 2 becomes 1, and 1 or less is kept, so a
        // duration of 0 makes every move land on the target at once.
        moveDuration = duration > 2 ? duration - 1 : (duration > 1 ? 1 : duration);
        circleMinDistance = disCircleShow;
        MapLog.log(LOG_TAG, "create PassengerMarkerSet,id:" + id + ", MOVING_ANIM_DURATION:" + moveDuration + ", CIRCLE_MIN_DIS:" + circleMinDistance);
    }

    public void removeAllMarkers() {
        MapLog.log(LOG_TAG, "removeAllMarkers-id:" + id);
        resetStartTime(); // 通过重置时间为0 进行复位的操作
        // Both animations are stopped before any marker is removed, so no update callback writes
        // to a removed marker.
        stopMovingAnim();

        stopAnimations();

        if (mainMarker != null) {
            mainMarker.remove();
            mainMarker = null;
        }

        if (secondaryMarker != null) {
            secondaryMarker.remove();
            secondaryMarker = null;
        }

        removeShadowMarker();
        removeDelayedPosTipMarker();

        if (circleMarker != null) {
            circleMarker.remove();
            circleMarker = null;
        }

        if (pulseMarker != null) {
            pulseMarker.remove();
            pulseMarker = null;
        }

        if (outerPulseMarker != null) {
            outerPulseMarker.remove();
            outerPulseMarker = null;
        }
    }


    public void setShadowVisible(boolean count) {
        if (shadowMarker != null) {
            // Visibility is checked first so the map is only called when the state actually
            // changes.
            if (count && !shadowMarker.isVisible()) {
                shadowMarker.setVisible(true);
            }
            if (!count && shadowMarker.isVisible()) {
                shadowMarker.setVisible(false);
            }
        }
    }

    /**
     * 在两个经纬度之间线性插值
     */
    public final LatLng interpolate(@NonNull LatLng a, @NonNull LatLng b, float t) {
        // Plain linear blend of degrees; for example, t = 0.25 from (0, 0) to (4, 8) gives (1, 2).
        double lat = a.latitude + (b.latitude - a.latitude) * t;
        double lng = a.longitude + (b.longitude - a.longitude) * t;
        LatLng latLng = new LatLng(0, 0);
        latLng.latitude = lat;
        latLng.longitude = lng;
        return latLng;
    }

    /**
     * 启动移动动画
     * @param target 目标点
     * @param ss 起始缩放系数
     * @param ts 目标缩放系数
     */
    public final void startMovingAnim(LatLng target, final float ss, final float ts) {

        // Cancels any move in progress so only one animator drives the markers; the new move
        // starts from wherever the main marker stopped.
        stopMovingAnim();

        MapLog.log(LOG_TAG, "startMovingAnim, to:" + target + ", fs:" + ss + ", ts:" + ts);

        // Requires createMarkers to have run; the start point is captured once, so the whole path
        // is fixed when the move begins.
        final LatLng from = mainMarker.getPosition();

        moveAnimator = ValueAnimator.ofFloat(0f, 1f);
        // moveDuration is in seconds, hence the conversion to milliseconds.
        moveAnimator.setDuration(moveDuration * 1000);
        moveAnimator.setInterpolator(moveInterpolator);

        // One object serves as both the update listener and the lifecycle listener, so it is
        // registered twice below.
        MoveAnimatorListener animatorUpdateListener = new MoveAnimatorListener() {

            @Override
            public void onAnimationEnd() {
                // Once a close passenger stops moving, the ripple is started; startShiningAnim
                // ignores the call if the ripple is already running.
                if (shortDistance) {
                    startShiningAnim();
                }
            }

            @Override
            public void onAnimationCancel() {
                if (shortDistance) {
                    startShiningAnim();
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                // Clamping keeps the position between from and target, and the scale between ss
                // and ts, even if moveInterpolator is replaced by one that overshoots.
                if (v < 0) {
                    v = 0;
                }
                if (v > 1) {
                    v = 1;
                }
                // Frames that arrive after the markers were removed are ignored.
                if (mainMarker == null
                        || circleMarker == null
                        || pulseMarker == null
                        || outerPulseMarker == null) {
                    return;
                }
                LatLng currentPosition = interpolate(from, target, v);
                mainMarker.setPosition(currentPosition);

                if (secondaryMarker != null) {
                    secondaryMarker.setPosition(currentPosition);
                }

                if (shadowMarker != null) {
                    shadowMarker.setPosition(currentPosition);
                }
                circleMarker.setPosition(currentPosition);
                pulseMarker.setPosition(currentPosition);
                outerPulseMarker.setPosition(currentPosition);
                // The circle scale follows the same progress: for ss 0.566, ts 1.0 and v 0.5 it
                // becomes 0.783.
                scale = ss + (ts - ss) * v;
                circleMarker.setScale(new PointF(scale, scale));
            }
        };

        moveAnimator.addUpdateListener(animatorUpdateListener);
        moveAnimator.addListener(animatorUpdateListener);
        moveAnimator.start();
    }

    public void hideMarkers() {
        // 停止震圈动画
        stopAnimations();
        // Only the circle and rings are hidden; the main and shadow markers stay, and
        // updateMarkers makes the rings visible again.
        if (circleMarker != null) {
            circleMarker.setVisible(false);
        }
        if (pulseMarker != null) {
            pulseMarker.setVisible(false);
        }
        if (outerPulseMarker != null) {
            outerPulseMarker.setVisible(false);
        }
    }

    public final ValueAnimator createScaleAnimator(int delay, Marker shadow) {
        // Grows the ring from MIN_SCALE to MAX_SCALE over ANIM_DURATION and repeats forever; the
        // start delay applies only before the first cycle.
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(MIN_SCALE, MAX_SCALE);
        scaleAnim.setDuration(ANIM_DURATION);
        scaleAnim.setStartDelay(delay);
        scaleAnim.setInterpolator(interpolator) ;
        // The weak listener lets the animator run without keeping the ring marker reachable; once
        // the referent is collected, getMarker returns null and frames are skipped.
        scaleAnim.addUpdateListener(new WeakMarkerUpdateListener(shadow) {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Marker shadowAnim = getMarker();
                if (shadowAnim != null) {
                    float scale = (float) valueAnimator.getAnimatedValue();
                    shadowAnim.setScale(new PointF(scale, scale));
                }
            }
        });
        scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
        return scaleAnim;
    }

    public final void startShiningAnim() {
        // Returns early while the ripple runs, so repeated calls from moves or updates do not
        // restart it.
        if (shiningSet != null && shiningSet.isRunning()) {
            return;
        }
        // Clears any old animators or set before a fresh one is built.
        stopAnimations();
        MapLog.log(LOG_TAG, "startShiningAnim");
        animators = new ArrayList<>();
        // Each ring gets a fade animator and a scale animator with the same delay and duration, so
        // its growth and fading stay in step.
        animators.add(createFadeAnimator(0, pulseMarker));
        animators.add(createScaleAnimator(0, pulseMarker));

        animators.add(createFadeAnimator(SECONDARY_DELAY, outerPulseMarker));
        animators.add(createScaleAnimator(SECONDARY_DELAY, outerPulseMarker));
        shiningSet = new AnimatorSet();

        shiningSet.playTogether(animators);

        shiningSet.start();
    }

    public final ValueAnimator createFadeAnimator(int delay, Marker shadow) {
        // Alpha runs from fully opaque to transparent while the matching scale animator grows the
        // ring.
        ValueAnimator fadeAnim = ValueAnimator.ofFloat(1, 0);
        fadeAnim.setDuration(ANIM_DURATION);
        fadeAnim.setStartDelay(delay);
        fadeAnim.setInterpolator(interpolator);
        fadeAnim.addUpdateListener(new WeakMarkerUpdateListener(shadow){
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Marker shadowAnim = getMarker();
                if (shadowAnim != null) {
                    shadowAnim.setAlpha((float) valueAnimator.getAnimatedValue());
                }
            }
        });
        fadeAnim.setRepeatCount(ValueAnimator.INFINITE);

        return fadeAnim;
    }

    public final void stopAnimations() {
        if (animators != null) {
            for (Animator animator : animators) {
                // Listeners are detached before the set is cancelled, so no further frames reach
                // the markers.
                animator.removeAllListeners();
                if (animator instanceof ValueAnimator)
                    ((ValueAnimator) animator).removeAllUpdateListeners();
            }

            animators.clear();
            animators = null;
        }

        if (shiningSet != null) {
            MapLog.log(LOG_TAG, "do stopShiningAnim");
            shiningSet.removeAllListeners();
            shiningSet.cancel();
            shiningSet = null;
        }

        // 扩散震圈恢复到初始大小
        if (pulseMarker != null) {
            pulseMarker.setScale(new PointF(MIN_SCALE
                    , MIN_SCALE));
        }
        if (outerPulseMarker != null) {
            outerPulseMarker.setScale(new PointF(MIN_SCALE
                    , MIN_SCALE));
        }
    }

    /**
     * 创建各marker
     * @param markMap 用于添加marker
     * @param mainPax 主图标
     * @param shadowPax 阴影图标
     * @param zIndex 层级
     * @param latLng 地理位置参数
     * @param distance 距离参数
     */
    public void createMarkers(@NonNull MarkerMap markMap, int mainPax, int shadowPax, int zIndex, @NonNull LatLng latLng, double distance) {
        MapLog.log(LOG_TAG, "createMarkers#id#" + id + ", latLng:" + latLng);

        // startTime and distance record when and at what range this passenger was last set;
        // removeAllMarkers sets startTime back to 0.
        startTime = System.currentTimeMillis();
        this.distance = distance;
        this.position = latLng;
        // Must be set before calcScale below, which reads this field rather than only its
        // argument.
        shortDistance = distance <= circleMinDistance;
        // An anchor of (0.5, 0.5) centres each icon on the location.
        mainMarker = markMap.addMarker(mainPax, latLng, 0, 0.5f, 0.5f, zIndex);

        //阴影和震圈的层级低于主marker
        int shadowZIndex = zIndex - 1;
        shadowMarker = markMap.addMarker(shadowPax, latLng, 0, 0.5f, 0.5f, shadowZIndex);
        circleMarker = markMap.addMarker(R.drawable.maprouter_passenger_bg_circle, latLng, 0, 0.5f, 0.5f, shadowZIndex);
        // Applies the previous scale first; setCircleScale below only redraws if calcScale gives a
        // different value.
        circleMarker.setScale(new PointF(this.scale, this.scale));

        pulseMarker = markMap.addMarker(R.drawable.maprouter_passenger_anim_circle, latLng, 0, 0.5f, 0.5f, shadowZIndex);
        pulseMarker.setScale(new PointF(MIN_SCALE, MIN_SCALE));

        outerPulseMarker = markMap.addMarker(R.drawable.maprouter_passenger_anim_circle, latLng, 0, 0.5f, 0.5f, shadowZIndex);
        outerPulseMarker.setScale(new PointF(MIN_SCALE, MIN_SCALE));

        float scale = calcScale(distance);

        setCircleScale(scale);

        // The ripple plays only for a close passenger.
        if (shortDistance) {
            startShiningAnim();
        }
    }

    /**
     * 计算当前震圈大小。
     * @param distance 距离米
     * @return 震圈缩放，保留三位小数
     */
    public final float calcScale(double distance) {
        // A close passenger gets the fixed SHORT_SCALE; otherwise, with circleMinDistance at 200,
        // a distance of 600 gives (0.27125 × 400 + 33) / 250 = 0.566, and a distance of 1000 or
        // more gives 1.0.
        if (shortDistance) {
            return SHORT_SCALE;
        }
        if (distance >= FULL_DISTANCE) {
            return 1.0F;
        }
        // Rounds to thousandths, so 0.56612 becomes 0.566.
        return Math.round((float) ((scaleSlope * (distance - circleMinDistance) + BASE_OFFSET) / SCALE_RANGE * 1.0) * 1000.0F)
                / 1000.0F;
    }

    /**
     * 设置震圈大小，与当前值相同时不刷新
     *
     * @param scale
     */
    public final void setCircleScale(float scale) {
        if (circleMarker != null && scale != this.scale) {
            this.scale = scale;
            circleMarker.setScale(new PointF(scale, scale));
        }
    }

    /**
     * Requires createMarkers first, since the main, circle and ring markers are used here without
     * null checks.
     */
    public void updateMarkers(int zIndex, @NonNull LatLng latLng, double distance) {
        startTime = System.currentTimeMillis();
        this.distance = distance;
        // Recomputed before calcScale and startMovingAnim, which both depend on it.
        shortDistance = distance <= circleMinDistance;

        mainMarker.setZIndex(zIndex);
        if (secondaryMarker != null) {
            secondaryMarker.setZIndex(zIndex);
        }

        if (shadowMarker != null) {
            shadowMarker.setZIndex(zIndex - 1);
        }

        // Shows again the circle and rings that hideMarkers may have hidden.
        if (!circleMarker.isVisible()) {
            circleMarker.setVisible(true);
        }

        if (!pulseMarker.isVisible()) {
            pulseMarker.setVisible(true);
        }

        if (!outerPulseMarker.isVisible()) {
            outerPulseMarker.setVisible(true);
        }


        // The circle and rings stay one layer below the main marker, as in createMarkers.
        circleMarker.setZIndex(zIndex -1);
        pulseMarker.setZIndex(zIndex -1);
        outerPulseMarker.setZIndex(zIndex -1);

// 位置已经变动，需要进行更新
        if (!latLng.equals(position)) {
            MapLog.log(LOG_TAG, "updateMarkers#id#" + id + ", 和之前的不一样则更新 latLng:" + latLng);
            position = latLng;
            // A distant passenger loses its ripple as the move begins, while a close one keeps
            // rippling as it moves.
            if (!shortDistance) {
                stopAnimations();
            }
            // The move runs from the circle's current scale to the scale for the new distance;
            // when the position is unchanged nothing moves, and the circle keeps its scale even if
            // the distance changed.
            startMovingAnim(latLng, scale, calcScale(distance));
        } else {
            MapLog.log(LOG_TAG, "updateMarkers#id#" + id + ", 和之前的一样则不更新 latLng:" + latLng);
        }
    }

    /**
     * Returns 0 after removeAllMarkers or resetStartTime; otherwise it returns the time, in
     * milliseconds, of the last create or update.
     */
    public long getStartTime() {
        return startTime;
    }





    /**
     * 移除阴影marker
     */
    public final void removeShadowMarker() {
        if (shadowMarker != null) {
            shadowMarker.remove();
            shadowMarker = null;
        }
    }

    /**
     * 停止移动动画
     */
    public final void stopMovingAnim() {
        if (moveAnimator != null) {
            MapLog.log(LOG_TAG, "do stopMovinggAnim");
            // The animator is discarded after cancelling, so a later startMovingAnim always builds
            // a new one.
            moveAnimator.cancel();
            moveAnimator.removeAllUpdateListeners();
            moveAnimator.removeAllListeners();
            moveAnimator = null;
        }
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * 重置开始时间
     */
    public void resetStartTime() {
        startTime = 0;
    }

    public void setShadowAlpha(float sAlpha) {
        if (shadowMarker != null) {
            // Negative alpha values are ignored.
            if (sAlpha >= 0) {
                shadowMarker.setAlpha(sAlpha);
            }
        }
    }

    /**
     * 创建或移动延后到达的提示marker
     * @param mMapView
     * @param zIndex
     * @param latLng
     */
    public void createDelayedPosTipMarker(@NonNull MarkerMap mMapView, int zIndex, @NonNull LatLng latLng) {

        MapLog.log(LOG_TAG, "createDelayedPosTipMarker "+ " id:" + id
                + ", delayedPosTipMarker:" + (delayedPosTipMarker != null)
                +", latLng:" + latLng);

        // An existing tip marker is moved and re-layered instead of a second one being added.
        if (delayedPosTipMarker != null) {
            // 移动延后提示标记
            delayedPosTipMarker.setPosition(latLng);
            delayedPosTipMarker.setZIndex(zIndex);
        } else {
            // 创建延后提示标记
            delayedPosTipMarker = mMapView.addMarker(R.drawable.maprouter_psger_loc_delayed, latLng, 0, 0.5f, -1.1f, zIndex);
        }
    }

    /**
     * 移除延后到达提示的marker
     */
    public void removeDelayedPosTipMarker() {
        MapLog.log(LOG_TAG, "removeDelayedPosTipMarker "+ "id:" + id);
        if (delayedPosTipMarker != null) {
            delayedPosTipMarker.remove();
            delayedPosTipMarker = null;
        }
    }
}
