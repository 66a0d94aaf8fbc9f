package reactive;

/**
     * 流发射器
     */
public interface FlowableEmitter<T> extends Emitter<T> {
    
    /**
     * 设置取消回调
     */
    void setCancellable(@annotations.Nullable functions.Cancellable c);
    
    /**
     * 是否已取消
     */
    boolean isCancelled();
    
    /**
     * 获取请求数
     */
    long requested();
    
    /**
     * 设置一次性资源
     */
    void setDisposable(@annotations.Nullable io.reactivex.disposables.Disposable d);
    
    /**
     * 尝试错误回调
     */
    boolean tryOnError(@annotations.NonNull Throwable error);
    
    /**
     * 获取串行化的发射器
     */
    @annotations.NonNull
    FlowableEmitter<T> serialize();
}
