/*
 * Static reflection helpers that create objects and call methods by name. Every failure is caught,
 * printed or logged, and turned into a null result. A null return can therefore mean failure as
 * well as a method that returned null or void. newInstance and invokeMethod search declared
 * members of any visibility, while invokeStatic finds only public methods.
 */
package v40;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import z40.UpgradeLogger;

public class ReflectHelper {
    public static final String TAG = "UpgradeSDK_ReflectHelper";

    /**
     * The class array must match the constructor's parameter types exactly, and the argument array
     * is passed through as the constructor's arguments.
     */
    public static Object newInstance(String className, Class[] intArgsClass, Object[] intArgs) {
        try {
            Class objectClass = Class.forName(className);
            // getDeclaredConstructor also finds non-public constructors, and setAccessible lets
            // private ones run.
            Constructor constructor = objectClass.getDeclaredConstructor(intArgsClass);
            constructor.setAccessible(true);
            return constructor.newInstance(intArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null class or a method name with no public match. A non-static match
     * called with a null receiver throws NullPointerException, which is caught, so the result is
     * null.
     */
    public static Object invokeStatic(Class<?> clazz, String methodName, Class[] argsClass, Object[] args) {
        Object objResult = null;
        Method method = null;
        if (clazz != null) {
            try {
                method = clazz.getMethod(methodName, argsClass);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (method != null) {
            method.setAccessible(true);
            try {
                objResult = method.invoke(null, args);
            } catch (Exception e22) {
                e22.printStackTrace();
            }
        }
        return objResult;
    }

    public static Object invokeMethod(Object target, String methodName, Class[] paramClass, Object[] params) {
        Object recall = null;
        if (target != null && !TextUtils.isEmpty(methodName)) {
            Method method = null;
            Class current = target.getClass();
            int recursive = 0;
            // Search the class itself and at most three of its superclasses
            while (current != Object.class && recursive <= 3) {
                try {
                    method = current.getDeclaredMethod(methodName, paramClass);
                    break;
                } catch (NoSuchMethodException e) {
                    UpgradeLogger.log(TAG, "invokeMethod NoSuchMethodException  " + methodName + "  " + e.getMessage());
                } catch (Exception e2) {
                    e2.printStackTrace();
                    UpgradeLogger.log(TAG, "invokeMethod Exception " + methodName + "  " + e2.getMessage());
                }
                recursive++;
                current = current.getSuperclass();
            }
            // Still null when no match was found. For class C extends B extends A extends Z
            // extends Y, only C, B, A and Z are searched, so a method declared only in Y is never
            // found.
            if (method == null) {
                return null;
            }
            try {
                // Needed because getDeclaredMethod can return a private method.
                method.setAccessible(true);
                recall = method.invoke(target, params);
            } catch (Exception e22) {
                e22.printStackTrace();
                UpgradeLogger.log(TAG, "invokeMethod invoke " + methodName + "  " + e22.getMessage());
            }
        }
        return recall;
    }
}
