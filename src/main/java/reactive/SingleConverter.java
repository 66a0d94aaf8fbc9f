package reactive;

/**
 * Single 转换器
 */
public interface SingleConverter<T, R> {
    
    /**
     * 转换方法
     */
    @annotations.NonNull
    R apply(@annotations.NonNull Single<T> upstream);
}
