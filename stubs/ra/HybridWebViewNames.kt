// Stand-in names: the hybrid engine's web view under the names the app's hybrid files use for it
// (onehybrid's obfuscated package; all are the FusionWebView stand-in).
package ra

import com.didi.onehybrid.container.FusionWebView

typealias WebView = FusionWebView
typealias HybridWebView = FusionWebView
typealias HybridView = FusionWebView
