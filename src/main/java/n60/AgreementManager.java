/*
 * One process-wide instance, reached through getInstance, holds agreement info and a short-lived
 * url. The switch is read and written through the held info object, and reads fall back to off or
 * "0" while no info is set. setUrl timestamps the url, and getUrl discards it once it is older
 * than expireMillis.
 */
package n60;

import android.text.TextUtils;

import com.fin.pay.pay.model.FinPayAgreementInfo;

public class AgreementManager {
    public FinPayAgreementInfo agreementInfo;
    public long urlTime;
    // a url set through setUrl is dropped after this many milliseconds
    public static final long expireMillis = 90000;
    public String url;

    /**
     * Does nothing while no info is held, so a switch set before setAgreementInfo is lost.
     */
    public void setAgreementSwitch(boolean isOn) {
        if (agreementInfo != null) {
            agreementInfo.setAgreementSwitch(isOn ? 1 : 0);
        }
    }

    public void setUrl(String url) {
        urlTime = System.currentTimeMillis();
        this.url = url;
    }

    public boolean isAgreementOn() {
        return getAgreementSwitch() == 1;
    }

    /**
     * Gives 0, which is off, when no info is set.
     */
    public int getAgreementSwitch() {
        return agreementInfo == null ? 0 : agreementInfo.getAgreementSwitch();
    }

    public void clear() {
        urlTime = 0L;
        url = null;
    }

    public void clearAgreementInfo(){
        agreementInfo = null;
    }

    public void setAgreementSwitchValue(Boolean flag) {
        this.setAgreementSwitch(flag);
    }

    /**
     * Returns "0" without info, otherwise the string form of the need-open value.
     */
    public String getNeedOpenAgreementStr() {
        if (agreementInfo == null) {
            return "0";
        }
        String value = String.valueOf(agreementInfo.getNeedOpenAgreement());
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    public void setAgreementInfo(FinPayAgreementInfo finPayAgreementInfo) {
        agreementInfo = finPayAgreementInfo;
    }

    public FinPayAgreementInfo getAgreementInfo() {
        return agreementInfo;
    }

    public static AgreementManager getInstance() {
        return Holder.getInstance();
    }

    public String getUrl() {
        // Example: a url set at 1000 and read at 91001 has age 90001 > 90000, so it is cleared and
        // null is returned; before any setUrl, urlTime is 0, so the age is large and null comes
        // back.
        if (System.currentTimeMillis() - urlTime > expireMillis) {
            url = null;
        }
        return url;
    }

    public static class Holder {
        public static AgreementManager instance = new AgreementManager();

        public static AgreementManager getInstance() {
            return instance;
        }

    }

}
