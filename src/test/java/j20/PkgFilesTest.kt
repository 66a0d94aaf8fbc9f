/*
 * Checks where PkgFiles places package files. A cached package lives under the cache dir, in a
 * folder named by its type and then its key. An empty type skips the type folder. The downloaded
 * archive is pkgs.zip under the same type/key path in the temp cache dir.
 */
package j20

import com.didichuxing.pkg.download.pojo.UpdateBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PkgFilesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only key and type are set, because the path is built from these two fields.
     */
    private fun pkg(key: String, type: String?) = UpdateBean.PkgsBean().also {
        it.key = key
        it.type = type
    }

    @Test
    fun aTypedPackageIsCachedInItsTypeFolder() {
        val cacheDir = PkgFiles.getCacheDir(app)
        assertEquals(File(cacheDir, "h5/home"), PkgFiles.getCachePkgFile(pkg("home", "h5")))
        // An empty type gives cacheDir/home instead of cacheDir//home.
        assertEquals(File(cacheDir, "home"), PkgFiles.getCachePkgFile(pkg("home", "")))
    }

    @Test
    fun theDownloadedArchiveSitsInThePackagesTempFolder() {
        val tempDir = PkgFiles.getTempCacheDir(app)
        assertEquals(File(tempDir, "h5/home/pkgs.zip"), PkgFiles.getPkgsZipFile(pkg("home", "h5")))
    }
}
