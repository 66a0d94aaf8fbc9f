package com.didichuxing.foundation.rpc;

/**
 * Stand-in for the RPC framework's service type. Only its Callback type is named here (by the key
 * report's pq APIs); part 04 holds the rest of the network layer.
 */
public interface RpcService {
    interface Callback<T> {
    }
}
