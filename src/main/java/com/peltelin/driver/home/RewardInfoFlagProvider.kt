package com.peltelin.driver.home

internal class RewardInfoFlagProvider(
    private val handler: HomeRepository.RequestHandler
) : () -> Boolean {

    /**
     * Evaluates isStopped() on every call rather than caching the first answer.
     */
    override fun invoke(): Boolean = handler.isStopped()
}
