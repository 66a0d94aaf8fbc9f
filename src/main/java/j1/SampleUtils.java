/*
 * Rolls one shared Random against a rate in thousandths: 1000 or more always passes, 0 or less
 * never passes, and 250 passes for about a quarter of calls.
 */
package j1;

import java.util.Random;

public class SampleUtils {

    public static final Random random = new Random();

    /**
     * 采样工具类
     *
     * @param rate 采样率 范围 0~1000
     * @return boolean 是否需要采样
     */
    public static boolean isSampled(int rate) {
        if (rate >= 1000) {
            return true;
        } else if (rate <= 0) {
            return false;
        } else {
            return random.nextInt(1000) < rate;
        }
    }

}
