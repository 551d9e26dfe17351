/*
 * Holds string constants that other code uses as keys and status values. Most key constants carry
 * their own name as the value; MACHINE_SHOW is the exception, with the value MACHINE_show. The
 * four ANNUNICATE_STATUS_ constants hold short lower-case status words instead.
 */
package mobile.junong.admin.utils;

public class ModelConstants {


    public static final String USER_PERMISSIONS_TYPE = "USER_PERMISSIONS_TYPE";

    public static final String ENTTER_ANNUNICATE_DETAIL_TYPE = "ENTTER_ANNUNICATE_DETAIL_TYPE";
    public static final String ANNUNICATE_SELECT_RECEIVER_ID = "ANNUNICATE_SELECT_RECEIVER_ID";
    public static final String ANNUNICATE_SELECT_RECEIVER_NAME = "ANNUNICATE_SELECT_RECEIVER_NAME";

    public static final String ANNUNICATE_ID = "ANNUNICATE_ID";
    public static final String ANNUNICATE_RECEIVE_ID = "ANNUNICATE_RECEIVE_ID";
    public static final String ANNUNICATE_STATUS = "ANNUNICATE_STATUS";

    /**
     * These status values are lower-case, unlike the upper-case key names above, so an equals
     * comparison must match that case exactly.
     */
    public static final String ANNUNICATE_STATUS_SUCCESS = "success";
    public static final String ANNUNICATE_STATUS_REJECT = "reject";
    public static final String ANNUNICATE_STATUS_WAITREAD = "waitRead";
    public static final String ANNUNICATE_STATUS_WITHDRAW = "withdraw";


    public static final String MACHINE_ID = "MACHINE_ID";
    public static final String MACHINE_SHOW = "MACHINE_show";


}
