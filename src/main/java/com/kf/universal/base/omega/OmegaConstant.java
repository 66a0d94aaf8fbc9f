/*
 * Groups the string names used for Omega analytics, with EventId holding event names and EventKey
 * holding the parameter keys attached to those events. OmegaUtils.track takes an EventId value and
 * fills five EventKey entries by itself from the current pay params: business id, order id, order
 * status, car level and source. It adds none of the other keys.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {

    /**
     * Event names passed to OmegaUtils.track; values ending in _sw are show events and values
     * ending in _ck are click events.
     */
    public static class EventId {
        /**
         * Events for the prepay bubble, covering its display, agree and OK buttons, monthly pay
         * display and item clicks.
         */
        public static final String BUBBLE_PREPAY_SHOW = "kf_bubble_prePay_sw";
        public static final String BUBBLE_PREPAY_AGREE_CLICK = "kf_bubble_prePay_agree_ck";
        public static final String BUBBLE_PREPAY_OK_CLICK = "kf_bubble_prePay_ok_ck";
        public static final String BUBBLE_PREPAY_MONTH_PAY_SHOW = "kf_bubble_prePay_monthPay_sw";
        public static final String BUBBLE_PREPAY_ITEM_CLICK = "kf_bubble_prePay_item_ck";
        /**
         * Events for the pay-way bubble, covering its display, OK button and item clicks.
         */
        public static final String BUBBLE_PAY_WAY_SHOW = "kf_bubble_payWay_sw";
        public static final String BUBBLE_PAY_WAY_OK_CLICK = "kf_bubble_payWay_ok_ck";
        public static final String BUBBLE_PAY_WAY_ITEM_CLICK = "kf_bubble_payWay_item_ck";
        /**
         * Pay page events; PAY_DEFAULT_CHANNEL has neither the _sw nor the _ck suffix used by the
         * others.
         */
        public static final String PAY_WAY_CLICK = "kf_pay_payWay_ck";
        public static final String PAY_IT_CLICK = "kf_pay_payIt_ck";
        public static final String PAY_IT_SUCCESS_SHOW = "kf_pay_payIt_success_sw";
        public static final String PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";
        public static final String PAY_GOODS_ICON_CLICK = "kf_pay_goods_icon_ck";
        public static final String PAY_GOODS_TAG_SHOW = "kf_pay_goods_tag_sw";
        /**
         * Cashier events use a fin_pay_xzyf_ prefix instead of kf_, so they are searched under a
         * different prefix than the other events.
         */
        public static final String CASHIER_SHOW = "fin_pay_xzyf_cashier_sw";
        public static final String CASHIER_POLICY_SELECTBOX_CLICK = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String CASHIER_CONTRACT_SHOW = "fin_pay_xzyf_cashier_contract_sw";
        public static final String CASHIER_CONTRACT_CLICK = "fin_pay_xzyf_cashier_contract_ck";
        public static final String PAY_FEE_WARNING_SHOW = "kf_pay_feewarning_sw";
        public static final String PAY_FEE_WARNING_CLICK = "kf_pay_feewarning_ck";
        public static final String PAY_BILL_SHOW = "kf_pay_bill_sw";
        public static final String PAY_PAGE_BILL_CLICK = "kf_pay_page_bill_ck";
        public static final String PAY_ECONOMIC_CARD_SHOW = "kf_pay_economic_card_sw";
        public static final String PAY_ECONOMIC_CARD_BUTTON_CLICK = "kf_pay_economic_card_button_ck";
        /**
         * End-price events; END_PRICE_QUESTIONS_SW keeps the suffix in its constant name, unlike
         * its neighbours.
         */
        public static final String END_PRICE_EXPLAIN_SHOW = "kf_end_price_explain_sw";
        public static final String END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
        public static final String END_PRICE_EXPLAIN_CLICK = "kf_end_price_explain_ck";
        public static final String END_PRICE_QUESTIONS_CLICK = "kf_end_price_questions_ck";
        public static final String PAY_PAGE_BILL_REFUND_CLICK = "kf_pay_page_bill_refund_ck";
    }

    /**
     * Parameter keys for event maps; OmegaUtils.track writes BUSINESS_ID, ORDER_ID, ORDER_STATUS,
     * CAR_LEVEL and SOURCE itself.
     */
    public static class EventKey {
        public static final String PAY_MODEL = "pay_model";
        public static final String ORDER_STATUS = "order_status";
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        public static final String REALNAME_STATUS = "realname_status";
        public static final String REALNAME_NAME = "realname_name";
        public static final String IS_FULL_SCREEN = "is_full_screen";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        public static final String STATUS = "status";
        /**
         * The value is carlevel without an underscore, unlike most keys here, so data must be
         * looked up under that exact string.
         */
        public static final String CAR_LEVEL = "carlevel";
        public static final String SOURCE = "source";
        public static final String BILL_STATUS = "bill_status";
        public static final String BUSINESS_ID = "business_id";
        public static final String ORDER_ID = "order_id";
        public static final String DETAIL_ID = "detail_id";
        public static final String TITLE = "title";
        public static final String PAY_TYPE = "pay_type";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_TYPE = "sku_type";
        public static final String SCENE = "scene";
        public static final String CONTRACT_NAME = "contract_name";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String TYPE = "type";
    }
}
