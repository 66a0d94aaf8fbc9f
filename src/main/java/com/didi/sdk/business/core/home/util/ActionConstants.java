/*
 * Shared string keys, action names and integer status codes for home-page messages; it has no
 * logic and only gives callers one place for these literal values.
 */
package com.didi.sdk.business.core.home.util;

public interface ActionConstants {

    /**
     * 当前正在服务的订单状态
     */
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";

    /**
     * 支付状态
     */
    String PARAM_PAY_STATUS = "params_pay_status";

    /**
     * 订单进行中
     */
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

    /**
     * 订单id
     */
    String PARAM_OID = "params_oid";

    /**
     * 获取支付信息
     */
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

    /**
     * Status codes: default is 0, invalid is -1 and active is 1.
     */
    int STATUS_DEFAULT = 0;

    int STATUS_INVALID = -1;

    int STATUS_ACTIVE = 1;

    String HOME_PAGE = "home";

    /**
     * 获取日期信息
     */
    String ACTION_GET_DAY_INFO = "action.get.dayinfo";
}
