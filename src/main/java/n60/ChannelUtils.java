/*
 * Resolves a channel id string, returning "unKnown" when no source has one. The two page-params
 * overloads check the params' extInfo "channelId" entry, then the utm channel, then delegate to
 * the no-argument version. That version checks the shared ext info store and then the manager's
 * current view params. Empty strings count as missing at every step, so the first non-empty source
 * wins.
 */
package n60;

import android.text.TextUtils;

import com.fin.pay.pay.FinPayManager;
import com.fin.pay.pay.FinPayUtmInfo;
import com.fin.pay.pay.model.pay.FinPaySDKCommonPageParams;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;
import com.fin.pay.pay.model.pay.FinPayViewParams;

import java.util.Map;

import j60.PayExtInfoStore;

public class ChannelUtils {

    public static final String channelIdKey = "channelId";
    public static final String unknownChannel = "unKnown";

    /**
     * A null params returns unknownChannel at once and skips the global fallbacks, unlike params
     * whose fields are merely empty.
     */
    public static String getChannelId(FinPaySDKPageParams pageParams) {
        if (pageParams == null) {
            return unknownChannel;
        } else if (pageParams.extInfo != null && !TextUtils.isEmpty(pageParams.extInfo.get(channelIdKey))) {
            return pageParams.extInfo.get(channelIdKey);
        } else {
            FinPayUtmInfo utmInfo = pageParams.getUtmInfo();
            if (utmInfo != null && !TextUtils.isEmpty(utmInfo.getChannel())) {
                return utmInfo.getChannel();
            } else {
                return getChannelId();
            }
        }
    }

    /**
     * Looks up the channel id in the global ext info first, then in the current view params.
     */
    public static String getChannelId() {
        Map<String, String> map = PayExtInfoStore.getInstance().getExtInfo();
        // A missing map, a missing key or an empty value all move on to the view params; map is
        // reassigned so the single return below serves both sources.
        if (map == null || !map.containsKey(channelIdKey) || TextUtils.isEmpty(map.get(channelIdKey))) {
            FinPayViewParams finPayViewParams = FinPayManager.getInstance().getViewParams();
            // Every null or empty case on the view params ends in unknownChannel rather than in a
            // null result.
            if (finPayViewParams == null || finPayViewParams.extInfo == null || !finPayViewParams.extInfo.containsKey(channelIdKey) || TextUtils.isEmpty(finPayViewParams.extInfo.get(channelIdKey))) {
                return unknownChannel;
            }
            map = finPayViewParams.extInfo;
        }
        return map.get(channelIdKey);
    }

    /**
     * Same lookup order as the other overload, for the common page params type.
     */
    public static String getChannelId(FinPaySDKCommonPageParams pageParams) {
        if (pageParams == null) {
            return unknownChannel;
        } else if (pageParams.extInfo != null && !TextUtils.isEmpty(pageParams.extInfo.get(channelIdKey))) {
            return pageParams.extInfo.get(channelIdKey);
        } else {
            FinPayUtmInfo utmInfo = pageParams.getUtmInfo();
            if (utmInfo != null && !TextUtils.isEmpty(utmInfo.getChannel())) {
                return utmInfo.getChannel();
            } else {
                return getChannelId();
            }
        }
    }
}
