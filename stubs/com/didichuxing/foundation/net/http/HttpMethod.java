// Stand-in for the HTTP library's method type (not served).
package com.didichuxing.foundation.net.http;

public enum HttpMethod {
    GET, POST
}
