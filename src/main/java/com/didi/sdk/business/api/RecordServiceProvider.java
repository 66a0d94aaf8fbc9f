/*
 * Declares the contract for an order-bound audio recording service and the data types it
 * exchanges. A caller initialises a provider, either with an activity and order id or with a
 * SuccessCallback that receives the provider. From it the caller reaches the RecordController for
 * start, pause, resume and stop, and RecordOperations for preparation and listener registration.
 * It also reaches a Reporter for keyed events, a Location viewer placed by Params, and the
 * AudioRecordConfig and settings, and it exposes release. AudioRecordConfig is parsed from JSON
 * off the main thread or built with defaults; it stores durations in seconds and several getters
 * return milliseconds.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@uz.ServiceInterface
public interface RecordServiceProvider {

    void init(Activity activity, String orderId);

    /**
     * The provider reaches the caller through SuccessCallback.onSuccess rather than as a return
     * value, so code that needs it must wait for that callback.
     */
    void init(SuccessCallback callback);

    RecordController getController();

    RecordOperations getOperations();

    Reporter getReporter();

    Location getViewer();

    boolean isEnabled();

    /**
     * Time getters on the returned config already convert seconds to milliseconds, so callers must
     * not multiply again.
     */
    AudioRecordConfig getConfig();

    com.didi.sdk.business.api.serving.model.ServingSettings getSettings();

    void release();

    /**
     * The no-argument constructor leaves holder null, so getHolder returns null unless a subclass
     * assigns the protected field or uses the holder constructor.
     */
    abstract class RecordController {

        protected RecordSession.Holder holder;

        public RecordController() {

        }

        public RecordController(RecordSession.Holder holder) {
            this.holder = holder;
        }

        public RecordSession.Holder getHolder() {
            return holder;
        }

        /**
         * Each implementation provides the state transitions, and isRecording and isPaused let
         * callers query the current state before calling one.
         */
        public abstract void start();
        public abstract void pause();
        public abstract void stop();
        public abstract boolean isRecording();
        public abstract void resume();
        public abstract boolean isPaused();
    }

    /**
     * Callbacks are registered and removed in pairs, so a listener added with addStateCallback or
     * addIntCallback should be removed with the matching remove call to stop notifications.
     */
    interface RecordOperations {
        void prepare();
        void reset();
        void clear();
        boolean isPrepared();
        void addStateCallback(StateCallback callback);
        void removeStateCallback(StateCallback callback);
        void addIntCallback(IntCallback callback);
        void removeIntCallback(IntCallback callback);
    }

    /**
     * The overloads differ only in how many string values go with the integer key, from none up to
     * three.
     */
    interface Reporter {
        void report(int key);
        void report(int key, String value);
        void report(int key, String value, String name);
        void report(int key, String v1, String v2, String v3);
    }

    interface Location {
        void show(Activity activity);
        void show(Activity activity, Params params);
        void hide(Activity activity);

        /**
         * The constructor is private, so instances come only from Builder.build, and every field
         * except mode is final.
         */
        final class Params {

            /**
             * DEFAULT_VALUE is the mode that the two-argument setPosition stores, while a Builder
             * that never calls setPosition keeps mode at 0.
             */
            public static final int NO_VALUE = -2;

            public static final int DEFAULT_VALUE = -1;

            /**
             * With SOURCE retention and an empty body, this annotation is discarded at compile
             * time and does not restrict which integers setGravity accepts.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Gravity {
            }

            private final int gravity;
            private final int x;
            private final int y;
            private final Rect activeRegion;
            private int mode;

            private Params(int gravity, int x, int y, int mode, Rect activeRegion) {
                this.gravity = gravity;
                this.x = x;
                this.y = y;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }

            public int getGravity() {
                return gravity;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public int getMode() {
                return mode;
            }

            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                // The label reads LocationProvider rather than Params, so log searches must use
                // that text.
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + x +
                        ", mY=" + y +
                        ", mMode=" + mode +
                        ", mActiveRegion=" + activeRegion +
                        '}';
            }

            public static class Builder {

                /**
                 * Computed once, when the Builder class is first initialised, from the system
                 * display metrics; on a 1080 by 2340 display it becomes Rect(0, 0, 1080, 2340),
                 * and it is not recomputed if the display size later changes.
                 */
                private static final Rect SCREEN_REGION;

                static {
                    final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    SCREEN_REGION = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                }

                /**
                 * Unless overridden, the viewer is anchored to the bottom and end edges, the end
                 * side following layout direction.
                 */
                private int gravity = android.view.Gravity.BOTTOM | android.view.Gravity.END;
                /**
                 * Position defaults to 0,0 when setPosition is never called.
                 */
                private int x;
                private int y;
                private int mode;
                private Rect region;

                @Deprecated
                public Builder setGravity(@Gravity int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                /**
                 * Delegates with mode DEFAULT_VALUE, so setPosition(10, 20) yields x 10, y 20,
                 * mode -1.
                 */
                public Builder setPosition(int x, int y) {
                    return setPosition(x, y, DEFAULT_VALUE);
                }

                public Builder setPosition(int x, int y, int mode) {
                    this.x = x;
                    this.y = y;
                    this.mode = mode;
                    return this;
                }

                public Builder setRegion(Rect region) {
                    this.region = region;
                    return this;
                }

                /**
                 * Every Params built this way holds the same static Rect instance, so modifying
                 * the result of getActiveRegion changes the region for all of them.
                 */
                public Builder setFullScreen() {
                    return setRegion(SCREEN_REGION);
                }


                /**
                 * The assert is checked only when assertions are enabled, so callers must call
                 * setRegion with a non-null Rect or setFullScreen before build to guarantee a
                 * region.
                 */
                public Params build() {
                    assert region != null;
                    return new Params(gravity, x, y, mode, region);
                }
            }
        }
    }

    interface Status {

        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_5 = 5;
        int STATUS_6 = 6;
        int STATUS_7 = 7;
        int STATUS_8 = 8;
        int STATUS_9 = 9;
        int STATUS_10 = 10;
        int STATUS_11 = 11;
        int STATUS_12 = 12;
        int STATUS_13 = 13;
        int STATUS_14 = 14;
        int STATUS_15 = 15;
        int STATUS_16 = 16;
        int STATUS_17 = 17;
        int STATUS_18 = 18;
        int STATUS_19 = 19;
        int STATUS_20 = 20;

        /**
         * Several groups reuse the same strings, for example CONFIG_2002, CONFIG_5002 and
         * CONFIG_6002 are all "1", and values within a group are not always sequential, so code
         * must compare against the named constant of the intended group.
         */
        interface Config {

            int CONFIG_0 = 0;
            int CONFIG_1 = 1;
            int CONFIG_2 = 2;
            int CONFIG_3 = 3;
            int CONFIG_4 = 4;

            String CONFIG_1001 = "1";
            String CONFIG_1002 = "2";
            String CONFIG_1003 = "3";
            String CONFIG_1004 = "4";
            String CONFIG_1005 = "5";
            String CONFIG_1006 = "6";

            String CONFIG_2001 = "0";
            String CONFIG_2002= "1";

            String CONFIG_3001 = "0";
            String CONFIG_3002= "1";
            String CONFIG_3003= "3";
            String CONFIG_3004= "7";
            String CONFIG_3005= "5";
            String CONFIG_3006= "6";

            int CONFIG_4001 = 1;
            int CONFIG_4002 = 2;
            int CONFIG_4003 = 3;
            int CONFIG_4004 = 4;
            int CONFIG_4005 = 5;
            int CONFIG_4006 = 6;
            int CONFIG_4007 = 7;

            String CONFIG_5001 = "0";
            String CONFIG_5002 = "1";

            String CONFIG_6001 = "0";
            String CONFIG_6002 = "1";

            String CONFIG_7001 = "0";
            String CONFIG_7002 = "1";
            String CONFIG_7003 = "2";
            String CONFIG_7004 = "3";
            String CONFIG_7005 = "4";
            String CONFIG_7006 = "5";
            String CONFIG_7007 = "6";
            String CONFIG_7008 = "7";
            String CONFIG_7009 = "8";
            String CONFIG_7010 = "9";
            String CONFIG_7011 = "10";
            String CONFIG_7012 = "11";

            String CONFIG_8001 = "0";
            String CONFIG_8002 = "1";
            String CONFIG_8003 = "2";
            String CONFIG_8004 = "3";
            String CONFIG_8005 = "4";

            String CONFIG_8101 = "0";
            String CONFIG_8102 = "1";
            String CONFIG_8103 = "2";
            String CONFIG_8104 = "3";
            String CONFIG_8105 = "4";

            String CONFIG_8201 = "1";
            String CONFIG_8202 = "2";
            String CONFIG_8203 = "3";
            String CONFIG_8204 = "4";

            String CONFIG_8301 = "1";
            String CONFIG_8302 = "2";

            String CONFIG_8401 = "1";
            String CONFIG_8402 = "2";

            String CONFIG_8501 = "1";
            String CONFIG_8502 = "2";

            String CONFIG_8601 = "1";

            int CONFIG_9001 = -1;
            int CONFIG_9002 = 1;
        }
    }

    /**
     * Invoked with the ready provider once initialisation through init(SuccessCallback) succeeds.
     */
    interface SuccessCallback {
        void onSuccess(RecordServiceProvider provider);
    }

    interface StateCallback {
        void onStart();
        void onStop();
        void onPause();
        void onResume();
    }

    /**
     * Adds no methods, so any StateCallback implementation can be turned into a StateListener just
     * by declaring it.
     */
    interface StateListener extends StateCallback { }

    @SuppressWarnings("unused")
    class AudioRecordConfig {

        // 1s=1000ms
        public static final int MILLIS_PER_SECOND = 1000;

        /**
         * 1800, in the same seconds unit as the duration defaults below.
         */
        public static final int MAX_PROLONGED_TIME = 30 * 60;

        // 默认录音切片大小
        private static final int DEFAULT_AUDIO_SEGMENT_LEN = 5;

        // 默认语音保存有效天数
        private static final int DEFAULT_AUDIO_EXPIRED_DAY = 14;

        // 默认守护行程录音切片时长
        private static final int DEFAULT_GUARD_TRAVEL_SPLIT = 30;

        // 默认上传重试次数
        public static final int DEFAULT_MAX_UPLOAD_RETRY = 5;

        // 默认开启录音权限缺省等待时间，3分钟
        public static final int DEFAULT_GRANT_PERMIS_TIMEOUT = 60 * 3;

        // 默认延长录音时长，10分钟
        public static final int DEFAULT_PROLONGED_RECORD_TIME = 60 * 10;

        /**
         * Gson maps JSON keys to fields through these annotations, so renaming a field is harmless
         * but changing an annotation value breaks parsing of existing payloads.
         */
        @SerializedName("upload_url")
        private String mUploadUrl;

        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;

        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        /**
         * Holds seconds as received; getGrantPermisTimeout converts to milliseconds.
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        /**
         * Has no default in createDefault, so it stays 0 unless the JSON supplies it.
         */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        // Must not run on the main thread; returns null when the JSON cannot be parsed.
        public static AudioRecordConfig fromJson(String jsonStr) throws NullPointerException, JsonParseException {
            final Looper mainLooper = Looper.getMainLooper();
            final Looper myLooper = Looper.myLooper();

            if (mainLooper == myLooper) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }

            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }

            AudioRecordConfig config = null;
            try {
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }
            return config;
        }

        /**
         * Sets six of the ten fields; prolonged duration 2 stays 0 and the microphone block stays
         * null.
         */
        public static AudioRecordConfig createDefault() {
            AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LEN);
            config.setAudioExpiredDay(DEFAULT_AUDIO_EXPIRED_DAY);
            config.setGuardTravelTimeSplit(DEFAULT_GUARD_TRAVEL_SPLIT);
            config.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
            config.setGrantPermisTimeout(DEFAULT_GRANT_PERMIS_TIMEOUT);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            this.mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            this.mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            this.mAudioSegmentLen = audioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int guardTravelTimeSplit) {
            this.mGuardTravelTimeSplit = guardTravelTimeSplit;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        public int getGrantPermisTimeout() {
            // Seconds times 1000, for example the default 180 becomes 180000; inputs above 2147483
            // seconds overflow int.
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermisTimeout(int grantPermisTimeout) {
            this.mGrantPermisTimeout = grantPermisTimeout;
        }

        public int getProlongedRecordTime() {
            // The default 600 seconds becomes 600000 milliseconds.
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            this.mProlongedRecordTime = prolongedRecordTime;
        }

        public int getProlongedRecordTime2() {
            // Returns 0 when the JSON lacks prolonged_duration2 or the config came from
            // createDefault.
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            this.mProlongedRecordTime2 = prolongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            this.mMicrophoneBlock = microphoneBlock;
        }

        @Override
        public String toString() {
            // Lists eight of the ten fields; the guard travel split and the second prolonged
            // duration do not appear.
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * Filled by Gson from the nested microphone_block object, and absent keys leave its fields
         * null or 0.
         */
        public static class MicrophoneBlock implements Serializable {

            @SerializedName("text")
            private String mText;

            @SerializedName("tts")
            private String mTts;

            @SerializedName("time_arr")
            private int[] mTimeArr;

            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            /**
             * Returns the stored array itself, so changes made by the caller are visible through
             * this object.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                this.mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints the array contents, or "null" when time_arr was missing.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }
    }

    /**
     * Registered through RecordOperations.addIntCallback and receives a single integer result
     * code.
     */
    interface IntCallback {
        void onResult(int code);
    }
}
