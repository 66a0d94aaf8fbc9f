/*
 * Process-wide front end for event reporting: getInstance hands out one shared instance, and every
 * report variant wraps its input into a map and funnels into doReport, which forwards to the
 * LogReporter built by init. Reports only reach the uploader after init has set logReporter;
 * earlier calls go through the precondition check and then are skipped by the null guard.
 */
package logreport;

import android.content.Context;
import android.util.Log;

import util.Preconditions;

import java.util.HashMap;
import java.util.Map;

import config.LogConfig2;

/**
 * 日志上传中心
 */
public class LogReportCenter {

    public static final class Holder {
        /**
         * Created the first time getInstance touches Holder, and JVM class initialization runs it
         * once even under concurrent first calls.
         */
        public static final LogReportCenter INSTANCE = new LogReportCenter();
    }


    /**
     * Written by init and read by doReport with no locking; a later init swaps in a new reporter
     * for subsequent reports.
     */
    public LogReporter logReporter;


    public static LogReportCenter getInstance() {
        return Holder.INSTANCE;
    }

    public void reportCode(String pEventId, int pCode) {
        HashMap<String, Object> dataMap = new HashMap<>();
        // The int is boxed and later turned into JSON inside LogReporter.send, giving an
        // eventDetail with a single code entry.
        dataMap.put("code", pCode);
        doReport(pEventId, dataMap, null);
    }

    public void report(String pEventId, Map<String, Object> pDate) {
        doReport(pEventId, pDate, null);
    }

    public void report(String pEventId) {
        doReport(pEventId, null, null);
    }

    public void reportException(Exception exception) {
        HashMap<String, Object> dataMap = new HashMap<>();
        // getMessage can be null, which HashMap accepts, so desc may be sent as a null value.
        dataMap.put("desc", exception.getMessage());
        dataMap.put("st", Log.getStackTraceString(exception));
        doReport(LogEventCodes.CODE_EXCEPTION, dataMap, null);
    }

    /**
     * 上传事件
     *
     * @param pEventId EventId
     * @param pDate    数据包
     */
    public void doReport(String pEventId, Map<String, Object> pDate, Map<String, Object> param) {
        Preconditions.checkState(logReporter != null, "logReporter==null!!!");
        // Guards the send in case the check above does not stop execution when init has not run
        // yet.
        if (logReporter != null) {
            logReporter.send(pEventId, pDate, param);
        }
    }

    /**
     * BaseSdk is initialized before the reporter is built. Each call replaces logReporter and
     * sends one CODE_LAUNCH launch event.
     */
    public void init(Context context, LogConfig2 config) {
        base.BaseSdk.init(context);
        // The SDK version given here only configures the LogUploader; the sdkVersion in each
        // upload is set separately in send.
        logReporter = new LogReporter(context, config.getToken(), config.getGreatId(),config.getAppKey(), version.SdkInfo.getSdkVersion());
        reportLaunch();
    }

    /**
     * 初始化完成上传
     */
    public final void reportLaunch() {
        doReport(LogEventCodes.CODE_LAUNCH, null, null);
    }
}
