/*
 * Holds a mutable view setting: an enabled flag, a mode meant to be one of the MODE_ constants,
 * and a level.
 */
package h3;

/**
 * 视图模式配置
 */
public class ViewModeConfig {
    /** 跟随模式 */
    public static final int MODE_FOLLOW = 1;
    /** 全览模式 */
    public static final int MODE_ROUTE = 2;
    /** 自由浏览 */
    public static final int MODE_BROWSE = 3;
    /** 概览模式 */
    public static final int MODE_OVERVIEW = 4;

    public boolean enabled;
    public int mode;
    public int level;
}
