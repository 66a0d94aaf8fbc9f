package com.didiglobal.teemo

/**
 * Each getter clamps to a floor while setters store the raw value, e.g. failedRequestRTT = 200
 * reads back as 1000.
 */
internal class WeakNetConfig {

    var failedRequestRTT = 7000 //请求连接超时默认 7000

        get() = field.coerceAtLeast(1000)//最小1000

    val rttMaxCache = 30 //缓存rtt的最大个数

        get() = field.coerceAtLeast(10)//最小10

    val rttHalfLife = 15 * 1000 //缓存rtt的半衰期，用于增大最近rtt

        get() = field.coerceAtLeast(5000)//最小5000

    val transRTTCoefficient = 1.0

        get() = field.coerceAtLeast(0.1)//透传rtt加权有效性

    var httpRttThreshold = 500 //http网络分类阀值

        get() = field.coerceAtLeast(100)//最小100

    var transRttThreshold = 500 //透传网络分类阀值

        get() = field.coerceAtLeast(100)//最小100

    var updateInterval = 7 * 1000 //更新消息间隔

        get() = field.coerceAtLeast(1000)//最小1000

    var updateRttCount = 10 //强制更新的rtt计数间隔，最小5

        get() = field.coerceAtLeast(5)//最小5

    var updateRttDiff = 10 //重新分类所需的rtt变化率，最小5

        get() = field.coerceAtLeast(5)//最小5

    var rttEffectiveTimeMax = 10 * 1000 //rtt缓存有效期,超过这个时间，放弃用作rtt判断

        get() = field.coerceAtLeast(1000)//最小1000

    /**
     * 512 * 1024 = 524288 bytes.
     */
    var httpRttEffectiveBodySize = 512 * 1024 //HTTP响应体>512k 流量有效

        get() = field.coerceAtLeast(1 * 1024)//最小1k
}
