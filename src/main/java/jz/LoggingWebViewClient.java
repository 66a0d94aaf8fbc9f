package jz;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Both overrides call super, so default WebViewClient behaviour is kept.
 */
public class LoggingWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        new StringBuilder().append("onPageFinished, url===").append(url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        new StringBuilder().append("onPageStarted, url===").append(url);
        super.onPageStarted(view, url, favicon);
    }
}
