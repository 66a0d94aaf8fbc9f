// Stand-in for the Casper card SDK's template cache (the SDK is not part of this project): a
// template downloaded from a url lies in the app's cache folder "casper", named by the url's MD5.
package com.didi.casper.core.loader.cache

import com.didi.sdk.tools.utils.ktx.appContext
import java.io.File
import q40.CipherUtils

object CasperCache {
    fun contains(url: String): Boolean = url.isNotEmpty() && file(url).isFile

    fun file(url: String): File = File(File(appContext.cacheDir, "casper"), CipherUtils.md5Hex(url.toByteArray()))
}
