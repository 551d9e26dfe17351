package mobile.junong.admin.module.agriculture;

/**
 * The plain answer of a save or check: a status code ("200" = done, "2001" = a record for that
 * day exists) and a message to show.
 */
public class SuccessBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
