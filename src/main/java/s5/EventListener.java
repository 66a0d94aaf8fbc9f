package s5;

import uz.Keep;

/**
 * 事件监听
 */
@Keep
public interface EventListener {

    /**
     * 结果回调
     */
    void onResult(String path, String url);
}
