/*
 * Tears down a WebView in a fixed order: pause page audio and video by script, drop focus, detach
 * it from its parent, clear its children, then destroy it. The FusionWebView variant runs that
 * same teardown before calling release(). Both methods return false only for a null view.
 */
package cn

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtil {

    companion object {

        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            if (view != null) {
                // The plain WebView teardown runs first, then the engine's own release.
                destroyWebView(view)
                view.release()

                return true
            }

            return false
        }

        /**
         * Every step acts on the view before destroy(), because a WebView must not be used once it
         * is destroyed.
         */
        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            if (view != null) {
                // 停止任何动画或媒体
                view.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")

                // 清除焦点
                view.clearFocus()

                // 移除自身 view
                (view.parent as? ViewGroup)?.removeView(view)

                // Detaching comes before destroy() because a WebView is meant to be removed from
                // the view hierarchy first.
                view.removeAllViews()

                // 销毁 view
                view.destroy()

                return true
            }

            return false
        }

    }
}
