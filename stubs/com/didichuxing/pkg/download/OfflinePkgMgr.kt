// Stand-in for the package-download SDK's offline-package manager (the SDK and its package server are
// not part of this project): a resource of an offline package is the file the SDK unpacked under
// its package folder (j20.PkgFiles), at <host>/<path> of the resource's URL, taken as written.
package com.didichuxing.pkg.download

import android.net.Uri
import com.didichuxing.pkg.download.core.DownloadMgr
import j20.PkgFiles
import java.io.File
import java.io.InputStream

class OfflinePkgMgr private constructor() {
    /** The packaged file for url, or null when no package holds it. */
    fun getPkgOffline(url: String): InputStream? {
        val uri = Uri.parse(url)
        val host = uri.host ?: return null
        val file = File(File(PkgFiles.getCacheDir(DownloadMgr.context()), host), uri.encodedPath.orEmpty())
        return if (file.isFile) file.inputStream() else null
    }

    companion object {
        private val manager = OfflinePkgMgr()

        @JvmStatic
        fun getInstance() = manager
    }
}
