package reactive;

/**
     * 被观察者订阅接口
     */
public interface ObservableOnSubscribe<T> {
    
    /**
     * 订阅方法
     */
    void subscribe(@annotations.NonNull ObservableEmitter<T> emitter) throws Exception;
}
