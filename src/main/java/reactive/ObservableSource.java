package reactive;

/**
     * 被观察者接口
     */
public interface ObservableSource<T> {
    
    /**
     * 订阅方法
     */
    void subscribe(@annotations.NonNull Observer<? super T> observer);
}
