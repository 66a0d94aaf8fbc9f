package reactive;

/**
     * Single 观察者
     */
public interface SingleObserver<T> {
    
    /**
     * 订阅回调
     */
    void onSubscribe(@annotations.NonNull io.reactivex.disposables.Disposable d);
    
    /**
     * 成功回调
     */
    void onSuccess(@annotations.NonNull T value);
    
    /**
     * 错误回调
     */
    void onError(@annotations.NonNull Throwable e);
}
