package reactive;

/**
 * 消费者接口
 */
public interface Consumer {
    
    /**
     * 消费方法
     */
    void accept(@annotations.NonNull Consumable t);
}
