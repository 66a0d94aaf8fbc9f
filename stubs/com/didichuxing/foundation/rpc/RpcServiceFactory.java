// Stand-in for the RPC framework's service factory (the framework is not served): makes a proxy of
// the service interface bound to its URL (its toString). The framework's transport is not here, so
// a service method called on the proxy fails.
package com.didichuxing.foundation.rpc;

import android.content.Context;

import java.lang.reflect.Proxy;

public class RpcServiceFactory {
    public RpcServiceFactory(Context context) {
    }

    public <T extends RpcService> T newRpcService(Class<T> service, String url) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "toString":
                    return url;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    throw new UnsupportedOperationException("no RPC transport for " + method.getName() + " at " + url);
            }
        }));
    }
}
