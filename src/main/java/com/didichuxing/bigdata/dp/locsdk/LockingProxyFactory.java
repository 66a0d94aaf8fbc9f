/*
 * Wraps an object in a dynamic proxy that runs each interface method call on the target while
 * holding a ReentrantLock. createProxy gives each proxy its own lock, while createProxyWithLock
 * lets several proxies share one lock so that all their calls are serialised together.
 */
package com.didichuxing.bigdata.dp.locsdk;

import androidx.annotation.NonNull;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.locks.ReentrantLock;

public class LockingProxyFactory {
    /**
     * The proxy implements only the interfaces declared directly by the target's class, so callers
     * must use it through one of them; treating it as the target's class fails with a
     * ClassCastException.
     */
    public static <T> T createProxyWithLock(@NonNull final T target, @NonNull final ReentrantLock lock) {
        Utils.logDebug("Proxy createProxyWithLock: " + target.getClass().getName() + ", lock: " + lock);
        return (T) Proxy.newProxyInstance(
                target.getClass().getClassLoader(),
                target.getClass().getInterfaces(),
                new LockingInvocationHandler(target, lock));
    }

    public static <T> T createProxy(@NonNull final T target) {
        return createProxyWithLock(target, new ReentrantLock());
    }

    public static class LockingInvocationHandler implements InvocationHandler {
        public final Object target;
        public final ReentrantLock lock;

        public LockingInvocationHandler(@NonNull final Object target, @NonNull final ReentrantLock lock) {
            this.target = target;
            this.lock = lock;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // The lock is taken before the try block and released in finally, so it is freed even
            // when the call fails. Because it is reentrant, a target that calls back on the same
            // thread into a proxy sharing this lock does not deadlock.
            lock.lock();
            Object result = null;
            try {
                // Any exception from the target is logged and swallowed, and the proxy then
                // returns null, or the zero value for a primitive return type.
                result = method.invoke(target, args);
                Utils.logDebug("Proxy " + Thread.currentThread() + ", invoke: " + method.getName() + ", result:" + result);
            } catch (Exception e) {
                Utils.logError("LockingProxyFactory, invoke: " + method.getName() + ", e:" + e.getMessage());
                e.printStackTrace();
                result = defaultValue(method.getReturnType());
            } finally {
                lock.unlock();
            }
            return result;
        }

        private static Object defaultValue(Class<?> type) {
            if (!type.isPrimitive() || type == void.class) {
                return null;
            }
            return Array.get(Array.newInstance(type, 1), 0);
        }
    }
}
