// Stand-in for the RPC framework's thread annotation values (the framework is not served): the
// thread a request's answer is handed on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN
}
