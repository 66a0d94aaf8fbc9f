/*
 * Defines a receiver for log text tagged with a level from 1 (low) to 3 (high).
 */
package logging;

/**
 * 日志监听接口
 */

public interface LogListener {
    /**
     * 低级别日志
     */
    int LEVEL_LOW = 1;
    /**
     * 中等级别日志
     */
    int LEVEL_MID = 2;

    /**
     * 高级别日志
     */
    int LEVEL_HIGH = 3;

    void onLog(int level, String log);
}
