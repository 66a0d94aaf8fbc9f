// Stand-in for the FinPay SDK's public encryption key model (the payment SDK is not rebuilt here):
// the key's expiry time in epoch milliseconds, as text.
package com.fin.pay.pay.model;

public class FinPayEncKey {
    public String key_expire_time;
}
