/*
 * WebViewClient that writes each page's URL to the debug log when it starts and when it finishes
 * loading. After logging, it passes each event on to the default WebViewClient handling.
 */
package jz;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoggingWebViewClient extends WebViewClient {
    private static final String TAG = "LoggingWebViewClient";

    @Override
    public void onPageFinished(WebView view, String url) {
        // Log.d output goes to logcat under the fixed TAG.
        Log.d(TAG, new StringBuilder().append("onPageFinished, url===").append(url).toString());
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d(TAG, new StringBuilder().append("onPageStarted, url===").append(url).toString());
        super.onPageStarted(view, url, favicon);
    }
}
