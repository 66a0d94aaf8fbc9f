/*
 * Supplies an order id as a string on request.
 */
package t5;

public interface OrderIdProvider {
    String getOrderId();
}
