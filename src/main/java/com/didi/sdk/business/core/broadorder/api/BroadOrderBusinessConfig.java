package com.didi.sdk.business.core.broadorder.api;

/**
 * The settings of the broad-order service.
 */
public class BroadOrderBusinessConfig {
}
