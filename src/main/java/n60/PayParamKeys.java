/*
 * Holds the string keys used for parameters. Code using these constants gets the literal text, so
 * editing a literal changes the key for every user while renaming a field does not; the three
 * no-password keys share one prefix.
 */
package n60;

public class PayParamKeys {
    public static final String channelId = "channel_id";
    public static final String couponExtraData = "coupon_extra_data";
    public static final String displaySecretFreePay = "display_secretfreepay";
    public static final String extraInfo = "extra_info";
    public static final String finPayNoPswCloseCk = "fin_pay_xzyf_pswpg_nopsw_close_ck";
    public static final String finPayNoPswOpenCk = "fin_pay_xzyf_pswpg_nopsw_open_ck";
    public static final String finPayNoPswSw = "fin_pay_xzyf_pswpg_nopsw_sw";
    public static final String orderId = "order_id";
    public static final String prepayId = "prepay_id";
    public static final String productLine = "product_line";
    public static final String rightsId = "rights_id";
    public static final String verifyPayPwdResult = "verifypaypwd_result";
}
