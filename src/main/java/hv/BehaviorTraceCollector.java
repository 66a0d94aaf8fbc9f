/*
 * Collects face-detection frames during a timed behavior check. onFrame gates each frame on the
 * audio stage, queues an encoded copy on a background thread, keeps best-frame and latest-frame
 * references, and passes the face result to processFace, which counts frames per face_flag and
 * fires FrameListener callbacks. The Builder creates the collector, runs prepareTrace to set up
 * the queue and thread when the steady-result flags allow it, and creates the countdown timer;
 * restart starts that timer and zeroes the counters. buildTraceData ends the background thread and
 * packages the queued frames and timings, so it belongs after frame collection is over.
 */
package hv;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.didi.security.diaudio.AUDIO_PROCESS;
import com.didi.security.diaudio.DiAudioManager;
import com.didi.security.diaudio.behavior.BehaviorTraceData;
import com.didi.security.diaudio.behavior.FixedSizeQueue;
import com.didi.security.diaudio.model.DiAudioGuideResult;
import com.didichuxing.alphaonesdk.databean.DiFaceResultBean;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import ez.MainThreadHandler;
import kf.OneSdkTracker;
import qf.FrameEncoder;

/**
 * 行为轨迹收集器
 * <p>
 * 该类负责收集人脸帧的行为轨迹数据，并通过回调通知人脸状态与倒计时。
 */
public class BehaviorTraceCollector {
    /**
     * Read once from the manager at construction; its string fields, compared with "1", decide
     * whether prepareTrace and buildTraceData do any work.
     */
    public final DiAudioGuideResult.Steady steadyResult;
    // 行为时间映射
    public Map<String, String> actionTimes = new HashMap<>();
    // 人脸状态回调的节流间隔（毫秒）
    public int throttleMs = 500;
    // 上次人脸状态回调时间
    public long lastFaceTime;
    // 预录音阶段是否检测到正常人脸
    public boolean faceReady = false;
    /**
     * Queried for the current audio stage on every onFrame call; frames are processed only outside
     * the pre-audio and post-audio stages.
     */
    public DiAudioManager audioManager;
    /**
     * Set only when prepareTrace builds the queue, and set back to null by buildTraceData, after
     * which enqueueFrame posts nothing.
     */
    public Handler traceHandler = null;
    public HandlerThread traceThread = null;
    public FrameListener listener;
    /**
     * buildTraceData copies this value unchanged into the consume-time data; this class never
     * assigns it.
     */
    public String mirrorsConsumeTime;
    public String traceTag;
    public long endTime = -1L;
    // 上一帧的 face_flag
    public int lastFaceFlag = -1;

    /**
     * 帧事件回调接口
     */
    public interface FrameListener {
        /**
         * Fired for face_flag values 4 to 7 and 12.
         */
        void onFrameEvent(int faceFlag);
        /**
         * Fired only with 0, and at most once per throttle interval.
         */
        void onFaceStatus(int faceFlag);
        /**
         * Fired for each frame whose face_flag is -1.
         */
        void onFaceDetected();
        /**
         * Fired by countFrame when the skip run reaches skipLimit, and by countNot on a repeated
         * action flag.
         */
        void onActionTriggered(int actionFlag);
        /**
         * Receives remaining seconds from 10 down to 0 from the timer, and -1 from stop.
         */
        void onCountdown(int seconds);
    }


    /**
     * 构造函数，初始化相关组件。
     */
    public BehaviorTraceCollector(DiAudioManager manager) {
        this.audioManager = manager;
        this.steadyResult = manager.v();
        this.started = new AtomicBoolean(false);
        this.scoreSum = 0.0D;
        this.scoreMax = 0.0D;
        // The sizes 14 and 19 cover every index processFace writes: at most 8 in frameTypeCounts
        // and at most 15 in frameCounts.
        this.frameTypeCounts = new int[14];
        this.frameCounts = new int[19];
        this.throttleMs = 500;
        this.frameWindow = 60;
    }

