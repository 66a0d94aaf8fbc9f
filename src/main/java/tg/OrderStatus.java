/*
 * Integer order-status constants whose names spell out their values, listed in no numeric order.
 */
package tg;

public interface OrderStatus {
    int STATUS_EIGHT = 8;
    int STATUS_FOUR = 4;
    int STATUS_TWO = 2;
    int CODE_2011 = 2011;
    int STATUS_ELEVEN = 11;
    int STATUS_TWELVE = 12;
    int STATUS_FIVE = 5;
    int STATUS_ONE = 1;
    int STATUS_SEVEN = 7;
}
