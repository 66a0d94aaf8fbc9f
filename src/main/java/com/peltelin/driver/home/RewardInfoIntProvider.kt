package com.peltelin.driver.home

internal class RewardInfoIntProvider(
    private val handler: HomeRepository.RequestHandler
) : () -> Int {

    /**
     * Reads requestTag at each call, so a later change is seen.
     */
    override fun invoke(): Int = handler.requestTag
}
