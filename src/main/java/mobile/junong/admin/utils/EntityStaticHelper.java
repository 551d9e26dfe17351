/*
 * Holds process-wide mutable static state that any class can read or overwrite.
 */
package mobile.junong.admin.utils;

import mobile.junong.admin.module.agriculture.RecoveryRecordBean;

public class EntityStaticHelper {

    /**
     * Starts as an empty string, not null.
     */
    public static String tripNum = "";
    /**
     * Stays null until some code assigns it.
     */
    public static RecoveryRecordBean.HarvesterArchivesBean harvesterArchivesBean;

}
