/*
 * Tests the two archive writers. writeZip puts named files and in-memory entries into one archive
 * and stores each file under its bare name. zipFiles throws on a missing input but leaves the
 * entries it has already written.
 */
package app.log

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.FileNotFoundException
import java.util.AbstractMap.SimpleEntry
import java.util.zip.ZipFile

class ZipFilesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Reads every entry of the archive back as a map from name to text, so one comparison checks
     * both names and contents.
     */
    private fun entries(zip: File) = ZipFile(zip).use { z ->
        z.entries().toList().associate { it.name to z.getInputStream(it).readBytes().decodeToString() }
    }

    @Test
    fun zipsFilesAndMemoryEntriesIntoOneArchive() {
        val log = tmp.newFolder("logs").resolve("a.txt").apply { writeText("file") }
        val zip = tmp.root.resolve("out.zip")
        ZipFiles.writeZip(listOf(log.path), listOf(SimpleEntry("dir/mem.txt", "memory".toByteArray())), zip)
        assertEquals(mapOf("a.txt" to "file", "dir/mem.txt" to "memory"), entries(zip))
    }

    @Test
    fun missingInputStopsZipFilesButWriteZipSkipsIt() {
        val log = tmp.newFile("a.txt").apply { writeText("file") }
        val missing = tmp.root.resolve("missing.txt").path
        val zip = tmp.root.resolve("files.zip")
        try {
            ZipFiles.zipFiles(arrayOf(log.path, missing), zip.path)
            throw AssertionError("zipFiles accepted a missing file")
        } catch (expected: FileNotFoundException) {
        }
        assertEquals(mapOf("a.txt" to "file"), entries(zip))
        // With the missing file listed first, writeZip skips it and still writes the next one, and
        // a null entry list adds nothing.
        ZipFiles.writeZip(listOf(missing, log.path), null, zip)
        assertEquals(mapOf("a.txt" to "file"), entries(zip))
    }
}
