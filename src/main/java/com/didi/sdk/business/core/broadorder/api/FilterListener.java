/*
 * Defines a broadcast-order filter that supplies its report model and filter type and decides, for
 * each untyped candidate object, whether to accept it.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

import uz.ServiceInterface;

@ServiceInterface
public interface FilterListener {
    /**
     * 端上过滤板需要的属性
     */

    FilterReportModelI getReportModel();

    DriverOrderFilterType getFilterType();

    /**
     * 是否接受当前订单
     */
    boolean accept(Object ins);
}
