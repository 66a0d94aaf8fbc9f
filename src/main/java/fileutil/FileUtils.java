package fileutil;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * @Description File Util
 */
public class FileUtils {

    /**
     * Returns the path of the external files folder, falling back to a folder
     * under the internal files directory, which is created if needed.
     *
     * @param context context used to resolve the directories
     * @param folder  name of the folder, or empty for the files root
     * @return the path of folder, or an empty string if none is available
     */
    public static String getExternalOrInternalDir(Context context, String folder) {
        File dir = null;
        try {
            // The external lookup can throw or return null; either case falls back to internal
            // storage.
            dir = context.getExternalFilesDir(folder);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (dir == null) {
            // An empty or null folder means the files root itself, and no subfolder is made.
            if (TextUtils.isEmpty(folder)) {
                dir = context.getFilesDir();
            } else {
                dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + folder);
                // The result of mkdirs is ignored, so the path is returned even if creation
                // failed.
                dir.mkdirs();
            }
        }
        return dir != null ? dir.getAbsolutePath() : "";
    }

    /**
     * Children are deleted before their directory, because File.delete fails on a non-empty
     * directory. Failed deletes are ignored.
     */
    public static void deleteRecursive(File d) {
        if (d != null && d.exists()) {
            if (d.isFile()) {
                d.delete();
                return;
            }
            File[] files = d.listFiles();
            // listFiles returns null on an I/O error; the directory is then still attempted.
            if (files != null) {
                for (File file : files) {
                    deleteRecursive(file);
                }
            }
            d.delete();
        }
    }

    public static void deletePath(String path) {
        // Null or empty paths are ignored rather than resolved to a File.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        deleteRecursive(new File(path));
    }
}
