package reactive;

/**
     * Single 发射器
     */
public interface SingleEmitter<T> {
    
    /**
     * 成功回调
     */
    void onSuccess(@annotations.NonNull T value);
    
    /**
     * 错误回调
     */
    void onError(@annotations.NonNull Throwable error);
    
    /**
     * 设置一次性资源
     */
    void setDisposable(@annotations.Nullable io.reactivex.disposables.Disposable d);
    
    /**
     * 设置取消回调
     */
    void setCancellable(@annotations.Nullable functions.Cancellable c);
    
    /**
     * 是否已取消
     */
    boolean isDisposed();
    
    /**
     * 尝试错误回调
     */
    boolean tryOnError(@annotations.NonNull Throwable error);
}
