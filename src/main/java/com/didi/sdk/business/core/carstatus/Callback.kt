package com.didi.sdk.business.core.carstatus

/**
 * Hears how an intercepted change of the online state ends.
 */
interface Callback
