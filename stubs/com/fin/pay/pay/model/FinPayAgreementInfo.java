// Stand-in for the FinPay SDK's agreement model (the payment SDK is not rebuilt here): whether the
// pay agreement is switched on (1) and whether it must be opened.
package com.fin.pay.pay.model;

public class FinPayAgreementInfo {
    private int agreementSwitch;
    private int needOpenAgreement;

    public int getAgreementSwitch() {
        return agreementSwitch;
    }

    public void setAgreementSwitch(int agreementSwitch) {
        this.agreementSwitch = agreementSwitch;
    }

    public int getNeedOpenAgreement() {
        return needOpenAgreement;
    }
}
