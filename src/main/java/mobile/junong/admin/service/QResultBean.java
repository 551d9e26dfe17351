/*
 * Plain holder with two package-visible string fields: a result path and a duration.
 */
package mobile.junong.admin.service;

/**
 * description:七牛上传的结果
 */

public class QResultBean {
     String resultPath;
    String duration;
}
