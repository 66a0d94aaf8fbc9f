package reactive;

/**
 * Single 操作符
 */
public interface SingleOperator<Downstream, Upstream> {
    
    /**
     * 操作方法
     */
    @annotations.NonNull
    SingleObserver<? super Upstream> apply(@annotations.NonNull SingleObserver<? super Downstream> downstream) throws Exception;
}
