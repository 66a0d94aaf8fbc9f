/*
 * Abstract state handler for navigation modes, with mode codes 0 to 6 and public mutable state: a
 * status int, text, two indices, a route config and a second config held in pendingConfig.
 */
package y3;

import routing.NaviConfig;
import state.StateHandler;

/**
 * 导航模式
 */
public abstract class NaviMode implements StateHandler {

    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;

    public static final int MODE_6 = 6;

    public static final int MODE_5 = 5;

    public int state;
    public String text;
    public int lastIndex;
    public int passedIndex;
    public NaviConfig routeConfig;

    public NaviConfig pendingConfig;

}
