package wa;

import android.net.Uri;

import java.util.Map;

import ua.Metadata;

/** A web resource request as the hybrid web clients see it. */
public interface WebResourceRequest {
    String getMethod();

    Uri getUrl();

    Map<String, String> getRequestHeaders();

    Metadata getMetadata();

    boolean isForMainFrame();

    String getReferrer();

    boolean hasGesture();

    Object getTag();

    Map<String, String> getHeaders();

    boolean isRedirect();
}
