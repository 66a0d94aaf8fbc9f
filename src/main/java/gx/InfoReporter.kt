package gx

/**
 * Contract only; how and where events are sent is up to each implementation.
 */
interface InfoReporter {
    /**
     * 关键信息上报
     * @param key 信息的event Name
     * @param info 想要统计的数据
     */
    fun report(key: String, info: Map<String, Any>)
}
