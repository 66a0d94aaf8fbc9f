/*
 * Moves an icon view in step with keyboard show and hide events, and records whether the keyboard
 * is showing. Attaching a view calls showOrangeIcon. For a SugOrangeView or a FloatOrangeView,
 * that method creates a SlideOrangeAnimator and registers a listener with it. The listener's
 * onShown and onHidden callbacks set the shared visible flag that isKeyboardVisible returns, and
 * they place or hide the view. onDestroy reverses this: it hides the view and asks the animator to
 * hide it. For the float variant it also removes the view with id
 * ddvoice_orange_icon_on_keyboard_id from the activity's content view.
 */
package calsalix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.didi.map.sdk.assistant.R;
import com.didi.map.sdk.assistant.orange.BaseOrangePresenter;
import com.didi.map.sdk.assistant.orange.KeyboardStateAware;
import com.didi.map.sdk.assistant.orange.OrangeContract;
import com.didi.map.sdk.assistant.orange.sug.FloatOrangeView;
import com.didi.map.sdk.assistant.orange.sug.SugOrangeView;

import orangeanim.OrangeAnimator;
import orangeanim.OrangeAnimatorListener;
import orangeanim.SlideOrangeAnimator;

import sdklog.SdkLogger;

public class CalsaLixPresenter extends BaseOrangePresenter implements KeyboardStateAware {
    public static final String TAG = "CalsaLixPresenter";
    /**
     * Only the animator callbacks write this flag: true after onShown, false after onHidden. The
     * float listener also reads it to skip repeated shows.
     */
    public boolean visible;
    /**
     * Replaced by a new SlideOrangeAnimator whenever showOrangeIcon finds a supported view type.
     * onDestroy uses it to hide the view.
     */
    public OrangeAnimator animator;
    public String extraParam;
    public Bundle extras;


    /**
     * Chains to the four-argument constructor with null extraParam and null extras.
     */
    public CalsaLixPresenter(Context context, String sceneID) {
        this(context, sceneID, null);
    }

    public CalsaLixPresenter(Context context, String sceneID, String extraParam) {
        this(context, sceneID, extraParam, null);
    }

    public CalsaLixPresenter(Context context, String sceneID, String extraParam, Bundle extras) {
        super(context, sceneID);
        this.extraParam = extraParam;
        this.extras = extras;
    }

    @Override
    public boolean isKeyboardVisible() {
        return visible;
    }

    @Override
    public void onAttachView(OrangeContract.Presenter orangePresenter) {
        super.onAttachView(orangePresenter);
        // Runs on every attach, so each attach registers a fresh animator and listener.
        showOrangeIcon();
    }

