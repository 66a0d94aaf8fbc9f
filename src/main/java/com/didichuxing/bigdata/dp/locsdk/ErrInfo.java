/*
 * Holds a mutable record of one location error: a numeric code, message, sub-code, extra text,
 * timestamp, cost time, provider and tag, each set and read through plain accessors. The class
 * also defines error-code constants, two source names and a set of Chinese message texts. It
 * defines no link between the codes and the texts. toString prints only the code and the message.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 描述： DIDILocation 错误信息类，包含错误码和错误的文字信息。
 */
public class ErrInfo {

    /**
     * Source identifiers stored as plain strings, for comparison against other source values.
     */
    public static final String SOURCE_DIDI = "didi";

    public static final String SOURCE_TENCENT = "tencent";

    /**
     * Numeric error codes; this class never checks errNo against them, so any int is accepted.
     */
    public static final int ERR_CODE_101 = 101;

    public static final int ERR_CODE_102 = 102;

    public static final int ERR_CODE_103 = 103;

    public static final int ERR_CODE_104 = 104;

    public static final int ERR_CODE_105 = 105;

    public static final int ERR_CODE_106 = 106;

    public static final int ERR_CODE_107 = 107;

    public static final int ERR_CODE_108 = 108;

    public static final int ERR_CODE_201 = 201;

    public static final int ERR_CODE_202 = 202;

    public static final int ERR_CODE_301 = 301;

    public static final int ERR_CODE_302 = 302;

    public static final int ERR_CODE_303 = 303;

    public static final int ERR_CODE_0 = 0;

    public static final int ERR_CODE_304 = 304;

    public static final int ERR_CODE_305 = 305;

    public static final int ERR_CODE_306 = 306;

    public static final int ERR_CODE_1 = 1;

    public static final int ERR_CODE_4 = 4;

    public static final int ERR_CODE_2 = 2;

    public static final int ERR_CODE_1000 = 1000;

    /**
     * Message texts. Several are identical (MSG_03, MSG_04 and MSG_18; MSG_10 and MSG_15), so the
     * text alone cannot tell which constant was used.
     */
    public static final String MSG_01 = "网络请求返回结果异常。";

    public static final String MSG_02 = "网络请求常规错误。";

    public static final String MSG_03 = "其他原因引起的定位失败。";

    public static final String MSG_04 = "其他原因引起的定位失败。";

    public static final String MSG_05 = "无定位权限，请开启定位开关和GPS。";

    public static final String MSG_06 = "应用没有被授权。";

    public static final String MSG_07 = "定位开关已开启。";

    public static final String MSG_08 = "成功。";

    public static final String MSG_09 = "网络请求队列已满。";

    public static final String MSG_10 = "网络请求出现异常。";

    public static final String MSG_11 = "用户已授予应用定位相关权限。";

    public static final String MSG_12 = "后台无定位权限，请授予应用定位相关权限。";

    public static final String MSG_13 = "后台已有定位权限。";

    public static final String MSG_14 = "无法获取用于定位的wifi热点或基站信息。";

    public static final String MSG_15 = "网络请求出现异常。";

    public static final String MSG_16 = "业务模块没有被授权。";

    public static final String MSG_17 = "网络连接错误，请检查网络。";

    public static final String MSG_18 = "其他原因引起的定位失败。";

    public static final String MSG_19 = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";

    public static final String MSG_20 = "无定位权限，请授予应用定位相关权限。";

    public static final String MSG_21 = "服务器没有返回位置信息。";

    /**
     * Defaults to 0, the same value as ERR_CODE_0, when the no-argument constructor is used.
     */
    public int errNo = 0;

    public String errMsg = null;

    /**
     * subCode defaults to 0, and extra and timestamp stay null and 0 until their setters are
     * called.
     */
    public int subCode = 0;
    public String extra = null;
    public long timestamp = 0;

    /**
     * costTime is never given an explicit initial value, so as a long field it defaults to 0.
     */
    public long costTime;

    /**
     * provider and tag stay null until set, so getProvider and getTag can return null.
     */
    public String provider;
    public String tag = null;


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getProvider() {
        return provider;
    }

    public String getTag() {
        return tag;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setCostTime(long l) {
        this.costTime = l;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setErrMsg(String msg) {
        this.errMsg = msg;
    }

    public int getSubCode() {
        return subCode;
    }

    /**
     * Sets only errNo and leaves every other field at its default.
     */
    public ErrInfo(int errno) {
        this.errNo = errno;
    }

    public void setErrNo(int errno) {
        this.errNo = errno;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getErrNo() {
        return this.errNo;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public ErrInfo() {
    }

    @Override
    public String toString() {
        // Leaves out subCode, extra, timestamp, costTime, provider and tag, so log lines built
        // from toString lose those details.
        return "{errNo=" + errNo + ", errMsg=" + errMsg + "}";
    }
}
