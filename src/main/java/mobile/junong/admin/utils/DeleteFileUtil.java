package mobile.junong.admin.utils;

import java.io.File;

/**
 * Removes a folder of downloaded files with everything in it.
 */
public class DeleteFileUtil {

    /**
     * Deletes the folder at the path, its files and its sub-folders.
     *
     * @return true if the folder was there and is now gone; false if the path is no folder or
     * something in it could not be deleted
     */
    public boolean deleteDirectory(String dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    ok = file.delete() && ok;
                } else if (file.isDirectory()) {
                    ok = deleteDirectory(file.getAbsolutePath()) && ok;
                }
            }
        }
        return dirFile.delete() && ok;
    }
}
