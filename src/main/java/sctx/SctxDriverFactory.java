/*
 * Builds vendor-specific navigation objects for a given Map: a driver-side SctxDriver, a
 * passenger-side SctxPassenger bound to a token, and a hundredninevcwknar_2 proxy. Each method
 * switches on the vendor read from the map, creates the matching adapter class through reflection
 * and checks that it implements the expected type. A vendor with no case, a failed lookup or
 * constructor, or an object of the wrong type all yield null instead of an exception, so callers
 * must null-check.
 */
package sctx;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.navigation.adapter.didiadapter.DiDiSctxDriver;
import com.didi.common.navigation.adapter.didiadapter.DiDiSctxPassenger;
import com.didi.common.navigation.internal.navi.hundredninevcwknar_2;

import java.lang.reflect.Constructor;

import config.GlobalConfig;
import sctxapi.SctxDriver;
import sctxapi.SctxPassenger;

public class SctxDriverFactory {

    /**
     * 创建sctx driver
     *
     * @param context android context
     * @param map map
     * @return sctx driver
     */
    public static SctxDriver createDriver(Context context, Map map) {
        // This read is outside the try, so a null map throws NullPointerException to the caller; a
        // null vendor fails inside the switch instead and is caught.
        MapVendor mapVendor = map.f();
        try {
            switch (mapVendor) {
                case GOOGLE: {
                    // Google and Tencent adapters are looked up by name at run time; if a class is
                    // absent, ClassNotFoundException is caught below and null is returned.
                    String className = "com.didi.common.navigation.adapter.googleadapter.GoogleSctxDriver";
                    // getConstructor finds only a public constructor taking exactly (Context, Map)
                    // and throws NoSuchMethodException otherwise.
                    Class[] parameterTypes = {Context.class, Map.class};
                    Constructor constructor = Class.forName(className).getConstructor(parameterTypes);
                    Object obj = constructor.newInstance(context, map);

                    // A class that loads but does not implement SctxDriver falls through break to
                    // the null return.
                    if (obj instanceof SctxDriver) {
                        return (SctxDriver)obj;
                    }
                    break;
                }
                case DIDI: {
                    Class[] parameterTypes = {Context.class, Map.class};
                    Constructor constructor = DiDiSctxDriver.class.getConstructor(parameterTypes);
                    Object obj = constructor.newInstance(context, map);

                    if (obj instanceof SctxDriver) {
                        return (SctxDriver)obj;
                    }
                    break;
                }
                case TENCENT: {
                    String className = "com.didi.common.navigation.adapter.tencentadapter.TencentSctxDriver";
                    Class[] parameterTypes = {Context.class, Map.class};
                    Constructor constructor = Class.forName(className).getConstructor(parameterTypes);
                    Object obj = constructor.newInstance(context, map);

                    if (obj instanceof SctxDriver) {
                        return (SctxDriver)obj;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.toString();
        }
        // Reached for vendors with no case here, such as AMAP, which createPassenger does handle.
        return null;
    }

    public static SctxPassenger createPassenger(Context context, Map map, String token) {
        MapVendor mapVendor = map.f();
        try {
            switch (mapVendor) {
                case GOOGLE: {
                    // On a Google map the GlobalConfig.isGlobal result picks the class: true gives
                    // the DiDi passenger adapter, false the Google one.
                    String className = GlobalConfig.isGlobal(context) ?
                            "com.didi.common.navigation.adapter.didiadapter.DiDiSctxPassenger" :
                            "com.didi.common.navigation.adapter.googleadapter.GoogleSctxPassenger";
                    Class[] parameterTypes = {Context.class, Map.class, String.class};
                    Constructor constructor = Class.forName(className).getConstructor(parameterTypes);
                    Object obj = constructor.newInstance(context, map, token);

                    if (obj instanceof SctxPassenger) {
                        return (SctxPassenger)obj;
                    }
                    break;
                }
                // AMAP, DIDI and TENCENT maps all share the DiDi passenger adapter.
                case AMAP:
                case DIDI:
                case TENCENT: {
                    Class[] parameterTypes = {Context.class, Map.class, String.class};
                    Constructor constructor = DiDiSctxPassenger.class.getConstructor(parameterTypes);
                    Object obj = constructor.newInstance(context, map, token);

                    if (obj instanceof SctxPassenger) {
                        return (SctxPassenger)obj;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.toString();
        }
        return null;
    }

    public static hundredninevcwknar_2 createSameRouteProxy(Map map) {
        MapVendor mapVendor = map.f();
        try {
            switch (mapVendor) {
                case DIDI: {
                    // Class.newInstance needs an accessible no-argument constructor; the map
                    // serves only to choose which proxy class to load.
                    Object obj = Class.forName("com.didi.common.navigation.adapter.didiadapter.DidiSameRouteProxy").newInstance();
                    if (obj instanceof hundredninevcwknar_2) {
                        return (hundredninevcwknar_2) obj;
                    }
                    break;
                }
                case TENCENT: {
                    Object obj = Class.forName("com.didi.common.navigation.adapter.tencentadapter.TencentSameRouteProxy").newInstance();
                    if (obj instanceof hundredninevcwknar_2) {
                        return (hundredninevcwknar_2) obj;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.toString();
        }
        return null;
    }
}
