/*
 * Holds one session id and a request counter in static fields. init must run first: until then
 * nextSeq and currentSeq return "". Each later nextSeq returns the next number, starting at "1".
 */
package h4;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawaii.utils.Md5Util;
import com.didi.map.alpha.adapt.MapUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络请求序号工具：会话ID与递增请求序号
 */
public final class NetSeqUtils {

    public static final int TAIL_LENGTH = 10;

    public static String sessionId;    //同一次会话，多次请求的标志

    public static AtomicInteger seqCounter;    //同一次会话，递增请求Id

    public static boolean initialized;

    //初始化
    public static void init() {
        sessionId = generateSessionId();
        seqCounter = new AtomicInteger(0);
        initialized = true;
        HWLog.hundredninetydndgpjp("hw", "NetSeqUtils-init");
    }

    public static String getSessionId() {

        return sessionId;
    }

    /**
     * 网络请求session ID
     * session ID由 Md5(设备唯一码ddfp + 当前时间戳后10位 + 10位随机数) 生成
     */
    public static String generateSessionId() {
        String sn = MapUtil.getDDFP();

        StringBuilder sb = new StringBuilder(20 + sn.length())
                .append(sn);

        String st = Long.toString(HWSystem.currentTime());
        // Throws StringIndexOutOfBoundsException if the time string is shorter than ten
        // characters.
        sb.append(st.substring(st.length() - TAIL_LENGTH, st.length()));

        double random = Math.random();
        // Always has ten digits, since (random*9 + 1) lies in [1, 10). Example: 0.5 gives
        // 5500000000.
        long n = ((long) (Math.pow(10, 9) * ((random * 9) + 1)));

        sb.append(n);

        String md5 = Md5Util.getMD5(sb.toString());
        return md5;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 获取下一个seq ID
     */
    public static String nextSeq() {
        return seqCounter == null ? "" : seqCounter.incrementAndGet() + "";
    }

    /**
     * 获取当前seq ID
     */
    public static String currentSeq() {
        return seqCounter == null ? "" : seqCounter.get() + "";
    }
}
