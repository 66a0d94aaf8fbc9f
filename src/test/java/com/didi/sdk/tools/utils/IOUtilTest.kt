/*
 * Tests IOUtil under Robolectric with a temporary folder. It covers resolving content and file
 * URIs to paths through a local content provider, writing and reading files, copying streams,
 * deleting files chosen by last-modified time, and closing a Closeable without letting its
 * exception escape.
 */
package com.didi.sdk.tools.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IOUtilTest {
    /**
     * Answers every query with one row whose "_data" column holds the path that getFilePath is
     * expected to return.
     */
    class PhotoProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("_id", "_display_name", "_data")).apply { addRow(arrayOf(7, "a.jpg", "/sdcard/DCIM/a.jpg")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aContentUriGivesThePathColumn() {
        Robolectric.setupContentProvider(PhotoProvider::class.java, "photos")
        val context = RuntimeEnvironment.getApplication()
        assertEquals("/sdcard/DCIM/a.jpg", IOUtil.getFilePath(context, Uri.parse("content://photos/7")))
        // A file URI is resolved from its own path without any provider.
        assertEquals("/tmp/b.jpg", IOUtil.getFilePath(context, Uri.parse("file:///tmp/b.jpg")))
    }

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun writesAFileAndReadsItsTextBack() {
        val path = File(folder.root, "note.txt").path
        assertTrue(IOUtil.FileIO.writeBytesToFile(" hello\n".toByteArray(), path))
        // The text read back has the leading space and trailing newline trimmed.
        assertEquals("hello", IOUtil.readFileOrNull(path))
        assertNull(IOUtil.readFileOrNull(File(folder.root, "missing").path))
        // Parent directories are not created: writing under missing folders returns false.
        assertFalse(IOUtil.FileIO.writeBytesToFile(byteArrayOf(1), File(folder.root, "no/such/dir/f").path))
    }

    @Test
    fun copiesAStreamInFullAcrossBuffers() {
        val out = ByteArrayOutputStream()
        // The returned count is the number of bytes copied, and it must match the 20000 bytes that
        // reached the output.
        assertEquals(20000, IOUtil.copyStream(ByteArrayInputStream(ByteArray(20000) { it.toByte() }), out))
        assertEquals(20000, out.size())
        // Index 19999 holds 19999.toByte(), which is 31 (19999 - 78 * 256), so the check proves
        // the tail was copied in order.
        assertEquals((19999).toByte(), out.toByteArray()[19999])
    }

    @Test
    fun deletesOnlyTheFilesTheAgeRuleAccepts() {
        // Placed two folders deep with last-modified time 1,000,000 ms, so the search must recurse
        // into subfolders to find it.
        val old = File(folder.newFolder("a", "b"), "old").apply { writeText("x"); setLastModified(1_000_000L) }
        val fresh = File(folder.root, "fresh").apply { writeText("y") }
        // The predicate gets each file's last-modified time in ms. Only the old file's 1,000,000
        // is below 2,000,000, so only it is deleted.
        IOUtil.FileIO.deleteFilesMatching(folder.root) { it < 2_000_000L }
        assertFalse(old.exists())
        assertTrue(fresh.exists())
        // Directories are left in place even when the files inside them are deleted.
        assertTrue(old.parentFile!!.exists())
    }

    @Test
    fun wrapCloseableClosesQuietly() {
        var closed = false
        // close marks itself and then throws, so the test can see wrapCloseable called close and
        // swallowed the IOException.
        val closeable = Closeable { closed = true; throw java.io.IOException("already closed") }
        assertSame(closeable, IOUtil.StreamHelper.wrapCloseable(closeable))
        assertTrue(closed)
        // A null argument is returned as null.
        assertNull(IOUtil.StreamHelper.wrapCloseable(null))
    }
}
