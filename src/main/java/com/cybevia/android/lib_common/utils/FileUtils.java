package com.cybevia.android.lib_common.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /** name under the external storage root. */
    public static String getPath(String name) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + name;
    }

    public static File toFile(String path) {
        return path == null ? null : new File(path);
    }

    /** Deletes a file or a directory with all it holds. */
    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    public static boolean deleteDir(String dir) {
        return delete(dir);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * Writes bytes to dir/fileName, making dir when missing. append adds to an existing file;
     * sync forces the bytes to the disk before returning.
     */
    public static boolean writeBytes(byte[] bytes, String dir, String fileName, boolean append, boolean sync) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName), append)) {
            out.write(bytes);
            if (sync) {
                out.getFD().sync();
            }
            return true;
        } catch (IOException e) {
            Logger.error("write file failed", e);
            return false;
        }
    }

    public static boolean saveBytes(byte[] bytes, String dir, String fileName, boolean append, boolean sync) {
        return writeBytes(bytes, dir, fileName, append, sync);
    }
}
