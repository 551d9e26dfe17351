/*
 * Named constants with no fields or methods; only their identity and declaration order carry
 * meaning.
 */
package mobile.junong.admin.service;

/**
 * 上传凭证类型
 */
public enum   QTokenType{
    soilctimvi,
            fzsfimvi,
    amotjnjimvi,
    planttjzwimvi,
    iwtjgsimvi,
    ctsgcimvi,
    dosgcimvi,
    cocsimvi,
    logimage,
    otherfile,
}
