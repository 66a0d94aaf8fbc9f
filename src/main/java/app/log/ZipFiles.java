/*
 * Writes ZIP archives with java.util.zip.ZipOutputStream from files on disk, from in-memory name
 * and byte-array pairs, or both. zipFiles and writeZip name each file entry after the path text
 * following the last '/', so two paths ending in the same name give a duplicate entry, which
 * putNextEntry rejects with a ZipException. Each method closes the archive stream in a finally
 * block, and writeEntries thereby also closes the stream its caller passed in.
 */
package app.log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipFiles {
    public static void zipFiles(String[] filePaths, String zipPath) throws IOException {
        ZipOutputStream zopStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipPath)));
        try {
            byte[] buffer = new byte[8192];
            for (int i = 0; i < filePaths.length; i++) {
                // A path that cannot be opened throws FileNotFoundException out of the loop; the
                // outer finally still closes the archive with the entries written so far.
                FileInputStream inputStream = new FileInputStream(filePaths[i]);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
                try {
                    // For "/tmp/a.log" the name is "a.log"; with no '/', lastIndexOf gives -1, so
                    // the whole path is kept. putNextEntry also closes the previous entry, and
                    // close finishes the last one.
                    zopStream.putNextEntry(new ZipEntry(filePaths[i].substring(filePaths[i].lastIndexOf("/") + 1)));
                    while (true) {
                        int count = bufferedInputStream.read(buffer, 0, 8192);
                        if (count == -1) {
                            break;
                        }
                        zopStream.write(buffer, 0, count);
                    }
                } finally {
                    closeQuietly(bufferedInputStream);
                }
            }
        } finally {
            zopStream.flush();
            zopStream.close();
        }
    }

    public static void writeZip(List<String> filePaths, List<Map.Entry<String, byte[]>> memoryData, File zipFile) throws IOException {
        ZipOutputStream zopStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        try {
            if (filePaths != null && filePaths.size() > 0) {
                // Locking the list keeps other code that synchronizes on the same list from
                // changing it mid-iteration, which could otherwise raise
                // ConcurrentModificationException.
                synchronized (filePaths) {
                    byte[] buffer = new byte[8192];
                    for (String file : filePaths) {
                        File f = new File(file);
                        // Missing paths are skipped here, whereas zipFiles fails on them.
                        if (!f.exists()) {
                            continue;
                        }
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(f), 8192);
                        try {
                            zopStream.putNextEntry(new ZipEntry(file.substring(file.lastIndexOf("/") + 1)));
                            while (true) {
                                int count = bufferedInputStream.read(buffer);
                                if (count == -1) {
                                    break;
                                }
                                zopStream.write(buffer, 0, count);
                            }
                        } finally {
                            closeQuietly(bufferedInputStream);
                        }
                    }
                    zopStream.flush();
                }
            }
            if (memoryData != null && memoryData.size() > 0) {
                synchronized (memoryData) {
                    Iterator<Map.Entry<String, byte[]>> it = memoryData.iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, byte[]> entry = it.next();
                        try {
                            String fileName = entry.getKey();
                            byte[] data = entry.getValue();
                            // The key becomes the entry name unchanged, so a '/' in it places the
                            // data under a directory inside the archive.
                            zopStream.putNextEntry(new ZipEntry(fileName));
                            zopStream.write(data);
                        } finally {
                            zopStream.flush();
                            // closeEntry runs even when write throws, so no entry is left open
                            // ahead of the next one.
                            zopStream.closeEntry();
                        }
                    }
                }
            }
        } finally {
            zopStream.close();
        }
    }

    /**
     * Close errors are printed rather than thrown, so they cannot replace an exception already
     * leaving the try block; a null stream is ignored.
     */
    public static void closeQuietly(BufferedInputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires non-null memoryData; unlike writeZip it takes no lock and does no empty check, so
     * an empty list yields an archive with no entries.
     */
    public static void writeEntries(List<Map.Entry<String, byte[]>> memoryData, OutputStream stream) throws IOException {
        ZipOutputStream zopStream = null;
        try {
            zopStream = new ZipOutputStream(new BufferedOutputStream(stream));
            Iterator<Map.Entry<String, byte[]>> it = memoryData.iterator();
            while (it.hasNext()) {
                Map.Entry<String, byte[]> entry = it.next();
                String fileName = entry.getKey();
                byte[] data = entry.getValue();
                zopStream.putNextEntry(new ZipEntry(fileName));
                zopStream.write(data);
                zopStream.flush();
                zopStream.closeEntry();
            }
        } finally {
            // zopStream is still null only when building the ZipOutputStream failed; closing it
            // also closes the caller's stream.
            if (zopStream != null) {
                zopStream.flush();
                zopStream.close();
            }
        }
    }
}
