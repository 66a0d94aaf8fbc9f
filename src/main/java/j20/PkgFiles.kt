/*
 * Builds file locations for downloaded packages under two app-specific folders: "pkgdownload" for
 * cached packages and "pkgsdownload_temp" for staging. Each folder path is resolved on first use
 * from the external files directory, falls back to the internal filesDir when that is null, and is
 * then kept for the life of the process. A package's path is folder/type/key, or folder/key when
 * type is empty.
 */
package j20

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import java.io.File

object PkgFiles {
    private var cacheDir: String = ""
    private var tempCacheDir: String = ""

    internal fun getTempCacheDir(context: Context): String {
        // An empty string means not yet resolved; the context passed in first decides the path.
        if (TextUtils.isEmpty(tempCacheDir)) {
            val dir = context.getExternalFilesDir("pkgsdownload_temp")
            tempCacheDir = dir?.absolutePath ?: File(context.filesDir, "pkgsdownload_temp").absolutePath
        }
        return tempCacheDir
    }

    private fun getTempFile(path: String): File {
        val tempDir = getTempCacheDir(DownloadMgr.context())
        return File(tempDir, path)
    }

    private fun getCacheFile(path: String): File {
        val dir = getCacheDir(DownloadMgr.context())
        return File(dir, path)
    }

    internal fun getCacheDir(context: Context): String {
        if (TextUtils.isEmpty(cacheDir)) {
            val dir = context.getExternalFilesDir("pkgdownload")
            cacheDir = dir?.absolutePath ?: File(context.filesDir, "pkgdownload").absolutePath
        }
        return cacheDir
    }

    /** 临时文件夹 */
    internal fun getTempPkgFile(dataBean: UpdateBean.PkgsBean): File {
        // For example, type "h5" and key "abc" give tempDir/h5/abc.
        return if (!TextUtils.isEmpty(dataBean.type)) {
            getTempFile(dataBean.type + File.separator + dataBean.key)
        } else {
            getTempFile(dataBean.key)
        }
    }


    fun getCachePkgFile(dataBean: UpdateBean.PkgsBean): File {
        return if (!TextUtils.isEmpty(dataBean.type)) {
            getCacheFile(dataBean.type + File.separator + dataBean.key)
        } else {
            getCacheFile(dataBean.key)
        }
    }


    internal fun getPkgsZipFile(pkgsBean: UpdateBean.PkgsBean): File {
        val tempPkgFile = getTempPkgFile(pkgsBean)
        // For example, tempDir/h5/abc/pkgs.zip. Only the File object is built; nothing is created
        // on disk.
        return File(tempPkgFile, "pkgs.zip")
    }

}
