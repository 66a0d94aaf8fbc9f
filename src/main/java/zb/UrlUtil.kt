package zb

import android.net.Uri

object UrlUtil {
    private val DOWNLOAD_SUFFIXES = setOf("apk", "zip", "rar", "7z", "gz", "tar", "exe", "dmg", "ipa")

    /** Whether url names a file to download rather than a page, by the extension of its path. */
    @JvmStatic
    fun isDownloadUrl(url: String?): Boolean {
        val path = url?.let { Uri.parse(it).path } ?: return false
        return path.substringAfterLast('.', "").lowercase() in DOWNLOAD_SUFFIXES
    }
}
