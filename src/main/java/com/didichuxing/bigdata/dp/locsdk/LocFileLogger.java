/*
 * Appends formatted log lines to a per-day text file on a background HandlerThread. error, warn
 * and info build "time level/message" strings with formatMessage and pass them to writeLine.
 * writeLine only posts work once start has supplied a context and handler and setLogDir a
 * directory. release stops the thread and drops pending writes, after which writeLine does nothing
 * until start runs again.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.ddtaxi.common.tracesdk.TraceAppInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class LocFileLogger {
    public Context context;
    public File logDir;
    public Handler handler = null;

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

    public LocFileLogger() {
    }

    public void setLogDir(File logDir) {
        this.logDir = logDir;
    }

    /**
     * The fields are copied to locals so the posted task uses the values seen at call time, even
     * if release or setLogDir changes them before the task runs.
     */
    public final void writeLine(final String line) {
        final Context appContext = this.context;
        final Handler fileHandler = this.handler;
        final File tempDir = this.logDir;
        if (appContext == null || fileHandler == null || tempDir == null) {
            return;
        }
        fileHandler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    if (!tempDir.exists()) {
                        tempDir.mkdirs();
                    }
                    // One file per day, named "<app name>_locsdk_<yyyyMMdd>.txt" and opened in
                    // append mode, so lines from the same day accumulate in one file.
                    String fileName = String.format("%s_locsdk_%s.txt",
                            TraceAppInfo.getAppName(appContext), LocFileLogger.getDateFormat().format(new Date()));
                    File file = new File(tempDir, fileName);
                    fos = new FileOutputStream(file, true);
                    OutputStreamWriter bw = new OutputStreamWriter(fos, Charset.forName("UTF-8"));
                    bw.write(line);
                    bw.write("\n");
                    bw.flush();
                    // Closing the writer closes fos as well; the finally block still closes fos
                    // for the paths where the writer was never created.
                    bw.close();
                } catch (Exception ignored) {
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Returns null when level or format is null, or when the format cannot be applied to args.
     * Otherwise level "I", format "n=%d" and arg 5 give "<HH:mm:ss.SSS> I/n=5".
     */
    public static String formatMessage(String level, String format, Object... args) {
        if (level == null || format == null) {
            return null;
        }
        try {
            String timeStr;
            // SimpleDateFormat is not thread-safe, and formatMessage runs on whichever thread is
            // logging.
            synchronized (TIME_FORMAT) {
                timeStr = TIME_FORMAT.format(new Date());
            }
            String formatMessage = String.format(Locale.getDefault(), format, args);
            return timeStr + " " + level + "/" + formatMessage;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Must run before any logging. It keeps the application context rather than the one passed in,
     * and only the first call, or the first after release, creates the writer thread.
     */
    public void start(Context context) {
        this.context = context.getApplicationContext();
        if (handler == null) {
            HandlerThread fileThread = new HandlerThread("LocSDKFileLoggerThread");
            fileThread.start();
            handler = new Handler(fileThread.getLooper());
        }
    }

    public void release() {
        if (handler != null) {
            // Lines still queued are discarded; nulling handler makes later writeLine calls return
            // early.
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
    }

    public static SimpleDateFormat getDateFormat() {
        return DATE_FORMAT;
    }

    public void error(String format, Object... args) {
        writeLine(formatMessage("E", format, args));
    }

    public void warn(String format, Object... args) {
        writeLine(formatMessage("W", format, args));
    }

    public void info(String format, Object... args) {
        writeLine(formatMessage("I", format, args));
    }
}
