/*
 * A private chat message with a text body, tagged with PMSG.IMMSG when it is constructed.
 */
package mobile.junong.admin.im.same.custom;

public class PrivateMessage extends BaseCustomMessage {

    public String message;

    public PrivateMessage() {
        super(CustomMessageType.PMSG.IMMSG);
    }
}
