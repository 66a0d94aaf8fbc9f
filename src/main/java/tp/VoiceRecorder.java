/*
 * Records microphone audio to AMR files named by timestamp in a given directory and reports events
 * through a RecorderCallback. prepare or createRecorder builds a MediaRecorder. prepareAndStart
 * then configures and prepares it, requests audio focus and, only when focus is granted, plays a
 * prompt and starts recording. stopRecording stops and resets the recorder and gives up focus, and
 * stopAndRelease also releases it and clears the field. getAmplitude and getVolumeLevel turn the
 * live peak into a level. Each start replaces the shared recorder, file name and output file
 * fields.
 */
package tp;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;

import com.didi.sdk.keyreport.R;
import com.didi.sdk.keyreport.tools.ReportLogger;
import com.peltelin.driver.util.HookUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pp.ReportConstants;

import zd0.KeyReportLog;

public class VoiceRecorder {
    public static final int REQUEST_CODE = 13;
    public final SimpleDateFormat dateFormat;
    public MediaRecorder mediaRecorder;
    public AudioManager audioManager;
    public String dir;
    public File outputFile;
    public String fileName;
    public boolean recording;
    public RecorderCallback callback;
    /**
     * Only a permanent loss acts: it hands the current recorder to onFocusLost and abandons focus.
     * audioManager is assigned before focus is requested, so it is set by the time this listener
     * fires.
     */
    public android.media.AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (callback != null) {
                        callback.onFocusLost(mediaRecorder);
                    }
                    audioManager.abandonAudioFocus(this);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
            }
        }
    };

    /**
     * Constructs a new instance.
     * @param dir Directory for output files.
     * @param callback Recorder callback.
     */
    public VoiceRecorder(String dir, RecorderCallback callback) {
        this.dir = dir;
        // Millisecond-precision pattern, so recordings started in different milliseconds get
        // distinct names.
        dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        this.callback = callback;
        // Creates the directory up front; prepareAndStart checks again before each recording.
        ensureDirectory();
    }

    /**
     * Stops recording and abandons the audio focus.
     * @return Path of the recorded file, or null if none was started.
     */
    public final synchronized String stopRecording(Activity context, boolean play) {
        // stop throws when recording never started or the recorder is null. Both cases are
        // swallowed so the reset and focus release below still run.
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            // ignore
        }

        try {
            // A failing prompt is ignored and does not skip the reset and the focus release.
            if (play) {
                try {
                    playPrompt(context);
                } catch (Exception e) {
                    // ignore
                }
            }

            mediaRecorder.reset();
            audioManager.abandonAudioFocus(audioFocusListener);
        } catch (Exception e) {
            // ignore
        }

        // fileName is null only before the first prepareAndStart. It is assigned before prepare,
        // so a path is still returned when preparing failed and no audio was written.
        if (fileName == null) {
            return null;
        }

        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * Scales linearly: ring level 5 of 7 plays at about 0.71 on both channels.
     */
    public final void playAtVolume(MediaPlayer mp, int current, int max) {
        float volume = current / (float) max;
        mp.setVolume(volume, volume);
        mp.start();
    }

    /**
     * Creates the recorder and starts recording.
     */
    public synchronized void prepare(Activity context) {
        // Delegates to createRecorder. prepareAndStart takes the same lock again, which Java
        // allows.
        createRecorder(context);
    }

    /**
     * Creates the MediaRecorder and starts recording.
     */
    public final void createRecorder(final Activity context) {
        // Each call assigns a fresh recorder to the shared field. Info events such as reaching the
        // maximum duration go to the callback.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (callback != null) {
                    callback.onInfo(mr, what, extra);
                }
            }
        });
        prepareAndStart(context);
    }

    /**
     * Gets the duration of a recorded audio.
     */
    public synchronized int getFileDuration(Context context) {
        if (outputFile == null || !outputFile.exists()) {
            return 0;
        }

        // MediaPlayer.create returns null when the file cannot be opened, which yields 0.
        // Otherwise the duration is in milliseconds and the player is released at once.
        MediaPlayer mp = MediaPlayer.create(context, Uri.fromFile(outputFile));
        if (mp == null) {
            return 0;
        }
        int duration = mp.getDuration();
        mp.release();
        return duration;
    }

    /**
     * Delete recorded audio file.
     */
    public boolean deleteFile() {
        // Returns the result of File.delete and leaves the field set, so hasRecordedFile is false
        // afterwards.
        if (outputFile != null) {
            return outputFile.delete();
        }
        return false;
    }

    public final void playPrompt(Context context) {
        // Prompt loudness follows the ring stream's level relative to its maximum.
        AudioManager am = (AudioManager) HookUtil.getSystemService(context, Context.AUDIO_SERVICE);
        final int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_RING);
        final int volume = am.getStreamVolume(AudioManager.STREAM_RING);
        final MediaPlayer prompt = MediaPlayer.create(context, R.raw.report_dd_speech_asr);
        playAtVolume(prompt, volume, maxVolume);
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // looper thread. The prompt is stopped and released after 2000 ms whatever its length.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prompt != null) {
                    prompt.stop();
                    prompt.release();
                }
            }
        }, 2000);
    }

    /**
     * Stops recording and releases the recorder.
     * @return Path of the recorded file.
     */
    public synchronized String stopAndRelease(Activity context, boolean play) {
        // Stopping first means the prompt, reset and focus release come before release. The info
        // listener is cleared so no event reaches the callback afterwards.
        String fileName = stopRecording(context, play);
        try {
            mediaRecorder.setOnInfoListener(null);
            mediaRecorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With the field null, getAmplitude returns 0, and a new prepare is needed before
        // recording again.
        mediaRecorder = null;
        recording = false;
        return fileName;
    }

    /**
     * Set the recorded audio file.
     * @param file The audio file.
     * @return Always true.
     */
    public boolean setOutputFile(File file) {
        // Only replaces the field; the next prepareAndStart overwrites it with a new timestamped
        // file.
        this.outputFile = file;
        return true;
    }

    /**
     * Gets the recorded audio file.
     * @return An audio file object. NULL if the file has not been set or recorded.
     */
    public File getOutputFile() {
        return outputFile;
    }

    /**
     * Whether there is a non-empty recorded file.
     * This method does not verify the validity of files.
     */
    public boolean hasRecordedFile() {
        return outputFile != null && outputFile.exists() && outputFile.length() > 0;
    }

    /**
     * Gets the maximum amplitude as a decibel value.
     * This value can be used to compute sound levels.
     */
    public final double getAmplitude() {
        // getMaxAmplitude reports the peak since its previous call, so each call here consumes
        // that peak.
        if (mediaRecorder == null) {
            return 0;
        } else {
            // The raw amplitude is divided by 600; values at or below 1 give 0 dB.
            int value = mediaRecorder.getMaxAmplitude() / 600;
            // Integer division and truncation apply: raw 6000 gives 10 and 20 dB, while raw 1199
            // gives 1 and therefore 0.
            return value > 1 ? (int) (20 * Math.log10(value)) : 0;
        }
    }

    /**
     * Check whether is recording.
     */
    public boolean isRecording() {
        return recording;
    }

    /**
     * Prepares the MediaRecorder and starts recording audio.
     */
    public final synchronized void prepareAndStart(Activity context) {
        try {
            ensureDirectory();

            // The name is fixed before any configuration, so it survives later failures.
            fileName = dateFormat.format(new Date()) + ".amr";

            // MediaRecorder requires this order: source, then output format, then encoder and
            // output file, all before prepare.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setAudioEncodingBitRate(64 * 1024);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Duration is in milliseconds. When it is reached the recorder raises an info event,
            // which the listener forwards.
            mediaRecorder.setMaxDuration(ReportConstants.LONG_TIMEOUT);

            outputFile = new File(dir, fileName);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    if (callback != null) {
                        callback.onRecordError(mr, what, extra);
                    }
                }
            });

            // On failure the callback's onError runs, the error is logged, and no focus is
            // requested, so recording stays false.
            try {
                mediaRecorder.prepare();
            } catch (Exception ie) {
                if (callback != null) {
                    callback.onError(ie);
                }
                KeyReportLog.log("ONE_KEY_REPORT_BAMAI", "resumeAudioRecord  recorder Exception: %s", ie.getMessage());
                return;
            }

            try{
                audioManager = (AudioManager) HookUtil.getSystemService(context, Context.AUDIO_SERVICE);
                // Only a granted permanent-gain request leads to the prompt and the start. A
                // refusal is logged and nothing reaches the callback.
                final int res = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // If the prompt throws, the catch below reports it and recording does not
                    // start.
                    playPrompt(context);
                    startRecording();
                } else {
                    ReportLogger.log("ReportSam", "requestAudioFocus failed.");
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
                KeyReportLog.log("ONE_KEY_REPORT_BAMAI", "requestAudioFocus exception : %s", e.getMessage());
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
            KeyReportLog.log("ONE_KEY_REPORT_BAMAI", "resumeAudioRecord exception : %s ", e.getMessage());
        }
    }

    /**
     * If start throws, the flag stays false and onStart is not called.
     */
    public final void startRecording() {
        mediaRecorder.start();
        recording = true;
        if (callback != null) {
            callback.onStart(mediaRecorder);
        }
    }

    /**
     * Ensure the directory is valid.
     */
    public final void ensureDirectory() {
        File directory = new File(dir);
        if (!directory.exists()) {
            // The result of mkdirs is ignored; a missing directory shows up later when prepare
            // fails.
            directory.mkdirs();
        }
    }

    /**
     * Gets the current volume level.
     * Levels 0 and 1 are skipped.
     */
    public int getVolumeLevel() {
        // Maps the dB value into buckets 5 wide starting at 10: below 10 gives 2, 22 gives 5, and
        // 35 or more gives 3. Each call consumes the recorder's current peak.
        double scartch = getAmplitude();
        if (scartch < 10) {
            return 2;
        } else if (scartch >= 10 && scartch < 15) {
            return 3;
        } else if (scartch >= 15 && scartch < 20) {
            return 4;
        } else if (scartch >= 20 && scartch < 25) {
            return 5;
        } else if (scartch >= 25 && scartch < 30) {
            return 6;
        } else if (scartch >= 30 && scartch < 35) {
            return 7;
        } else {
            return 3;
        }
    }

    /**
     * Recorder general callback.
     */
    public interface RecorderCallback {
        /**
         * Receives the recorder's info codes unchanged. onRecordError gets its error codes,
         * onError gets exceptions from setup, prepare or the focus request, onFocusLost fires on
         * permanent focus loss, and onStart fires after start succeeds.
         */
        void onInfo(MediaRecorder mr, int what, int extra);

        void onError(Exception e);

        void onFocusLost(MediaRecorder mr);

        void onRecordError(MediaRecorder mr, int what, int extra);

        void onStart(MediaRecorder mr);
    }
}
