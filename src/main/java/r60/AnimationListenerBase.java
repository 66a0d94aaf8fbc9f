/*
 * Tracks animator run state in two flags: start sets started and clears cancelled, cancel sets
 * cancelled, end clears started, so isActive holds only between a start and its cancel or end.
 * Subclasses hook the end through onEnd.
 */
package r60;

import android.animation.Animator;

import androidx.annotation.CallSuper;

public abstract class AnimationListenerBase implements Animator.AnimatorListener{

    public boolean started = false;
    public boolean cancelled = false;

    public boolean isActive() {
        return started && !cancelled;
    }

    @Override
    @CallSuper
    public void onAnimationStart(Animator animator) {
        cancelled = false;
        started = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) { }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Runs before started is cleared, so onEnd can still tell a cancelled run from a finished
        // one.
        onEnd(animator);
        started = false;
    }

    public void onEnd(Animator animator) { }

    @Override
    @CallSuper
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }
}
