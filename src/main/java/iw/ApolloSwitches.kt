package iw

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

/**
 * Apollo 工具类
 */
object ApolloSwitches {

    /**
     * 读取开关实验中的 params 参数，没有实验时返回空对象
     */
    fun getParams(apolloKey: String?): JSONObject? {
        val toggle= Apollo.getToggle(apolloKey)
        // No experiment gives an empty object, not null.
        val json=toggle.getExperiment()?:return JSONObject()
        // An experiment without a "params" object still yields null here.
        return json.toJson().optJSONObject("params")
    }

    /**
     * 开关是否打开
     */
    fun isSwitchOn(switchKey: String): Boolean {
        return Apollo.getToggle(switchKey).isEnabled()
    }

    /**
     * 开关的参数
     * @param switchKey 开关的 key
     * @param key 参数的 key
     * @param defaultValue 找不到时返回的默认值
     */
    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val toggle=Apollo.getToggle(switchKey)
        val experiment=toggle.getExperiment()

        // No experiment means defaultValue, regardless of whether the switch is on.
        if (experiment != null) {
            return experiment.getParam(key, defaultValue)
        }
        return defaultValue
    }

}
