/*
 * Builds and uploads one log record per event: the constructor collects device and app details
 * once, and send merges them with the event id and a JSON form of the data map into a
 * LogReportParams passed to LogUploader. reportCode and both report overloads wrap their arguments
 * and delegate to send, so every upload carries the same cached device fields.
 */
package logreport;

import android.content.Context;

import com.didi.greatwall.frame.report.LogReportParams;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.dfbasesdk.logupload2.LogUploader;

import util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import device.DeviceUtils;

public class LogReporter {

    public final Context context;

    public String token;

    public final String greatId;

    public final String appKey;
    /**
     * 日志上传
     */
    public final LogUploader uploader;
    /**
     * 设备型号
     */
    public String model;

    public String clientOS;

    public String appVersion;

    public String userAgent;

    public String ddfp;

    
    
    public LogReporter(Context context, String token, String greatId, String appKey,String sdkversion)
    {
        this.context = context;
        this.token = token;
        this.greatId = greatId;
        this.appKey = appKey;
        this.uploader = new LogUploader(sdkversion);
        this.uploader.configure(sdkversion,false);
        // Any exception from the device lookups is printed and swallowed, so fields set before the
        // failing call keep their values while later ones stay null and are sent as null.
        try{
            model = DeviceUtils.getModel();
            clientOS = "Android "+ DeviceUtils.getOsVersion(context);
            appVersion = DeviceUtils.getAppVersion(context);
            // Produces for example Android/<os version> <app name>/<app version>, reusing
            // appVersion read just above.
            userAgent = String.format("Android/%s %s/%s",
                    DeviceUtils.getOsVersion(context),
                    DeviceUtils.getAppName(context),
                    appVersion);
            ddfp = SystemUtil.getIMEI(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 上报状态码
     */
    public void reportCode(String pEventId, int pCode) {
        HashMap<String, Object> dataMap = new HashMap<>();
        // Same shape as LogReportCenter.reportCode, so both paths yield an eventDetail holding
        // just the code.
        dataMap.put("code", pCode);
        report(pEventId, dataMap);
    }

    /**
     * 发送日志
     *
     * @param pEventId 日志ID
     * @param pDate    日志详细内容
     */
    public void report(String pEventId, Map<String, Object> pDate) {
        send(pEventId, pDate, null);
    }

    public void report(String pEventId) {
        report(pEventId, null);
    }

    public void send(String pEventId, Map<String, Object> pDate, Map<String, Object> param) {
        LogReportParams params = new LogReportParams();
        params.greatId = greatId;
        params.token = token;
        params.eventId = pEventId;
        // A fixed literal, independent of the sdkversion passed to the constructor.
        params.sdkVersion = "2.0.8.37";
        params.clientOS = clientOS;
        params.appVersion = appVersion;
        params.model = model;
        params.userAgent = userAgent;
        params.ddfp = ddfp;
        // Brand is looked up on every send rather than cached with the other device fields.
        params.brand = DeviceUtils.getBrand();

        // A null data map becomes the empty JSON object, so eventDetail is never null.
        if (pDate != null) {
            params.eventDetail = JsonUtils.toJson(pDate);
        } else {
            params.eventDetail = "{}";
        }
        if (uploader != null) {
            uploader.upload(params);
        }
    }
}
