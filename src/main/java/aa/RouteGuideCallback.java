/*
 * Delivers a RouteGuideInfo whose level defaults to 0 (equal to STATUS_OK), whose code defaults to
 * -1 and whose distance defaults to 0.
 */
package aa;

public interface RouteGuideCallback {
    void onGuideInfo(RouteGuideInfo info);

    public class RouteGuideInfo {
        public static final int STATUS_ERROR = 2;
        public static final int STATUS_WARNING = 1;
        public static final int STATUS_OK = 0;

        public int level = 0;
        public int code = -1;
        public float distance = 0.0f;
    }
}
