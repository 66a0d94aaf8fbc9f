// Stand-in for the hybrid engine's page delegate (onehybrid, not part of this project): what a page
// put under the web view's "webDelegate" extra hears of its loading.
package za

import ra.HybridWebView

interface WebDelegate {
    fun onLoadingStart()

    fun onLoadingFinish(view: HybridWebView?)
}
