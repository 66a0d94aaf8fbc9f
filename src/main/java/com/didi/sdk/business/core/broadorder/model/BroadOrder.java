package com.didi.sdk.business.core.broadorder.model;

/**
 * A broadcast order whose status the broad-order service checks.
 */
public class BroadOrder {
}
