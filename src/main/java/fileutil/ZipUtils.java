/*
 * Extracts a zip archive into a destination directory. Entries whose names contain "../", or whose
 * resolved path falls outside the destination, are skipped. unzip walks the entries in order,
 * creates parent folders, and copies each file through a 4 KB buffer; isInsideDir does the
 * containment test on canonical paths. Any exception stops extraction and returns false, and files
 * already written stay on disk.
 */
package fileutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    /**
     * 解压zip文件到指定目录
     *
     * @param zipFile path of the zip file
     * @param dstPath destination directory
     * @return true/false
     */
    public static boolean unzip(String zipFile, String dstPath) {
        // Creates the destination up front so entries can be written under it even when the folder
        // is new.
        File pathFile = new File(dstPath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        ZipFile zip = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            File srcFile = new File(zipFile);
            zip = new ZipFile(srcFile);
            for (Enumeration<?> entries = zip.entries();
                 entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();

                String name = entry.getName();
                // Drops names with a parent-directory step before any path is built, so a name
                // like "a/../../x" never reaches the filesystem.
                if( name.contains("../") ){
                    continue;
                }
                String strEntry = dstPath + "/" + name;
                // Turns backslashes into slashes so lastIndexOf('/') below finds the parent of
                // names that use Windows separators. A "..\" segment that slipped past the check
                // above becomes "../" here, and isInsideDir then rejects it.
                strEntry = strEntry.replace("\\", "/");
                File saveFile = new File(strEntry);
                if (!isInsideDir(pathFile, saveFile)) {
                    continue;
                }
                is = zip.getInputStream(entry);
                // The parent is everything before the last slash. For dstPath "/out" and name
                // "img/a.png" it is "/out/img"; for a directory entry "img/" it is "/out/img"
                // itself.
                File parent = new File(strEntry.substring(0, strEntry.lastIndexOf('/')));
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                // A directory entry yields only the folder created above. The stream already
                // opened for it is closed before moving on.
                if (saveFile.isDirectory()) {
                    is.close();
                    is = null;
                    continue;
                }
                os = new FileOutputStream(strEntry);
                byte[] buffer = new byte[4096];
                int nUnCompSize = 0;
                // read returns -1 at the end of the entry, which ends the copy.
                while ((nUnCompSize = is.read(buffer)) >= 0) {
                    os.write(buffer, 0, nUnCompSize);
                }
                // Each stream is closed and nulled per entry, so the finally block closes only a
                // stream left open by an exception.
                is.close();
                is = null;
                os.close();
                os = null;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resolves both paths canonically, which follows ".." and symlinks, and accepts the directory
     * itself or anything below it. The appended separator keeps "/out2/x" from matching the
     * directory "/out".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }
}
