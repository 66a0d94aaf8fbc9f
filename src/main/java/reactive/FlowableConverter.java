package reactive;

/**
 * 流转换为任意类型的转换器
 */
public interface FlowableConverter<T, R> {
    
    /**
     * 转换方法
     */
    @annotations.NonNull
    R apply(@annotations.NonNull ConvertibleFlowable<T> upstream);
}
