/*
 * Schedules a repeating broadcast alarm every five minutes and passes collect-info upload requests
 * to UploadServiceController, either at once or after a delay. scheduleAlarm and cancelAlarm build
 * the same package-scoped broadcast intent with request code 0, so the cancel reaches the alarm
 * that was scheduled. forceUpload stops the alarm and then requests two uploads. getTimeSlot,
 * which is separate, sorts the current hour against a given start hour and end hour.
 */
package com.didi.sdk.business.core.locationreport;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.didi.sdk.business.api.AppContextHolder;
import com.didi.sdk.business.api.AppInfoProvider;
import com.didi.sdk.business.core.locationreport.upload.UploadServiceController;

import java.util.Calendar;

import alarm.AlarmScheduler;

/**
 * 闹钟调度与采集信息上报
 */
public class AssistantReceiver {

    /**
     * lastTime is final and is always 0 for every instance.
     */
    public AssistantReceiver() {
        lastTime = 0L;
    }

    // 上报延迟 5 minutes
    public static final long BASIC_UPLOAD_DELAY_MS = 5 * 60 * 1000L;

    // 闹钟触发间隔 5 minutes
    public static final long ALARM_INTERVAL_MS = 5 * 60 * 1000L;

    public final long lastTime;

    /**
     * 当前执行次数
     */
    public static int scheduleCount;

    public static final String ACTION_ASSISTANT = "action.service.assistant";


    public static void scheduleAlarm() {

        // 重置闹钟执行次数为0
        scheduleCount = 0;
        Context context = AppContextHolder.getInstance().getAppContext();
        Intent intent = new Intent(ACTION_ASSISTANT);
        // Limiting the intent to this app's package keeps the broadcast from reaching other apps.
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the same intent.
        intent.setPackage(AppInfoProvider.getInstance().getPackageName());
        // 设置间隔5分钟的闹钟
        AlarmScheduler.setRepeating(context, ALARM_INTERVAL_MS,
                ALARM_INTERVAL_MS,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }


    public static void uploadBasicCollectInfo() {
        // Delegates with force set to false and a delay of ALARM_INTERVAL_MS, which is 300000 ms.
        uploadBasicCollectInfo(false, ALARM_INTERVAL_MS);
    }

    public static void uploadCollectInfo(boolean isSoon) {
        Context appContext = AppContextHolder.getInstance().getAppContext();
        Bundle dataBundle = new Bundle();
        dataBundle.putBoolean("force", isSoon);
        // The force flag is carried in the bundle under the key 'force'. The same value 12 is
        // passed here and in the delayed basic upload.
        UploadServiceController.upload(appContext, "HH_ACTION_UPLOAD_COLLECT_INFO", dataBundle, 12);
    }

    public static void forceUpload() {
        // Cancelling first stops the periodic alarm broadcasts. Then one forced and one unforced
        // upload request are sent, in that order.
        cancelAlarm();
        uploadCollectInfo(true);
        uploadCollectInfo(false);
    }

    public static void uploadBasicCollectInfo(boolean isSoon, long delayDuration) {
        Context appContext = AppContextHolder.getInstance().getAppContext();
        Bundle dataBundle = new Bundle();
        dataBundle.putBoolean("force", isSoon);
        UploadServiceController.uploadDelayed(appContext, "HH_ACTION_UPLOAD_BASIC_COLLECT_INFO", dataBundle, 12, delayDuration);
    }


    //<editor-fold desc="Assistant Alarm">

    public static void cancelAlarm() {

        // 初始化上下文
        Context context = AppContextHolder.getInstance().getAppContext();
        // For the cancel to find the scheduled alarm, this intent must match the one in
        // scheduleAlarm in action, package and request code 0.
        Intent intent = new Intent(ACTION_ASSISTANT);
        intent.setPackage(AppInfoProvider.getInstance().getPackageName());
        // 取消闹钟
        AlarmScheduler.cancel(context, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    //</editor-fold>

    //<editor-fold desc="Daytime">

    public static int getTimeSlot(int daytime8, int night8) {

        long now = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // Only the hour of day in the default time zone counts; minutes are ignored.
        int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        // 早于开始时间
        if (timeOfDay < daytime8) {
            // Example with daytime8 = 8 and night8 = 22: hours 0–7 give 0, 8–13 give 1, 14–21 give
            // 2 and 22–23 give 3. If night8 is at most daytime8 + 6, slot 2 never occurs; with
            // night8 = 12, hour 14 gives 3.
            return 0;
        }
        // 开始后6小时内
        else if (timeOfDay < daytime8 + 6) {
            return 1;
        }
        // 结束时间之前
        else if (timeOfDay < night8) {
            return 2;
        }
        // 结束时间之后
        else {
            return 3;
        }
    }
    //</editor-fold>

}
