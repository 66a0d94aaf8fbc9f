/*
 * Engine contract covering its whole lifecycle. It has initialization and attach, then setters for
 * debug, logging, timeout, mode, verbosity and compatibility. Scans can start from a Tag, from
 * ScanOptions or from an Intent, each reporting to a ScanListener, and cancel and release end the
 * work.
 */
package b60;

import a60.Payload;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;

import c60.ResultCallback;
import c60.ScanListener;
import c60.ScanOptions;

/**
 * 引擎类
 */

public interface Recognizer {

    /**
     * 初始化
     */
    void initialize(Context appContext, int modelType);

    /**
     * 入口
     */
    void attach(Context context);

    /**
     * 是否开启debug
     */
    void setDebug(boolean debug);

    /**
     * 设置日志开启
     */
    void setLogEnabled(boolean enabled);

    /**
     * 设置超时时间
     */
    void setTimeout(int timeout);

    /**
     * 设置识别模式
     */
    void setMode(int flags);

    /**
     * 是否界面显示
     */
    void setVerbose(boolean verbose);

    /**
     * 取消
     */
    void cancel();

    /**
     * 设置兼容模式
     */
    void setCompat(boolean compatEnabled);

    /**
     * 识别
     */
    void scanTag(Tag tag, ScanListener listener);

    /**
     * 释放
     */
    void release();

    /**
     * 版本号
     */
    String getVersion();

    /**
     * 识别
     */
    void scan(ScanOptions scanOptions, ScanListener scanListener);

    /**
     * Sets a single ResultCallback on the engine itself, separate from the ScanListener passed
     * with each scan call.
     */
    void setCallback(ResultCallback callback);

    String encode(Payload payload);

    void startScan(Intent intent, ScanListener listener);

    /**
     * What each int type value means is left to the implementation.
     */
    public boolean isEnabled(int type);
}
