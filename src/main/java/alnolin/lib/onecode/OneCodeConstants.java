package alnolin.lib.onecode;

public class OneCodeConstants {
    public final static boolean isDebug = true;

    /**
     * Prefix of VIDEO_RECORDER_SAVE, giving "alnolin.lib.videorecorder.save.success"; renaming it
     * changes that string too.
     */
    public final static String VIDEO_RECORDER_PACKAGE = "alnolin.lib.videorecorder";
    /**
     * 用于保存录制的视频。
     * 包名是：{@link #VIDEO_RECORDER_PACKAGE}
     */
    public final static String VIDEO_RECORDER_SAVE
            = VIDEO_RECORDER_PACKAGE + ".save.success";

    public static final int VIDEO_RECORDER_VERSION = 1;
}
