/*
 * One bean serves two kinds of answer: a detail read fills notice, while the action answers are
 * read for status. NoticeBean holds the notice itself and a list of FilesBean attachments, each
 * with a name, a path and a kind code. Dates are epoch milliseconds in long fields, and the caller
 * formats them.
 */
package mobile.junong.admin.module.mine;

import java.util.List;

/**
 * One notice with its attachments (getAnnunicateDetail); also the answer of send, update, delete and
 * review, whose "status" is "200" on success.
 */
public class AnnunicateDetailBean {

    /**
     * Text, so success checks compare strings; it stays null if the answer has no status key.
     */
    private String status;
    /**
     * Null whenever the answer has no notice key; callers that need only status can ignore it.
     */
    private NoticeBean notice;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    /**
     * The notice: title, sender, dates in ms, number of files (as text), HTML content, receivers as text and the attachments.
     */
    public static class NoticeBean {
        private String title;
        private String admin;
        /**
         * Both dates are longs, so an absent value parses to 0, which is the epoch itself rather
         * than a missing marker.
         */
        private long createDate;
        private long receiveDate;
        private String fileSize;
        /**
         * HTML, so it needs an HTML-capable view or a conversion before it can be shown as plain
         * text.
         */
        private String content;
        private String receivingRange;
        /**
         * Null unless the answer fills it, so check it before listing attachments.
         */
        private List<FilesBean> files;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdmin() {
            return admin;
        }

        public void setAdmin(String admin) {
            this.admin = admin;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(long receiveDate) {
            this.receiveDate = receiveDate;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReceivingRange() {
            return receivingRange;
        }

        public void setReceivingRange(String receivingRange) {
            this.receivingRange = receivingRange;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        /**
         * One attachment: file name, its path or URL (a relative path is under NET_URL), code "1" image / "2" file.
         */
        public static class FilesBean {
            private String name;
            private String filePath;
            /**
             * Compared as text; a code other than "1" or "2" fits neither kind in this model.
             */
            private String code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

        }

    }

}
