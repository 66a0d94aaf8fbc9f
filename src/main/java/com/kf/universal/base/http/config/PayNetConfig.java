/*
 * String constants for the pay and common service hosts and for three request path prefixes, two
 * of which end in a trailing slash.
 */
package com.kf.universal.base.http.config;

public class PayNetConfig {

    public static final String PAY_HOST = "https://pay.service.example";
    public static final String COMMON_HOST = "https://common.service.example";
    public static final String WALLET_PAY_PATH = "/web_wallet/passenger/pay";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";

}