    // 倒计时
    public CountDownTimer countdownTimer;
    // 运行状态
    public AtomicBoolean started;
    // 行为次数
    public AtomicInteger eventCount;
    // 倒计时剩余秒数
    public int windowRemaining;
    // 帧率
    public int fps;
    // 倒计时总秒数
    public int frameWindow;
    // 行为队列对象
    public FixedSizeQueue<String> frameQueue = null;
    public double scoreSum;
    public double scoreMax;
    public int initialCount = 10;
    // 按 face_flag 统计的帧数
    public int[] frameTypeCounts;
    // 按 face_flag 统计的帧数（含 -1 与 12）
    public int[] frameCounts;

    /**
     * 倒计时
     * @param duration 倒计时秒数
     */
    public final void createCountdown(int duration) {
        // The timer only supplies one-second ticks; the reported seconds come from
        // windowRemaining, which restart sets to frameWindow. With windowRemaining 12, the first
        // two ticks count down silently to 10, the next ten report 10 through 1, and the tick that
        // finds 0 reports 0 and cancels.
        countdownTimer = new CountDownTimer(duration * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 剩余秒数不超过 10 时回调剩余值，归零后停止倒计时
                if (windowRemaining <= 0) {
                    listener.onCountdown(windowRemaining);
                    // Cancelling here ends the ticks even if the timer's own length, taken from
                    // frameWindow, has not run out.
                    countdownTimer.cancel();
                } else if (windowRemaining > 0 && windowRemaining <= 10) {
                    listener.onCountdown(windowRemaining);
                    windowRemaining--;
                } else {
                    windowRemaining--;
                }
            }

            @Override
            public void onFinish() {

            }
        };
    }

    /**
     * 构造者模式外部调用接口
     */
    public static class Builder {
        public BehaviorTraceCollector collector;

        public Builder(DiAudioManager manager) {
            collector = new BehaviorTraceCollector(manager);
            // prepareTrace runs before any setter, so whether a queue and thread exist depends
            // only on the manager's steady result, not on Builder options.
            collector.prepareTrace();

            // The timer is created here from the default frameWindow of 60. A later frameWindow()
            // call creates it again, so the timer runs for the configured length.
            collector.createCountdown(collector.frameWindow);
        }

        public Builder frameWindow(int seconds) {
            collector.frameWindow = seconds;
            collector.createCountdown(seconds);
            return this;
        }

        public Builder throttleMs(int ms) {
            collector.throttleMs = ms;
            return this;
        }

        /**
         * Only fps and frameSkip are checked. For example, fps 30 with frameSkip 40 throws, while
         * fps 30 with frameSkip 30 passes.
         */
        public BehaviorTraceCollector build() {
            if (collector.fps <= 0) {
                throw new RuntimeException("fps is 0 or less than 0");
            } else if (collector.frameSkip > collector.fps) {
                throw new RuntimeException("frameSkip is larger than fps");
            }
            return collector;
        }

        public Builder fps(int i) {
            collector.fps = i;
            return this;
        }

        public Builder listener(FrameListener listener) {
            collector.listener = listener;
            return this;
        }

        public Builder frameSkip(int frameSkip) {
            collector.frameSkip = frameSkip;
            return this;
        }
    }

    // ========== 行为数据构造方法 ==========

    public BestFrame bestFrame;
    // 尚无最佳帧时使用的兜底帧
    public BestFrame fallbackFrame;

    /**
     * Runs for each face_flag -1 frame. It restarts the skip run used by countFrame, counts the
     * event and notifies the listener. eventCount must already exist; onFrame creates it before it
     * calls processFace.
     */
    public final void onFaceEvent() {
        skipCount = 0;
        eventCount.addAndGet(1);
        FrameListener listener = this.listener;
        if (listener != null) {
            listener.onFaceDetected();
        }
    }

    public static final int MAX_FRAME_BYTES = 1024;

    /**
     * The first positive score creates bestFrame; after that a frame replaces it only with a
     * strictly higher score. Scores 0.6, 0.4, 0.8 keep the 0.8 frame, and a tie keeps the earlier
     * one. The array is stored by reference, and end is stored in length.
     */
    public final void updateBestFrame(byte[] frameData, DiFaceResultBean bean, int start, int end) {
        float qualityScore = bean.quality_score;
        if (this.bestFrame == null) {
            if (qualityScore <= 0) {
                return;
            }
            this.bestFrame = new BestFrame();
        }

        if (qualityScore > bestFrame.score) {
            bestFrame.score = qualityScore;
            bestFrame.data = frameData;
            bestFrame.offset = start;
            bestFrame.length = end;
        }
    }

    /**
     * lastFaceTime advances on any flag once the interval passes, but the status callback fires
     * only for flag 0. With throttleMs 500, a flag-2 frame at 1000 ms followed by a flag-0 frame
     * at 1300 ms gives no callback.
     */
    public final void processFace(DiFaceResultBean bean, byte[] frameData, int start, int end) {
        int faceFlag = bean.face_flag;
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastFaceTime > this.throttleMs) {
            this.lastFaceTime = currentTime;
            if (faceFlag == 0) {
                this.listener.onFaceStatus(faceFlag);
            }
        }

        // Flag 12 is counted at index 8 of frameTypeCounts but at index 12 of frameCounts.
        if (faceFlag == 12) {
            if (8 < this.frameTypeCounts.length) {
                ++this.frameTypeCounts[8];
            }

            if (this.frameCounts != null && this.frameCounts.length > 12) {
                ++this.frameCounts[12];
            }

            this.notifyFrameEvent(faceFlag);
        } else {
            switch (faceFlag) {
                case -1:
                    if (this.frameCounts != null && this.frameCounts.length > 15) {
                        ++this.frameCounts[15];
                    }

                    // Removing the pending frame-unavailable report here means the report fires
                    // only if no -1 frame arrives within 20 seconds of the first processed frame.
                    MainThreadHandler.getMainHandler().removeCallbacks(this.frameTimeoutTask);
                    this.updateBestFrame(frameData, bean, start, end);
                    this.onFaceEvent();
                    break;
                // Flags 0 to 3 also go through countFrame and may fire onActionTriggered, while
                // flags 4 to 7 only notify onFrameEvent. Any other flag, such as 8 to 11, is not
                // counted and only updates lastFaceFlag.
                case 0:
                case 1:
                case 2:
                case 3:
                    if (faceFlag < this.frameTypeCounts.length) {
                        ++this.frameTypeCounts[faceFlag];
                    }

                    if (this.frameCounts != null && this.frameCounts.length > faceFlag) {
                        ++this.frameCounts[faceFlag];
                    }

                    this.countFrame(faceFlag);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    if (faceFlag < this.frameTypeCounts.length) {
                        ++this.frameTypeCounts[faceFlag];
                    }

                    if (this.frameCounts != null && this.frameCounts.length > faceFlag) {
                        ++this.frameCounts[faceFlag];
                    }

                    this.notifyFrameEvent(faceFlag);
            }
        }

        this.lastFaceFlag = faceFlag;
    }

    public final void notifyFrameEvent(int faceFlag) {
        if (this.listener != null) {
            this.listener.onFrameEvent(faceFlag);
        }
    }

    public int skipCount;
    public int skipLimit;
    public int frameSkip;

    public final void countFrame(int actionFlag) {
        if (this.skipCount == this.skipLimit) {
            this.skipCount = 0;
            this.resetCounters();
            if (this.listener != null) {
                this.listener.onActionTriggered(actionFlag);
            }
        } else {
            ++this.skipCount;
        }
    }

    public int lastAction;

    /**
     * Fires onActionTriggered when the same flag arrives twice in a row: 3, 3 fires on the second
     * call, and 3, 4, 4 fires on the third. lastAction starts at 0, so a first call with 0 fires
     * at once, and after resetCounters (-1) the next call only records. eventCount is created in
     * onFrame, so this needs a processed frame first.
     */
    public final void countNot(int actionFlag) {
        this.skipCount = 0;
        this.eventCount.addAndGet(1);

        if (this.lastAction == actionFlag) {
            if (this.listener != null) {
                this.listener.onActionTriggered(actionFlag);
            }
        } else {
            this.lastAction = actionFlag;
        }
    }

    // ========= 帧数据收集 =========

    public final void prepareTrace() {
        // Both isFaceBehaviorData and isFaceBufferData must be "1" for a queue and trace thread to
        // exist; otherwise frameQueue and traceHandler stay null and enqueueFrame does nothing.
        if (this.steadyResult != null && TextUtils.equals("1", this.steadyResult.isFaceBehaviorData)) {
            TextUtils.equals("1", this.steadyResult.isFaceKeyPointsData);
            TextUtils.equals("1", this.steadyResult.isFaceActionData);

            if (TextUtils.equals("1", this.steadyResult.isFaceBufferData)) {
                // A null or non-numeric value leaves 0. Values below 5 are raised to 5.
                try {
                    this.interval = Integer.parseInt(this.steadyResult.isFaceKeyPointsInterval);
                } catch (NumberFormatException e) {
                    this.interval = 0;
                }
                int minInterval = MIN_INTERVAL;
                if (this.interval < minInterval) {
                    this.interval = minInterval;
                }

                int queueSize = 0;
                int maxQueueSize = MAX_QUEUE_SIZE;
                if (!TextUtils.isEmpty(this.steadyResult.isFaceKeyBufferInterval)) {
                    try {
                        queueSize = Integer.valueOf(this.steadyResult.isFaceKeyBufferInterval);
                    } catch (NumberFormatException e) {
                        queueSize = 0;
                    }
                }

                // An empty, non-numeric, non-positive or too-large buffer size falls back to 80.
                // For example, "30" gives 30 and "120" gives 80.
                if (queueSize <= 0 || queueSize >= maxQueueSize) {
                    queueSize = maxQueueSize;
                }

                this.frameQueue = new FixedSizeQueue<>(queueSize);
                // Frame encoding runs on this thread's looper, so the caller of onFrame does not
                // wait on it; buildTraceData later stops and joins it.
                this.traceThread = new HandlerThread("behavior_trace");
                this.traceThread.start();
                this.traceHandler = new Handler(this.traceThread.getLooper());
            }
        }
    }

    public static final int MIN_INTERVAL = 5;
    public static final int MAX_QUEUE_SIZE = 80;
    public int interval;
    public long startTime = -1L;

    // 首帧后 20 秒内未出现 face_flag 为 -1 的帧时上报帧不可用
    public Runnable frameTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Posted to the main handler only on the first processed frame, and removed by a -1
            // frame or by stop.
            Omega.trackEvent("tech_sstg_onesdk_frame_unavailable", OneSdkTracker.buildTrackParams(null));
        }
    };

    /**
     * Needs isFaceBehaviorData "1". It ends the trace thread, then reads the queue, the elapsed
     * time since startTime and the action timings.
     */
    public BehaviorTraceData buildTraceData() {
        try {

            if (this.steadyResult != null && TextUtils.equals("1", this.steadyResult.isFaceBehaviorData)) {
                if (this.traceThread != null) {
                    // quitSafely still runs messages that are already due, and join waits for
                    // them, so frames posted before this call are in the queue when it is read.
                    // Clearing traceHandler stops further posts.
                    this.traceThread.quitSafely();
                    this.traceHandler = null;
                    this.traceThread.join();
                }

                // 返回轨迹数据
                BehaviorTraceData traceData = new BehaviorTraceData();

                if (this.frameQueue != null) {
                    traceData.m3 = this.frameQueue.getItems();
                }

                BehaviorTraceData.ConsumeTimeData consumeTimeData = new BehaviorTraceData.ConsumeTimeData();
                // With startTime 1000 and the current time 4500 this gives "3500".
                consumeTimeData.totalConsumeTime = String.valueOf(System.currentTimeMillis() - startTime);
                consumeTimeData.mirrorsConsumeTime = mirrorsConsumeTime;
                JSONObject actionConsumeTime = new JSONObject();
                for (String key:actionTimes.keySet()) {
                    actionConsumeTime.put(key, actionTimes.get(key));
                }
                consumeTimeData.actionConsumeTime = actionConsumeTime.toString();
                traceData.m5 = consumeTimeData;

                return traceData;
            }

        } catch (Throwable t) {
        }
        // Reached when isFaceBehaviorData is not "1" or when any Throwable, such as a JSON error
        // or an interrupted join, is caught above.
        return null;
    }

    public boolean isFaceReady() {
        return this.faceReady;
    }

    /**
     * The array is encoded later on the trace thread, so what gets stored is its contents at that
     * moment.
     */
    public final void enqueueFrame(final byte[] data) {
        if (this.frameQueue != null && this.traceHandler != null) {
            this.traceHandler.post(new Runnable() {
                @Override
                public void run() {
                    frameQueue.push(FrameEncoder.encode(data));
                }
            });
        }
    }

    /**
     * Returns the live array, so callers see later increments.
     */
    public int[] getFrameCounts() {
        return this.frameCounts;
    }

    public int[] getFrameTypeCounts() {
        return this.frameTypeCounts;
    }

    /**
     * Clears the shared last-action time in OneSdkTracker, the local repeat state, the queued
     * frames and the event count; eventCount is zeroed but stays non-null.
     */
    public void resetCounters() {
        OneSdkTracker.lastActionTime = -1L;
        this.lastAction = -1;
        clearQueue();
        if (this.eventCount != null) {
            this.eventCount.set(0);
        }
    }

    public void resetTracking() {
        restart();
    }

    public void restart() {
        // Resetting windowRemaining to frameWindow, and startTime to -1, makes the next countdown
        // and the next elapsed time start fresh.
        this.windowRemaining = this.frameWindow;
        this.initialCount = 10;
        if (this.countdownTimer != null) {
            // cancel() ends any running ticks; start() begins the timer again from its full length.
            this.countdownTimer.cancel();
            this.countdownTimer.start();
        }

        this.startTime = -1L;
        this.resetCounters();
    }

    /**
     * Stops the countdown, reports -1 to the listener and drops any pending frame-unavailable
     * report.
     */
    public void stop() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        listener.onCountdown(-1);
        MainThreadHandler.getMainHandler().removeCallbacks(this.frameTimeoutTask);
    }

    public final void clearQueue() {
        if (this.frameQueue != null) {
            this.frameQueue.clear();
        }

    }

    /**
     * 帧处理方法
     */
    public void onFrame(DiFaceResultBean bean, byte[] data, int start, int end) {
        // Before audio only faceReady is kept, true just for a non-null bean with face_flag 0;
        // after audio frames are ignored. No timing, queueing or counting happens in either stage.
        if (AUDIO_PROCESS.PRE_AUDIO == audioManager.s()) {
            this.faceReady = bean != null && bean.face_flag == 0;
            return;
        } else if (AUDIO_PROCESS.AFT_AUDIO == audioManager.s()) {
            return;
        }

        // 记录开始时间
        if (this.startTime < 0L) {
            // Set by the first processed frame after construction or restart, and used by
            // buildTraceData for the total time.
            this.startTime = System.currentTimeMillis();
        }

        enqueueFrame(data);

        // 首帧时启动帧不可用的超时上报
        if (this.eventCount == null) {
            // eventCount is never set back to null here, because resetCounters only zeroes it, so
            // this 20-second report is scheduled once per collector.
            MainThreadHandler.getMainHandler().postDelayed(this.frameTimeoutTask, 20000L);
            this.eventCount = new AtomicInteger(0);
        }
        // Until a positive quality score creates bestFrame, the latest frame is kept as a
        // fallback; once bestFrame exists the fallback stops changing.
        if (bestFrame == null) {
            if (this.fallbackFrame == null) {
                this.fallbackFrame = new BestFrame();
            }
            this.fallbackFrame.data = data;
            this.fallbackFrame.offset = start;
            this.fallbackFrame.length = end;
        }
        this.processFace(bean, data, start, end);
    }


    /**
     * Returns null only if no frame has passed the audio-stage gate in onFrame.
     */
    public BestFrame getBestFrame() {
        if (this.bestFrame == null) {
            return this.fallbackFrame;
        }

        return this.bestFrame;
    }

    /**
     * Holds a reference to a frame buffer, with offset and length taken from the start and end
     * arguments and, for bestFrame, its quality score.
     */
    public class BestFrame {
        public int length;
        public int offset;
        public double score;
        public byte[] data;
    }

}
