/*
 * Holds one page of notices awaiting review as PendingNoticeBean rows, each with two ids, a title,
 * a sender, a review state and a creation time. The list is stored as parsed, so paging, sorting
 * and filtering by state all happen in the caller.
 */
package mobile.junong.admin.module.mine;

import java.util.List;

/**
 * Notices waiting for the reviewer (getAnnunicatePendingList): one page of them.
 */
public class AnnunicatePendingBean {

    private List<PendingNoticeBean> pendingNotice;

    public List<PendingNoticeBean> getPendingNotice() {
        return pendingNotice;
    }

    public void setPendingNotice(List<PendingNoticeBean> pendingNotice) {
        this.pendingNotice = pendingNotice;
    }

    /**
     * One notice; status is reject / waitRead / success; createDate in ms.
     */
    public static class PendingNoticeBean {
        /**
         * Both ids are ints that default to 0 when absent from the answer, so a 0 cannot be told
         * apart from a missing value.
         */
        private int noticeId;
        private int receiveNoticeId;
        private String title;
        private String admin;
        /**
         * Free text from the answer; a value outside the three listed states is kept as it is, not
         * rejected.
         */
        private String status;
        private long createDate;

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public int getReceiveNoticeId() {
            return receiveNoticeId;
        }

        public void setReceiveNoticeId(int receiveNoticeId) {
            this.receiveNoticeId = receiveNoticeId;
        }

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

    }

}
