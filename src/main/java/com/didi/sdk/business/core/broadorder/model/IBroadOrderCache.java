package com.didi.sdk.business.core.broadorder.model;

/**
 * The broad-order service's cache of broadcast orders.
 */
public interface IBroadOrderCache {
}
