/*
 * Holds one shared string constant, a relative temporary directory path segment.
 */
package mobile.junong.admin.same.videocompression;

public class Config {
    public static final String VIDEO_COMPRESSOR_TEMP_DIR = "/Temp/";
}
