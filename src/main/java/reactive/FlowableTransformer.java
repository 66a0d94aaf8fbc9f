package reactive;

/**
 * 流转换器
 */
public interface FlowableTransformer<Upstream, Downstream> {
    
    /**
     * 转换方法
     */
    @annotations.NonNull
    Publisher<Downstream> apply(@annotations.NonNull Flowable<Upstream> upstream);
}
