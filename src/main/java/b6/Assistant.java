/*
 * Pluggable assistant loaded through SPI. AssistantManager selects one by the value of getName,
 * then forwards start and release to it.
 */
package b6;

import com.didi.map.sdk.assistant.business.AssistantCallback;
import com.didi.map.sdk.assistant.business.AssistantData;

import androidx.annotation.Keep;

@Keep
public interface Assistant {

    /**
     * 获取assistant 对应的名字
     * @return "haitun" or "driver"
     */

    public String getName();

    public void start(AssistantCallback assistantCallback, AssistantData assistantData);

    public void release();
}
