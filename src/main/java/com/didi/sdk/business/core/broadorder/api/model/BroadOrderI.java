package com.didi.sdk.business.core.broadorder.api.model;

/**
 * A broadcast order as the broad-order service hands it out.
 */
public interface BroadOrderI {
}
