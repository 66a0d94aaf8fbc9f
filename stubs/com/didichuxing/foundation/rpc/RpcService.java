// Stand-in for the RPC framework's service type (the framework is not served): the interface every
// service that RpcServiceFactory makes extends, and the callback type its services answer through.
package com.didichuxing.foundation.rpc;

public interface RpcService {
    interface Callback<T> {
    }
}
