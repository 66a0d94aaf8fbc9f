package anim;

/**
 * 动画监听器
 */
public interface AnimationListener {

    /**
     * 动画开始
     */
    void onAnimationStart();

    /**
     * 动画结束
     */
    void onAnimationEnd();
}
