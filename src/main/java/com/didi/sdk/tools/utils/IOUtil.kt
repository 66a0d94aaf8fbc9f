/*
 * Provides Android file and stream helpers: deleting files under a path by their last-modified
 * time, writing bytes or streams to files, opening content URIs, resolving a URI to a file path
 * and reading a file as text. Byte writes go through writeStreamToFile into copyStream, which
 * copies in 8 KiB chunks. Text reads go from readFileOrNull through readAllAndClose into readAll.
 * Most failures become false, null or a printed stack trace rather than an exception, and no state
 * is kept between calls.
 */
package com.didi.sdk.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

class IOUtil {
    class FileIO {
        companion object {
            @JvmStatic
            fun deleteFilesMatching(file: File?,
                                    acceptAction: (lastModified: Long) -> Boolean
            ) {
                // Null or nonexistent input ends the call with nothing deleted: the first run maps
                // a missing file to null, so the second run is skipped.
                file?.run {
                    if (!exists()) null else this
                }?.run {
                    if (isDirectory) {
                        // Every child is visited recursively, but only plain files can be deleted
                        // and directories are left in place; a null listFiles result skips that
                        // directory.
                        listFiles()?.forEach {
                            deleteFilesMatching(
                                it,
                                acceptAction
                            )
                        }
                    } else {
                        deleteIfAccepted(
                            this,
                            acceptAction
                        )
                    }
                }
            }

            @JvmStatic
            private fun deleteIfAccepted(
                file: File,
                acceptAction: (lastModified: Long) -> Boolean
            ) {
                // The callback gets File.lastModified in milliseconds since the epoch, so a caller
                // can return true for times before a cutoff; a false result from delete is
                // ignored.
                if (file.exists() && acceptAction(file.lastModified())) {
                    file.delete()
                }
            }

            @JvmStatic
            fun writeBytesToUri(uri: Uri, data: ByteArray?) {
                var stream: BufferedOutputStream? = null
                try {
                    // Only the URI's path component is used, opened as a local file path.
                    stream = BufferedOutputStream(FileOutputStream(uri.path))
                    stream.write(data)
                    stream.flush()
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        stream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            @JvmStatic
            fun writeBytesToFile(bytes: ByteArray?, fileName: String?): Boolean =
                writeStreamToFile(ByteArrayInputStream(bytes), fileName)

            @JvmStatic
            fun writeStreamToFile(`in`: InputStream?, fileName: String?): Boolean {
                var copied = false
                if (`in` != null && fileName != null) {
                    // Any exception while opening or copying is caught, so copied stays false; it
                    // turns true only after copyStream returns, and the input stream is left open
                    // for the caller to close.
                    runCatching {
                        FileOutputStream(fileName).use {
                            IOUtil.copyStream(`in`, it)
                            copied = true
                        }
                    }
                }
                return copied
            }

        }
    }

    class StreamHelper {
        companion object {
            @JvmStatic
            fun openInputStream(context: Context, uri: Uri): InputStream? {
                return try {
                    // A FileNotFoundException becomes null; other exceptions from the resolver
                    // still propagate.
                    context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    null
                }
            }

            @JvmStatic
            fun wrapCloseable(s: Closeable?): Closeable? {
                return s.closeSafely()
            }
        }
    }

    companion object {
        @JvmStatic
        fun copyStream(`in`: InputStream, out: OutputStream): Int {
            // The loop reads until read returns -1, so a 20000-byte input takes chunks of 8192,
            // 8192 and 3616 and returns 20000; the finally flushes out even when a read or write
            // throws, and neither stream is closed here.
            val buffer = ByteArray(8192)
            var totalBytesCopy = 0
            try {
                do {
                    val numberOfBytesRead = `in`.read(buffer)

                    if (numberOfBytesRead == -1)
                        break

                    totalBytesCopy += numberOfBytesRead
                    out.write(buffer, 0, numberOfBytesRead)
                } while (true)
            } finally {
                out.flush()
            }

            return totalBytesCopy
        }

        /**
         * Read all text of the input reader and close it.
         *
         * @param reader Input source
         * @return The text read
         */
        private fun readAllAndClose(reader: Reader): String? {
            // use closes the reader even when readAll throws.
            return reader.use {
                readAll(reader)
            }
        }

        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            var filePath: String? = null
            // file URIs carry the path directly. Other schemes go through the content resolver,
            // which reads the path (_data) column of the first row; without that column it is null.
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                filePath = uri.path
            } else {
                // The query may return null, and then filePath stays null.
                val cursor = context.contentResolver
                    .query(uri, null, null, null, null)

                cursor?.run {
                    try {
                        // getColumnIndex returns -1 when the column is absent, which the check
                        // below treats as no path.
                        val dataColumn = getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (moveToFirst() && dataColumn >= 0) {
                            filePath = getString(dataColumn)
                        }
                    } finally {
                        close()
                    }
                }
            }

            return filePath
        }

        private fun readAll(reader: Reader): String {
            // A 2500-character source is read as 1024, 1024 and 452 characters before read returns
            // -1.
            val buffer = CharArray(1024)
            val stringWriter = StringWriter()
            while (true) {
                val len = reader.read(buffer)
                if (len == -1) {
                    break
                }
                stringWriter.write(buffer, 0, len)
            }
            return stringWriter.toString()
        }

        @JvmStatic
        fun readFileOrNull(path: String): String? {
            return runCatching {
                // Any failure, such as a missing file, yields null; the text is read with the
                // default charset and trimmed of leading and trailing whitespace.
                readAllAndClose(FileReader(path))?.trim()
            }.getOrNull()
        }
    }
}
