/*
 * Carries one page of received notices as a list of UnreadNoticesBean, each with two ids, a title,
 * an admin, a status and a receive time; it only stores what it is given.
 */
package mobile.junong.admin.module.mine;

import java.util.List;

/**
 * Notices received by the user (getUnreadedListData, type "0" unread / "1" read): one page of them.
 */
public class AnnunicateUnReadeBean {

    /**
     * Null until setUnreadNotices is called; the same class serves the read and the unread lists,
     * and only the type sent with the request tells them apart.
     */
    private List<UnreadNoticesBean> unreadNotices;

    public List<UnreadNoticesBean> getUnreadNotices() {
        return unreadNotices;
    }

    public void setUnreadNotices(List<UnreadNoticesBean> unreadNotices) {
        this.unreadNotices = unreadNotices;
    }

    /**
     * One received notice; receiveDate in ms.
     */
    public static class UnreadNoticesBean {
        private int noticeId;
        private int receiveNoticeId;
        private String title;
        private String admin;
        /**
         * No values are listed or checked here; the text in the reply is kept unchanged.
         */
        private String status;
        /**
         * A long, so epoch milliseconds fit; an int holds only about 24.8 days of milliseconds.
         */
        private long receiveDate;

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

        public long getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(long receiveDate) {
            this.receiveDate = receiveDate;
        }

    }

}