    public void showOrangeIcon() {
        // Returns before any animator is created when canShowIn rejects the context, leaving
        // visible unchanged.
        if(!canShowIn(mContext)) {
            return;
        }
            // If mOrangeView is neither SugOrangeView nor FloatOrangeView, no listener is
            // registered and nothing follows the keyboard.
            if (this.mOrangeView instanceof SugOrangeView) {
                animator = new SlideOrangeAnimator();
                View sugView =  ((View) this.mOrangeView);
                animator.show(sugView, new OrangeAnimatorListener() {
                    @Override
                    public void onShown(int keyboardHeight) {
                        // Set before the visibility check, so isKeyboardVisible reports true even
                        // when the view is hidden just below.
                        CalsaLixPresenter.this.visible = true;
                        // canShowIn is checked again inside the callback, because the page may no
                        // longer be showable when the keyboard appears; in that case the view is
                        // set to GONE instead.
                        if (canShowIn(mContext)) {
                            // 展示 前 判断一下 当前页面可见 才展示大橙子
                            dismissOrange();
                        }else{
                            sugView.setVisibility(View.GONE);
                        }
                        final int sugViewHeight = sugView.getMeasuredHeight();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                int[] location = new int[2];
                                sugView.getLocationInWindow(location);
                                // Places the view's bottom at window y = keyboardHeight, given no
                                // prior translation. Example: keyboardHeight 900, current top 1500
                                // and height 100 give a translation of 900 - 1500 - 100 = -700, so
                                // the new top is 800.
                                sugView.setTranslationY(keyboardHeight - location[1] - sugView.getMeasuredHeight());
                            }
                        };
                        // A measured height of 0 means the view has not been measured yet.
                        // measure(0, 0) requests an unspecified-size measurement, and post defers
                        // placement until the view's message queue runs.
                        if (sugViewHeight == 0) {
                            sugView.measure(0, 0);
                            sugView.post(runnable);
                        } else {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onHidden(int keyboardHeight) {
                        CalsaLixPresenter.this.visible = false;
                        // Translation is reset to 0 so the next onShown computes from the
                        // untranslated position.
                        sugView.setVisibility(View.GONE);
                        sugView.setTranslationY(0);
                    }
                });
        } else if (this.mOrangeView instanceof FloatOrangeView) {
            animator = new SlideOrangeAnimator(true);
            View floatView =  ((View) this.mOrangeView);
            animator.show(floatView, new OrangeAnimatorListener() {

                // Holds the height from the last handled onShown. While visible is true, an equal
                // height returns early. Example: shows at 900 and then 900 skip the second call,
                // while 900 and then 700 reposition the view.
                public int lastKeyboardHeight = 0;
                @Override
                public void onShown(int keyboardHeight) {
                    if(visible && lastKeyboardHeight == keyboardHeight){
                        // keyBoardShow but no change
                        SdkLogger.getInstance().d(TAG, "keyBoardShow but no change");
                        return;
                    }
                    CalsaLixPresenter.this.visible = true;
                    this.lastKeyboardHeight = keyboardHeight;
                    if (canShowIn(mContext)) {
                        // 展示 前 判断一下 当前页面可见 才展示大橙子
                        dismissOrange();
                    }else{
                        floatView.setVisibility(View.GONE);
                    }
                    final int floatViewHeight = floatView.getMeasuredHeight();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];
                            floatView.getLocationInWindow(location);
                            floatView.setTranslationY(keyboardHeight - location[1] - floatView.getMeasuredHeight());
                        }
                    };
                    if (floatViewHeight == 0) {
                        floatView.measure(0, 0);
                        floatView.post(runnable);
                    } else {
                        runnable.run();
                    }
                }

                @Override
                public void onHidden(int keyboardHeight) {
                    CalsaLixPresenter.this.visible = false;
                    floatView.setVisibility(View.GONE);
                    floatView.setTranslationY(0);
                }
            });
        }
    }



    /**
     * Returns true only when the view with id ddvoice_orange_icon_on_keyboard_id is found in the
     * activity's content view and removed. Every other path logs its reason and returns false,
     * including when no such view exists.
     */
    public final boolean tryRemoveOrangeView() {
        if (!(mContext instanceof Activity)) {
            printLog("tryRemoveView for mContext is not activity ");
            return false;
        }
        Activity activity = (Activity) mContext;
        // A finishing or destroyed activity is rejected before its window is touched.
        if (activity.isFinishing() || activity.isDestroyed()) {
            printLog("tryRemoveView for mContext is activity is finished");
            return false;
        } else {
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            if (rootView == null) {
                printLog("tryRemoveView for rootView is null");
                return false;
            } else {
                ViewGroup contentView = rootView.findViewById(android.R.id.content);
                if(contentView == null) {
                    printLog("tryRemoveView for contentView  is null");
                    return false;
                }
                View orangeView = contentView.findViewById(R.id.ddvoice_orange_icon_on_keyboard_id);
                if (orangeView != null) {
                    printLog("tryRemoveView has already attach");
                    contentView.removeView(orangeView);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Only a view that is currently VISIBLE is set to GONE. The null checks cover a presenter
        // destroyed before any view was attached.
        if (this.mOrangeView != null && this.mOrangeView.getRealView() != null) {
            if (this.mOrangeView.getRealView().getVisibility() == View.VISIBLE) {
                this.mOrangeView.setVisibility(View.GONE);
            }
        }
        // animator stays null when showOrangeIcon never registered a listener, and no hide is
        // requested then.
        if (animator != null) {
            animator.hide(((View) this.mOrangeView));
        }

        // Only the float variant is removed from the content view. super.onDestroy runs last,
        // after this cleanup.
        if (this.mOrangeView instanceof FloatOrangeView) {
            tryRemoveOrangeView();
        }
        super.onDestroy();
    }
}
