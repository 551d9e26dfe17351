package mobile.junong.admin.service;

/**
 * The body that the file server returns for an uploaded video: the video's own information
 * under "avinfo", of which the app reads the container's duration, e.g.
 * {"avinfo":{"format":{"duration":"12.480000"}}}.
 */
public class MediaBean {

    private AvinfoBean avinfo;

    public AvinfoBean getAvinfo() {
        return avinfo;
    }

    public void setAvinfo(AvinfoBean avinfo) {
        this.avinfo = avinfo;
    }

    public static class AvinfoBean {
        private FormatBean format;

        public FormatBean getFormat() {
            return format;
        }

        public void setFormat(FormatBean format) {
            this.format = format;
        }
    }

    public static class FormatBean {
        /** Length in seconds, as a decimal text. */
        private String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
