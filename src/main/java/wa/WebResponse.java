package wa;

import java.io.InputStream;
import java.util.Map;

/** A web resource response as the hybrid web clients give and get it. */
public interface WebResponse {
    void setStatus(int statusCode, String reasonPhrase);

    InputStream getData();

    int getStatusCode();

    void setMimeType(String mimeType);

    Map<String, String> getHeaders();

    String getMimeType();

    String getReasonPhrase();

    String getEncoding();

    Object getTag();

    void setHeaders(Map<String, String> headers);

    void setData(InputStream data);

    void setEncoding(String encoding);
}
