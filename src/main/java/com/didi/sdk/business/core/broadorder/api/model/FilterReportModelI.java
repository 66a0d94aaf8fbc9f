package com.didi.sdk.business.core.broadorder.api.model;

/**
 * What an order filter reports about the orders it filtered.
 */
public interface FilterReportModelI {
}
