package reactive;

/**
 * Observable 转换器
 */
public interface ObservableTransformer<Upstream, Downstream> {
    
    /**
     * 转换方法
     */
    @annotations.NonNull
    ObservableSource<Downstream> apply(@annotations.NonNull Observable<Upstream> upstream);
}
