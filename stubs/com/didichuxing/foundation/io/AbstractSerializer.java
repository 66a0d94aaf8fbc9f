// Stand-in for the RPC framework's serializer base (the framework is not part of this project): turns
// a request into the bytes of its body.
package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractSerializer<T> {
    public abstract InputStream serialize(T t) throws IOException;
}
