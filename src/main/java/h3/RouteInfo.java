/*
 * Plain holder for one route: an id, its RouteParams sections, the RouteJson, a description text
 * and an int flag.
 */
package h3;

import java.util.ArrayList;

public class RouteInfo {

    public static final int INVALID_VALUE = -1;
    public static final int DEFAULT_FLAG = 0;

    public String id;
    //路线部分包含的段
    public ArrayList<RouteParams> sections = null;
    public com.didi.navi.outer.json.RouteJson routeJson;
    // 描述文案
    public String text = "";
    public int flag = DEFAULT_FLAG;
}
