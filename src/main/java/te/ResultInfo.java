/*
 * Mutable result holder with only public fields: status, message, reasons, level, business type,
 * token, return code, guide card and several flags; unset fields keep Java defaults.
 */
package te;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import java.util.List;

public class ResultInfo {

    public String message;
    public int status;
    public List<String> reasons;
    public int level;
    public BIZ_TYPE bizType;
    public String token;
    public boolean ready;
    public int retCode;
    public boolean finished;
    public GuideResponseResult.Card card;
    public boolean visible;
    public boolean required;
}
