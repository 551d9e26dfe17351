package alnolin.lib.onecode.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream copying and file sizes.
 */
public class FileUtils {
    private static final long ONE_KB = 1024;
    private static final long ONE_MB = ONE_KB * ONE_KB;
    private static final long ONE_GB = ONE_KB * ONE_MB;

    /**
     * Copies everything from is to os and flushes os. Neither stream is closed.
     *
     * @return the number of bytes copied
     */
    public static long copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        long count = 0;
        int n;
        while ((n = is.read(buffer)) != -1) {
            os.write(buffer, 0, n);
            count += n;
        }
        os.flush();
        return count;
    }

    /**
     * Size in bytes of a file, or of everything inside a directory.
     *
     * @throws IllegalArgumentException when the file does not exist
     */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            throw new IllegalArgumentException(file + " does not exist");
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.exists()) {
                    size += sizeOf(f);
                }
            }
        }
        return size;
    }

    /**
     * Size for people, rounded down to a whole unit: "1 GB", "12 MB", "3 KB", "512 bytes".
     */
    public static String byteCountToDisplaySize(long size) {
        if (size / ONE_GB > 0) {
            return size / ONE_GB + " GB";
        } else if (size / ONE_MB > 0) {
            return size / ONE_MB + " MB";
        } else if (size / ONE_KB > 0) {
            return size / ONE_KB + " KB";
        }
        return size + " bytes";
    }
}
