/*
 * Groups string keys under nested interfaces. Order.Extras names values carried along with an
 * order, and Order.Actions names order events such as cancellation, finishing, status errors and
 * route changes. As interface fields they are implicitly public static final constants.
 */
package tg;

public interface OrderKeys {

    interface Order {

        interface Extras {

            String ORDER_BUSINESS_ID = "order_business_id";
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String ORDER_STATE = "o_state";
            String PARAMS_OID = "params_oid";
            String IM_PRODUCT_ID = "im_product_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String PARAMS_PAY_STATUS = "params_pay_status";
            String PARAMS_TRAVEL_ID = "params_travel_id";
            String PARAMS_DATA = "params_data";

        }

        interface Actions {
            /**
             * This value is upper case, unlike the other actions, so it matches only that exact
             * spelling.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
        }

    }


}
