package com.didi.sdk.tools.utils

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

class IOUtilTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun writesAFileAndReadsItsTextBack() {
        val path = File(folder.root, "note.txt").path
        assertTrue(IOUtil.FileIO.writeBytesToFile(" hello\n".toByteArray(), path))
        assertEquals("hello", IOUtil.readFileOrNull(path))
        assertNull(IOUtil.readFileOrNull(File(folder.root, "missing").path))
        assertFalse(IOUtil.FileIO.writeBytesToFile(byteArrayOf(1), File(folder.root, "no/such/dir/f").path))
    }

    @Test
    fun copiesAStreamInFullAcrossBuffers() {
        val out = ByteArrayOutputStream()
        assertEquals(20000, IOUtil.copyStream(ByteArrayInputStream(ByteArray(20000) { it.toByte() }), out))
        assertEquals(20000, out.size())
        assertEquals((19999).toByte(), out.toByteArray()[19999])
    }

    @Test
    fun deletesOnlyTheFilesTheAgeRuleAccepts() {
        val old = File(folder.newFolder("a", "b"), "old").apply { writeText("x"); setLastModified(1_000_000L) }
        val fresh = File(folder.root, "fresh").apply { writeText("y") }
        IOUtil.FileIO.deleteFilesMatching(folder.root) { it < 2_000_000L }
        assertFalse(old.exists())
        assertTrue(fresh.exists())
        assertTrue(old.parentFile!!.exists())
    }

    @Test
    fun wrapCloseableClosesQuietly() {
        var closed = false
        val closeable = Closeable { closed = true; throw java.io.IOException("already closed") }
        assertSame(closeable, IOUtil.StreamHelper.wrapCloseable(closeable))
        assertTrue(closed)
        assertNull(IOUtil.StreamHelper.wrapCloseable(null))
    }
}
