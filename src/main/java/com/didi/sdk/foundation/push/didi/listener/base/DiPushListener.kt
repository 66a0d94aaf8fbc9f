package com.didi.sdk.foundation.push.didi.listener.base

/**
 * A push data listener the app registers statically (META-INF/services); DiPushCenter adds each
 * one that is also an AbsPushRcvDataListener to the push channel.
 */
interface DiPushListener
