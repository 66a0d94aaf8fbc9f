/*
 * Tests FileUtils folder creation and deletion and ZipUtils.unzip against real files in the app's
 * cache directory. The zip helper writes archives from name-and-text pairs. The unzip tests cover
 * folder entries, entries whose resolved path lands outside the target folder, backslash
 * separators and a missing archive.
 */
package fileutil

import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class FileUtilTest {
    private val context = RuntimeEnvironment.getApplication()
    private val work = context.cacheDir

    /**
     * Each call rewrites the same in.zip and returns its path. An entry with empty text and a
     * trailing slash serves as a folder entry.
     */
    private fun zip(vararg entries: Pair<String, String>): String {
        val file = File(work, "in.zip")
        ZipOutputStream(FileOutputStream(file)).use { out ->
            for ((name, text) in entries) {
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return file.path
    }

    @Test
    fun filesDirIsMadeAndDeletedWithItsContent() {
        val dir = File(FileUtils.getExternalOrInternalDir(context, "pkg"))
        assertTrue(dir.isDirectory)
        File(dir, "a/b").mkdirs()
        File(dir, "a/b/c.txt").writeText("c")
        // deletePath removes the folder along with its nested folders and files, not just an empty
        // folder.
        FileUtils.deletePath(dir.path)
        assertFalse(dir.exists())
    }

    @Test
    fun withoutExternalStorageTheFolderIsMadeInternally() {
        // A context with no external files folder makes getExternalOrInternalDir fall back to
        // filesDir plus the given name.
        val noExternal = object : ContextWrapper(context) {
            override fun getExternalFilesDir(type: String?): File? = null
        }
        val dir = FileUtils.getExternalOrInternalDir(noExternal, "pkg")
        assertEquals(File(context.filesDir, "pkg").path, dir)
        assertTrue(File(dir).isDirectory)
    }

    @Test
    fun unzipWritesEntriesIntoTheirFolders() {
        val out = File(work, "out")
        assertTrue(ZipUtils.unzip(zip("img/" to "", "img/a.txt" to "A", "b.txt" to "B"), out.path))
        assertEquals("A", File(out, "img/a.txt").readText())
        assertEquals("B", File(out, "b.txt").readText())
    }

    @Test
    fun entriesThatLeaveTheFolderAreSkipped() {
        val out = File(work, "out")
        val elsewhere = File(work, "elsewhere").apply { mkdirs() }
        out.mkdirs()
        // A symbolic link inside the output folder points at a sibling folder, so an entry written
        // through it would land outside the output folder.
        Files.createSymbolicLink(File(out, "link").toPath(), elsewhere.toPath())
        // The parent-relative entry and the entry through the link are both skipped, yet unzip
        // still returns true and writes the plain entry.
        assertTrue(ZipUtils.unzip(zip("../up.txt" to "x", "link/in.txt" to "x", "ok.txt" to "ok"), out.path))
        assertEquals("ok", File(out, "ok.txt").readText())
        assertFalse(File(work, "up.txt").exists())
        assertEquals(0, elsewhere.list()!!.size)
    }

    @Test
    fun backslashesInEntryNamesAreFolderSeparators() {
        val out = File(work, "out")
        assertTrue(ZipUtils.unzip(zip("img\\a.txt" to "A"), out.path))
        assertEquals("A", File(out, "img/a.txt").readText())
    }

    @Test
    fun aMissingArchiveFails() {
        // A missing archive gives false instead of an exception.
        assertFalse(ZipUtils.unzip(File(work, "none.zip").path, File(work, "out").path))
    }
}
