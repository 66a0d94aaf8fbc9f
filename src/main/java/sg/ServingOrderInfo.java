/*
 * Read and write view over serving order data: string parameters by key, current and last order
 * ids, messages and labels by key, and Order lookups by id or by scene.
 */
package sg;

import java.util.List;

import order.Order;

/**
 * 接驾订单信息
 */
public interface ServingOrderInfo {

    void putParam(String key, String value);

    void clearParam(String key);

    boolean hasParam(String key);

    String getParam(String key);

    String getCurrentOrderId();

    String getLastOrderId();

    String getScene();

    String getMessage();

    String getOrderMessage(String key);

    String getOrderLabel(String key);

    Order findOrder(String orderId);

    Order getOrder();

    Order getLastOrder();

    Order getCurrentOrder();

    List<? extends Order> getOrderList(String scene);
}
