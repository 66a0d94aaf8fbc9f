// Stand-in for the RPC framework's service type (the framework is not served): the interface every
// service that RpcServiceFactory makes extends.
package com.didichuxing.foundation.rpc;

public interface RpcService {
}
