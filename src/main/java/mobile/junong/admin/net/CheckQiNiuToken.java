/*
 * Gets an upload token and pairs it with an upload key before a file is sent. The constructor
 * builds the key from a base key, or from a timestamp, plus the file's name. start() first looks
 * in the app's shared preferences for a token cached per upload type and reuses it while it is
 * more than five minutes from expiry. Otherwise it asks the server for a new one, caches the token
 * and its expiry, and reports back. Every path ends in a single onCheckEnd call, with an empty
 * token, an empty key and a null file marking failure.
 */
package mobile.junong.admin.net;

import alnolin.lib.onecode.utils.StringUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import java.io.File;

import mobile.junong.admin.App;
import mobile.junong.admin.utils.DateUtils;

public class CheckQiNiuToken {

    private String uploadKey;
    private File uploadFile;
    private OnCheckQiNiuToken onCheckQiNiuToken;
    /**
     * Chooses which cached token and which server token type are used; the three-argument
     * constructor leaves it at TYPE_IMAGE.
     */
    private int type = TYPE_IMAGE;

    public final static int TYPE_IMAGE = 0;
    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_VOICE = 2;
    public final static int TYPE_FORM = 3;

    public CheckQiNiuToken(String baseKey, File uploadFile, OnCheckQiNiuToken onCheckQiNiuToken) {
        this.uploadFile = uploadFile;
        this.onCheckQiNiuToken = onCheckQiNiuToken;
        if (uploadFile != null && uploadFile.exists()) {
            String fileName = uploadFile.getName();
            // With baseKey "notice" and a file a.jpg the key is "notice_a.jpg"; with an empty
            // baseKey it becomes the current time in yyMMdd_HHmmss form, then "_a.jpg".
            uploadKey = (StringUtils.isNotEmpty(baseKey) ? baseKey : DateUtils.getSelf().getTimeStr(System.currentTimeMillis(), "yyMMdd_HHmmss")) + "_" + fileName;
        } else {
            // An empty key makes start() skip the server request and report failure when no usable
            // cached token exists.
            uploadKey = "";
        }
    }

    /**
     * Picking this overload sets type to TYPE_VIDEO; the key and fields are built exactly as in
     * the three-argument constructor.
     */
    public CheckQiNiuToken(String baseKey, File uploadFile, OnCheckQiNiuToken onCheckQiNiuToken, String o) {
        this.type = TYPE_VIDEO;
        this.uploadFile = uploadFile;
        this.onCheckQiNiuToken = onCheckQiNiuToken;
        if (uploadFile != null && uploadFile.exists()) {
            String fileName = uploadFile.getName();
            uploadKey = (StringUtils.isNotEmpty(baseKey) ? baseKey : DateUtils.getSelf().getTimeStr(System.currentTimeMillis(), "yyMMdd_HHmmss")) + "_" + fileName;
        } else {
            uploadKey = "";
        }
    }

    public void start() {
        // The cache keys end in the type number, such as "qiniuToken-1" for video, so each type
        // keeps its own token and expiry.
        String qiniuToken = App.getInstance().getSP().getString("qiniuToken-" + type, "");
        long qiniuTokenTime = App.getInstance().getSP().getLong("qiniuTokenTime-" + type, 0);
        // Reuse needs a non-empty token and a current time earlier than expiry minus 300000 ms; an
        // expiry of T is used only until T - 300000. A missing expiry reads as 0 and forces a new
        // request. This cached path does not check the file, so the callback can get an empty key
        // and a null file alongside a valid token.
        if (StringUtils.isNotEmpty(qiniuToken) && System.currentTimeMillis() < qiniuTokenTime - (60 * 5 * 1000)) {
            if (onCheckQiNiuToken != null) {
                onCheckQiNiuToken.onCheckEnd(qiniuToken, uploadKey, uploadFile);
            }
        } else {
            if (StringUtils.isNotEmpty(uploadKey) && uploadFile != null && uploadFile.exists()) {
                // This passes the type, the fixed "noticetgim" string and this object as arguments
                // to the request.
                Http.init().getQiniuToken(type,"noticetgim", this, new HttpCallBack<JSONObject>(JSONObject.class, "") {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // If the response lacks a token or an expiry, "" and 0 are cached. The
                        // next start() then fetches again, because an empty token fails the reuse
                        // check.
                        String qiniuToken = "";
                        if (json != null && json.get("token") != null)
                            qiniuToken = json.getString("token");
                        long qiniuTokenTime = 0;
                        if (json != null && json.get("expirationTime") != null)
                            qiniuTokenTime = json.getLong("expirationTime");
                        // apply() writes the preferences in the background, while the in-memory
                        // values are readable at once for the next start().
                        App.getInstance().getSP().edit()
                                .putString("qiniuToken-" + type, qiniuToken)
                                .putLong("qiniuTokenTime-" + type, qiniuTokenTime)
                                .apply();
                        if (onCheckQiNiuToken != null) {
                            onCheckQiNiuToken.onCheckEnd(qiniuToken, uploadKey, uploadFile);
                        }
                    }

                    @Override
                    public void onErrorBusiness() {
                        super.onErrorBusiness();
                        if (onCheckQiNiuToken != null) {
                            // A business error is reported with the same empty result as a missing
                            // file, so callers can't tell the two apart.
                            onCheckQiNiuToken.onCheckEnd("", "", null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        if (onCheckQiNiuToken != null) {
                            // Network errors end the same way, after the base class handles the
                            // error first.
                            onCheckQiNiuToken.onCheckEnd("", "", null);
                        }
                    }
                });
            } else {
                if (onCheckQiNiuToken != null) {
                    onCheckQiNiuToken.onCheckEnd("", "", null);
                }
            }
        }
    }

    /**
     * Receives the result: a usable token, key and file on success, or "", "" and null on failure.
     */
    public interface OnCheckQiNiuToken {
        void onCheckEnd(String qiniuToken, String key, File file);
    }
}
