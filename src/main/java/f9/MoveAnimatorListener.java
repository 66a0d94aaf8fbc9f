package f9;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * Listens to a move animation's frames and tells its subclass when the move ends or is cancelled.
 */
public abstract class MoveAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public abstract void onAnimationEnd();

    public abstract void onAnimationCancel();

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        onAnimationCancel();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
