// Stand-in for PictureSelector (com.luck.picture.lib): gallery types and the mime-type -> media-kind mapping.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_AUDIO = 3;

    private PictureMimeType() {
    }

    /** Gallery type: images. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** Gallery type: videos. */
    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /**
     * Kind of media a mime type names: 1 image, 2 video, 3 audio. A null or unknown type counts as
     * an image.
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return TYPE_VIDEO;
            }
            if (pictureType.startsWith("audio")) {
                return TYPE_AUDIO;
            }
        }
        return TYPE_IMAGE;
    }
}
