/*
 * Deprecated interface, marked @Keep, that groups three status queries about a named component.
 */
package s7;

import uz.Keep;

@Deprecated
@Keep
public interface LegacyStatus {
    /**
     * 组件名字
     */
    public String getName();
    /**
     * 组件已经加载完成
     */
    public boolean isReady();
    /**
     * 组件的功能已经被启用
     */
    public boolean isActive();
}
