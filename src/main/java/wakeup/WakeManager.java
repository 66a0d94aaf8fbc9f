/*
 * Runs wake-word detection: send parses a JSON command, and handleEvent starts recording, stops it
 * or releases everything. Once started, AudioRecorder pushes samples into writeData, which writes
 * them into an AudioPipe. run, on the single worker thread, reads them back in fixed chunks and
 * passes each chunk to WakeUpJni.process. A positive result posts a "wake.up" event to every
 * listener on the main thread and resets the engine. The stopped flag and the audioBuffer lock
 * order these threads so the engine is not fed audio after stopping or release.
 */
package wakeup;

import android.os.Handler;
import android.os.Looper;

import com.xiaoju.didispeech.wake.WakeUpJni;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import audio.AudioSource;
import event.EventListener;
import event.EventManager;
import recorder.AudioRecorder;
import util.AudioPipe;
import util.StreamUtils;
import util.WakeLog;

import org.json.JSONException;
import org.json.JSONObject;

public class WakeManager  implements EventManager, AudioSource.DataListener, Runnable {

    public final String logTag = "EventManagerWake---->";
    /**
     * Guarded by its own monitor in addListener, removeListener and dispatchEvent; being a
     * HashSet, adding the same listener twice registers it once.
     */
    public final Set<EventListener> listeners = new HashSet<>();

    public final Handler mainHandler;

    public final ExecutorService executor;

    public AudioPipe audioPipe;

    public OutputStream pipeOutput;
    public InputStream pipeInput;

    /**
     * Chunk of 3 * 1760 = 5280 bytes read per engine call; it also serves as the lock that keeps
     * WakeUpJni.process and WakeUpJni.release from overlapping.
     */
    public final byte[] audioBuffer;

    /**
     * Written under the WakeManager.class lock but read without it by the worker loop and by the
     * first check in startRecording, so it is volatile to make each change visible across threads.
     */
    public volatile boolean stopped;
    public int sampleRate;
    public AudioRecorder recorder;

    public WakeManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
        audioPipe = new AudioPipe(32000);
        audioBuffer = new byte[3 * 1760];
        audioPipe.open();
        pipeOutput = audioPipe.getOutputStream();
        pipeInput = audioPipe.getInputStream();
        // Starting as true lets the first wp.start pass both checks in startRecording and makes
        // stopRecording a no-op before any start, when recorder is still null.
        stopped = true;
    }


    private void stopRecording() {
        // The class lock is shared with startRecording, so a stop cannot interleave with a start
        // that is partway through.
        synchronized (WakeManager.class) {
            if (!stopped) {
                recorder.stop(this, false);
                stopped = true;
            }
        }
    }

    /**
     * Posts one Runnable per listener to the main looper, so callbacks run later on the main
     * thread, outside the listeners lock; a null json is replaced by DEFAULT_PARAMS before calling
     * toString.
     */
    private void dispatchEvent(final String name, final JSONObject json, final byte[] data, final int offset, final int length) {
        synchronized (listeners) {

            for (final EventListener listener : listeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEvent(name, (json == null ? EventManager.DEFAULT_PARAMS : json).toString(), data, offset, length);
                    }

                });
            }
        }
    }


    /**
     * The checks are separate ifs, but a name can equal only one literal, so at most one branch
     * runs; unknown names are ignored.
     */
    private void handleEvent(String name, JSONObject json, byte[] data, int offset, int length) throws JSONException {

        if ("wp.start".equals(name)) {
            // getInt throws JSONException when "sample" is missing or not numeric; send catches
            // and logs it, and recording is not started.
            sampleRate = json.getInt("sample");
            startRecording(json);
        }
        if ("wp.stop".equals(name)) {
            stopRecording();
        }
        if ("wp.release".equals(name)) {
            stopRecording();
            // The worker is interrupted and the pipe closed before the engine is released, and the
            // release takes the audioBuffer lock, so it waits for any process call still running
            // in run.
            executor.shutdownNow();
            closeStream(pipeOutput);
            closeStream(pipeInput);
            synchronized (audioBuffer) {
                WakeUpJni.release();
            }
        }
    }

    public final void startRecording(final JSONObject json) throws JSONException {

        // Double-checked: the unlocked check skips the lock when already running, and the recheck
        // under the lock makes sure two concurrent starts open only one recording.
        if (stopped) {
            synchronized (WakeManager.class) {
                if (stopped) {
                    // Defaults to true when the params have no useMic entry.
                    boolean useMic = json.optBoolean(WakeConfig.USE_MIC, true);
                    recorder = AudioRecorder.getInstance();
                    recorder.addDataListener(this);
                    try {
                        recorder.start(useMic);
                        // The channel configuration travels in the length argument of the wp.ready
                        // event, with null data and offset 0.
                        dispatchEvent("wp.ready", EventManager.DEFAULT_PARAMS, null, 0, recorder.getChannelConfig());

                        WakeUpJni.start();
                        // Cleared before the worker is submitted, otherwise run would see stopped
                        // and exit at once.
                        stopped = false;
                        executor.submit(this);
                    } catch (IOException e) {
                        JSONObject jsonone = new JSONObject();
                        jsonone.put("error", "1001#recording  permission is forbidden");
                        dispatchEvent("wp.error", jsonone, null, 0, 0);
                    }
                }
            }
        }
    }

    private void closeStream(Closeable stream) {
        try {
            stream.close();
        } catch (IOException e) {
            WakeLog.log(logTag + "close stream is error==" + e.getMessage());
        }
    }

    /**
     * Called by AudioRecorder through DataListener; only the first count bytes of data are
     * written, and a write failure is logged and that chunk dropped.
     */
    @Override
    public void writeData(byte[] data, int count) {
        try {
            pipeOutput.write(data, 0, count);
        } catch (IOException e) {
            WakeLog.log(logTag + "write data is error==" + e.getMessage());
        }
    }


    @Override
    public void removeListener(EventListener listener) {

        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * A null params string becomes DEFAULT_PARAMS; any exception from parsing or handling is
     * logged rather than thrown to the caller.
     */
    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {

        JSONObject json;
        try {
            json = params == null ? EventManager.DEFAULT_PARAMS : new JSONObject(params);
            handleEvent(name, json, data, offset, length);
        } catch (Exception e) {
            WakeLog.log(logTag + "sendOnWorkThread is error==" + e.getMessage());
        }
    }

    @Override
    public void addListener(EventListener listener) {
        synchronized (listeners) {
            if (null != listener) listeners.add(listener);
        }
    }

    @Override
    public void run() {
        try {
            // Feed recorded audio to the wake-word engine until recording stops
            while (!stopped) {
                // The byte count read is what is passed to process, so a short read feeds the
                // engine only the bytes actually filled.
                final int read = StreamUtils.read(pipeInput, audioBuffer, 0, audioBuffer.length);
                synchronized (audioBuffer) {
                    // Rechecked inside the lock because stop or release may have happened while
                    // the read was blocked; this keeps the engine from seeing audio after it has
                    // been released.
                    if (stopped) {
                        break;
                    }
                    final int state = WakeUpJni.process(audioBuffer, read);
                    if (state > 0) {
                        JSONObject json = new JSONObject();
                        json.put("word", "wakeUp");
                        dispatchEvent("wake.up", json, null, 0, 0);
                        // Resetting after each detection means a single wake word produces one
                        // event, not repeated ones on the following chunks.
                        WakeUpJni.reset();
                    }
                }
            }
        } catch (JSONException e) {
            WakeLog.log(logTag + "run json exception==" + e.getMessage());
        }
    }

}
