package com.didi.sdk.business.core.smartcall.api.model

/**
 * A protected (number-masked) call the server sets up between driver and passenger.
 */
class SecurityCallEntity
