package mobile.junong.admin.module.agriculture;

/**
 * One uploaded photo or video of a record, as the screens send it (as a JSON list) with a save:
 * {"path": "<key or url>", "code": "1" for an image or "2" for a video, "videoTime": length}.
 */
public class ImageandvideoBean {

    private String path;
    private String code;
    private String videoTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }
}
