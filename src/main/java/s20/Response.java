/*
 * Declares access to a call result as a raw stream, typed body, headers and status code.
 */
package s20;

import java.io.InputStream;

public interface Response<T> {

    InputStream openStream() throws Exception;

    T getBody() throws Exception;

    String getHeader(String name) throws Exception;

    int getCode() throws Exception;
}
