/*
 * Shared integer constants for request types and request codes. The reverseGeo and search codes
 * both equal 258, and the plan and recommend codes both equal 260.
 */
package dalvelia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OrangeRequestCodes {

    int errorCode = 257;

    int typePoi = 2;
    int typeRoute = 6;
    String paramsKey = "params_poi";

    int reverseGeoRequestCode = 258;
    int searchRequestCode = 258;
    int routeRequestCode = 259;
    int planRequestCode = 260;
    int recommendRequestCode = 260;

    /**
     * Source retention means the compiler discards this annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RequestCodeDef {
    }
}
