/*
 * Turns each back-end call into one Volley POST and routes its answer to an HttpCallBack. Each
 * call method only names its back-end method and lists name, value pairs; post builds a sorted
 * field map through put, derives a cache key from method, fields and login token, adds mobileToken
 * when allowed, and queues a StringRequest with a 20-second timeout and no retry. A success goes
 * to deliver and, when that returns non-null, the body is kept in a map of at most 64 answers that
 * drops the least recently used; a failure goes to onErrorResponse and then, if a body is kept
 * under the same key, to deliverCache. The single Http from init owns the lazily started
 * RequestQueue and that map, while the static AppConstants.IS_WEAHTER_API flag is shared with
 * callers and cleared by every post.
 */
package mobile.junong.admin.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.module.Address;
import mobile.junong.admin.module.PlantWork;
import mobile.junong.admin.module.User;

/**
 * The app's calls to its back end, sent with Volley; each answer goes to the HttpCallBack on the main thread.
 * <p>
 * URL and parameter scheme, the same for every call:
 * <ul>
 * <li>an HTTP POST to {@code AppConstants.getBaseUrl() + "app/" + <method name>}, e.g. http://127.0.0.1:8899/app/login
 * (the weather calls too: IS_WEAHTER_API marks the next request as one for the weather service and is used up by it);</li>
 * <li>form-encoded (UTF-8); each Java parameter is one form field of the same name ("mobile", "password", "type"...):
 * numbers and booleans as text, a List as a JSON array, a bean (Address, PlantWork) as one field per bean field
 * (its JSON keys); null values are left out;</li>
 * <li>when a user is logged in, the user's token goes along as "mobileToken" (not while AppConstants.NEED_INSTANCE
 * is false, nor for a weather request);</li>
 * <li>the last two parameters are the tag (the screen, view or holder that asks; set as the Volley request's tag)
 * and the callback; the answer is the JSON envelope {"status":200,"msg":"...","data":...} that HttpCallBack reads.</li>
 * </ul>
 * The last good answer of each call (same method, fields and login token) is kept while the app runs: a failed
 * request hands it to HttpCallBack.onCache after onErrorResponse.
 */
public class Http {

    /**
     * Log tag for the URL and field names logged per request and the warning on failure.
     */
    private static final String TAG = "Http";
    /**
     * Timeout of the only attempt: with zero retries in the policy below, a request with no answer
     * after 20 s fails.
     */
    private static final int TIMEOUT_MS = 20000;
    /**
     * Most answers kept: storing a 65th distinct key drops the least recently used one.
     */
    private static final int CACHE_SIZE = 64;

    /**
     * The one instance handed out by init; every caller shares its queue and answers.
     */
    private static Http self;

    /**
     * Built on the first request, not in the constructor, so constructing Http does not touch the
     * app's cache directory.
     */
    private RequestQueue queue;
    /**
     * The third constructor argument true makes the map access-ordered: get and put both move an
     * entry to the newest end, so eviction drops the entry used least recently, not the one stored
     * first. Keys are method name, sorted fields and token; values are raw response bodies.
     */
    private final Map<String, String> answers = new LinkedHashMap<String, String>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            // LinkedHashMap asks this after every put; true once the size reaches 65 removes one
            // entry, so the map stays at 64.
            return size() > CACHE_SIZE;
        }
    };

    /**
     * Lazily creates the instance; later calls return the same object.
     */
    public static Http init() {
        if (self == null) {
            synchronized (Http.class) {
                if (self == null) {
                    self = new Http();
                }
            }
        }
        return self;
    }

    /**
     * Synchronized so two first requests cannot build two queues; the first call needs
     * App.getInstance() set, since the cache directory comes from it.
     */
    private synchronized RequestQueue queue() {
        if (queue == null) {
            // Volley.newRequestQueue would also load its Apache HttpClient stack, which Android no longer ships
            queue = new RequestQueue(new DiskBasedCache(new File(App.getInstance().getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            // Starts Volley's cache and network dispatcher threads; a queue that is never started
            // accepts requests but never sends them.
            queue.start();
        }
        return queue;
    }

    /**
     * Sends one call. nameValues holds the form fields as name, value pairs (see the class comment).
     */
    private void post(String method, Object tag, final HttpCallBack<?> callBack, Object... nameValues) {
        // A TreeMap keeps field names sorted, so the cache key does not depend on the order of the
        // pairs: codeId "7" and code "1234" always print as {code=1234, codeId=7}.
        final Map<String, String> params = new TreeMap<>();
        // Reads pairs; an odd last element is ignored, and a name that is not a String throws
        // ClassCastException here.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            put(params, (String) nameValues[i], nameValues[i + 1]);
        }
        // The flag is read and cleared in one go, so only the first post after it is set counts as
        // a weather request; any call that comes first uses it up.
        boolean weather = AppConstants.IS_WEAHTER_API;
        AppConstants.IS_WEAHTER_API = false;
        // Tolerates a missing App instance here: then there is no user, no token field and an
        // empty token suffix.
        User user = App.getInstance() != null ? App.getInstance().getLoginUser() : null;
        // Built before mobileToken is added, with the token appended on its own: empty when logged
        // out, so different users never share an answer; e.g. checkCode{code=1234, codeId=7}
        // followed by the token.
        final String key = method + params + (user != null && user.isLogin() ? user.mobileToken : "");
        // The token field needs all four: the NEED_INSTANCE switch on, not a weather request, a
        // user present and that user logged in.
        if (AppConstants.NEED_INSTANCE && !weather && user != null && user.isLogin()) {
            params.put("mobileToken", user.mobileToken);
        }
        final String url = AppConstants.getBaseUrl() + "app/" + method;
        // Logs field names only, not their values.
        Log.d(TAG, url + " " + params.keySet());
        // Volley runs these listeners on the main thread, where the callback methods are then
        // called.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                // Stores the body only when a callback exists and deliver returns non-null, so a
                // body deliver rejects is never replayed from the cache.
                if (callBack != null && callBack.deliver(body) != null) {
                    // Locked on the map itself, since in access order even get changes it.
                    synchronized (answers) {
                        answers.put(key, body);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logged even when no callback is given.
                Log.w(TAG, "request failed: " + url, error);
                if (callBack == null) {
                    return;
                }
                // The error comes first, then the kept answer, so a screen can show data after
                // reacting to the failure.
                callBack.onErrorResponse(error);
                String kept;
                synchronized (answers) {
                    kept = answers.get(key);
                }
                // With no earlier good answer under this key, only the error is reported.
                if (kept != null) {
                    callBack.deliverCache(kept);
                }
            }
        }) {
            // Volley encodes this map as the form-urlencoded POST body, in UTF-8 by default; it is
            // the same map that got mobileToken.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            // Decodes with the charset named in the response's Content-Type, or UTF-8 when none is
            // named.
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String body;
                try {
                    body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // An unknown charset name falls back to the platform's default decoding rather
                    // than failing the request.
                    body = new String(response.data);
                }
                // Cache headers are parsed here, but with setShouldCache(false) below Volley does
                // not store the entry on disk.
                return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // Volley's cancelAll(tag) matches requests by this object.
        request.setTag(tag);
        // Volley's disk cache is not used, so the answers map is the only replay source.
        request.setShouldCache(false);
        // 20 s timeout, 0 retries, backoff 1: exactly one attempt per call.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        queue().add(request);
    }

    /** One form field; a bean becomes one field per bean field. */
    private static void put(Map<String, String> params, String name, Object value) {
        // A null value adds no field at all, not an empty one, and so does not appear in the cache
        // key either.
        if (value == null) {
            return;
        }
        // Scalars go through String.valueOf: int 2 becomes "2", true becomes "true", a char its
        // one letter.
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            params.put(name, String.valueOf(value));
        } else if (value instanceof Collection || value.getClass().isArray()) {
            // A Collection or array becomes JSON array text, e.g. a List of a.jpg and b.jpg
            // becomes ["a.jpg","b.jpg"].
            params.put(name, JSON.toJSONString(value));
        } else {
            // Anything else goes through fastjson; a bean becomes a JSONObject keyed by its JSON
            // property names.
            Object json = JSON.toJSON(value);
            if (json instanceof JSONObject) {
                // Each non-null entry becomes its own field and the name argument is not used; a
                // key equal to a field already in the map replaces it, as does a later pair with
                // that key.
                for (Map.Entry<String, Object> e : ((JSONObject) json).entrySet()) {
                    Object v = e.getValue();
                    if (v != null) {
                        // Strings pass as they are, numbers and booleans as text, nested objects
                        // and arrays as JSON text.
                        params.put(e.getKey(), v instanceof String ? (String) v
                                : v instanceof Number || v instanceof Boolean ? String.valueOf(v) : JSON.toJSONString(v));
                    }
                }
            } else {
                // Whatever toJSON does not turn into a JSONObject is sent as its text under the
                // given name.
                params.put(name, String.valueOf(json));
            }
        }
    }

    // ---- the calls: one per back-end method, named and ordered as the callers pass them ----

    /** Answer: List<PlantingStrip>. */
    public void AgricultureStrips(String id, Object tag, HttpCallBack<?> callBack) {
        // Sends only id; with id null the form holds at most mobileToken, and all such calls share
        // one cached answer.
        post("AgricultureStrips", tag, callBack, "id", id);
    }

    /** Answer: SuccessBean. */
    public void Checklog(String id, String date, Object tag, HttpCallBack<?> callBack) {
        // Both fields go as given; a different date is a different cache key, so each date's last
        // answer is kept apart.
        post("Checklog", tag, callBack, "id", id, "date", date);
    }

    /** Answer: SuccessBean. */
    public void UpdataLog(String id, String recoveryArea, String taskRegion, String status, String explains,
            String images, String date, Object tag, HttpCallBack<?> callBack) {
        // images is already text here and is sent unchanged, unlike addMemberImages_1, whose List
        // becomes a JSON array in put.
        post("UpdataLog", tag, callBack, "id", id, "recoveryArea", recoveryArea, "taskRegion", taskRegion,
                "status", status, "explains", explains, "images", images, "date", date);
    }

    /** Answer: AnnunicateReceiverRawMaterialBean. */
    public void WithdrawAnnunicate(String id, Object tag, HttpCallBack<?> callBack) {
        // This call's answer is kept too: if a later withdraw of the same id fails, onCache gets
        // the earlier reply that deliver accepted, after the error.
        post("WithdrawAnnunicate", tag, callBack, "id", id);
    }

    /** Answer: Boolean. */
    public void addMemberImages_1(int type, List<String> images, Object tag, HttpCallBack<?> callBack) {
        // type goes as text, e.g. 2 as "2", images as a JSON array; a null list drops the field.
        post("addMemberImages_1", tag, callBack, "type", type, "images", images);
    }

    /** Answer: Boolean. */
    public void addMemberOtherImages_1(String id, int type, List<String> images, Object tag,
            HttpCallBack<?> callBack) {
        // Encoded like addMemberImages_1 plus id; in the sorted form id comes before images and
        // type.
        post("addMemberOtherImages_1", tag, callBack, "id", id, "type", type, "images", images);
    }

    /** Answer: AddloggetharvesterBean. */
    public void add_log_get_harvester(String factoryId, String type, Object tag, HttpCallBack<?> callBack) {
        // Two strings passed through; each factoryId and type pair has its own cache entry.
        post("add_log_get_harvester", tag, callBack, "factoryId", factoryId, "type", type);
    }

    /** Answer: SuccessBean. */
    public void addlog(String harvesterId, String recoveryArea, String taskRegion, String status, String explains,
            String date, String images, Object tag, HttpCallBack<?> callBack) {
        // date and images arrive as prepared text; the record is named by harvesterId where
        // UpdataLog uses id.
        post("addlog", tag, callBack, "harvesterId", harvesterId, "recoveryArea", recoveryArea,
                "taskRegion", taskRegion, "status", status, "explains", explains, "date", date, "images", images);
    }

    /** Answer: Boolean. */
    public void addressDefault(String id, Object tag, HttpCallBack<?> callBack) {
        // One field; id "5" gives the cache key addressDefault{id=5} plus the token.
        post("addressDefault", tag, callBack, "id", id);
    }

    /** Answer: Boolean. */
    public void addressDel(String id, Object tag, HttpCallBack<?> callBack) {
        post("addressDel", tag, callBack, "id", id);
    }

    /** Answer: List<Address>. */
    public void addressList(Object tag, HttpCallBack<?> callBack) {
        // No fields of its own, so the form holds only mobileToken when allowed, and the key is
        // the method name plus the token.
        post("addressList", tag, callBack);
    }

    /** Answer: Boolean. */
    public void addressSave(boolean isAdd, Address address, Object tag, HttpCallBack<?> callBack) {
        // isAdd goes as "true" or "false"; the Address is spread by put into one field per JSON
        // key of the bean, so no field named address is sent, and a bean key isAdd would replace
        // the flag because it is put second.
        post("addressSave", tag, callBack, "isAdd", isAdd, "address", address);
    }

    /** Answer: JSONObject. */
    public void agriculture(String oneDepartMentId, String towDepartMentId, String dwdm, String adminId, Object tag,
            HttpCallBack<?> callBack) {
        // Any of the four ids may be null and is then left out of both the form and the cache key.
        post("agriculture", tag, callBack, "oneDepartMentId", oneDepartMentId, "towDepartMentId", towDepartMentId,
                "dwdm", dwdm, "adminId", adminId);
    }

    /** Answer: Boolean. */
    public void checkCode(String codeId, String code, Object tag, HttpCallBack<?> callBack) {
        // codeId is the value sendCode answers with; both go as text.
        post("checkCode", tag, callBack, "codeId", codeId, "code", code);
    }

    /** Answer: Contract. */
    public void contractDetail(String id, String farmerId, Object tag, HttpCallBack<?> callBack) {
        // Either id may be null and is then omitted.
        post("contractDetail", tag, callBack, "id", id, "farmerId", farmerId);
    }

    /** Answer: List<Contract>. */
    public void contractList(int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // page and pageSize go as text; each page is a separate cache entry, so a failed page 3
        // replays only page 3's last answer.
        post("contractList", tag, callBack, "page", page, "pageSize", pageSize);
    }

    /** Answer: List<Contract>. */
    public void contractListFarmer(String areaType, String searchSymbal, String searchType, int page, int pageSize,
            Object tag, HttpCallBack<?> callBack) {
        // The same five fields as contractListUser; only the method in the URL differs, so their
        // cached answers never mix.
        post("contractListFarmer", tag, callBack, "areaType", areaType, "searchSymbal", searchSymbal,
                "searchType", searchType, "page", page, "pageSize", pageSize);
    }

    /** Answer: List<Contract>. */
    public void contractListUser(String areaType, String searchSymbal, String searchType, int page, int pageSize,
            Object tag, HttpCallBack<?> callBack) {
        post("contractListUser", tag, callBack, "areaType", areaType, "searchSymbal", searchSymbal,
                "searchType", searchType, "page", page, "pageSize", pageSize);
    }

    /** Answer: JSONObject. */
    public void control_apigetSelectData(String type, Object tag, HttpCallBack<?> callBack) {
        // type picks the option set, "1" and "3" being the ones the filter beans describe; each
        // type is cached apart.
        post("control_apigetSelectData", tag, callBack, "type", type);
    }

    /** Answer: JSONObject. */
    public void courseDetail(String id, Object tag, HttpCallBack<?> callBack) {
        post("courseDetail", tag, callBack, "id", id);
    }

    /** Answer: JSONObject. */
    public void courseFilters(Object tag, HttpCallBack<?> callBack) {
        post("courseFilters", tag, callBack);
    }

    /** Answer: List<Course>. */
    public void courseList(String nwId, String nzId, String nrId, String fsId, int page, int pageSize, Object tag,
            HttpCallBack<?> callBack) {
        // Four optional filter ids; an unset filter leaves no field, so it sends the same form as
        // a filter that does not exist.
        post("courseList", tag, callBack, "nwId", nwId, "nzId", nzId, "nrId", nrId, "fsId", fsId, "page", page,
                "pageSize", pageSize);
    }

    /** Answer: Boolean. */
    public void createOtherImages_1(int type, List<String> images, Object tag, HttpCallBack<?> callBack) {
        // Encoded like addMemberImages_1: type as text, images as a JSON array.
        post("createOtherImages_1", tag, callBack, "type", type, "images", images);
    }

    /** Answer: AnnunicateDetailBean. */
    public void deleteAnnunicate(String noticeId, Object tag, HttpCallBack<?> callBack) {
        // Names the notice by noticeId, not id as the other deletes do.
        post("deleteAnnunicate", tag, callBack, "noticeId", noticeId);
    }

    /** Answer: AnnunicateReceiverRawMaterialBean. */
    public void deleteEstimation(String id, Object tag, HttpCallBack<?> callBack) {
        // A single id field; the reply is read as AnnunicateReceiverRawMaterialBean.
        post("deleteEstimation", tag, callBack, "id", id);
    }

    /** Answer: AnnunicateReceiverRawMaterialBean. */
    public void deleteEvaluateField(String id, Object tag, HttpCallBack<?> callBack) {
        post("deleteEvaluateField", tag, callBack, "id", id);
    }

    /** Answer: AnnunicateReceiverRawMaterialBean. */
    public void deleteFertilizationField(String id, String stripId, Object tag, HttpCallBack<?> callBack) {
        // Sends id and stripId; with stripId null only id goes.
        post("deleteFertilizationField", tag, callBack, "id", id, "stripId", stripId);
    }

    /** Answer: AnnunicateReceiverRawMaterialBean. */
    public void deleteFieldTask(String id, String stripId, Object tag, HttpCallBack<?> callBack) {
        // Same two fields as deleteFertilizationField, to another method.
        post("deleteFieldTask", tag, callBack, "id", id, "stripId", stripId);
    }

    /** Answer: JSONObject. */
    public void deleteQNiuFile(String files, Object tag, HttpCallBack<?> callBack) {
        // files is one string sent as is; several names must be joined or JSON-encoded by the
        // caller, as put only does that for a Collection or array.
        post("deleteQNiuFile", tag, callBack, "files", files);
    }

    /** Answer: RecoveryRecordBean. */
    public void deleteRecordList(String id, Object tag, HttpCallBack<?> callBack) {
        post("deleteRecordList", tag, callBack, "id", id);
    }

    /** Answer: AnnunicateReceiverRawMaterialBean. */
    public void deleteStripEvaluate(String id, Object tag, HttpCallBack<?> callBack) {
        post("deleteStripEvaluate", tag, callBack, "id", id);
    }

    /** Answer: List<Persion>. */
    public void departMentList(Object tag, HttpCallBack<?> callBack) {
        // No fields; the list returned is cached per login token.
        post("departMentList", tag, callBack);
    }

    /** Answer: List<PlantEstimation>. */
    public void estimationList(String id, String contractId, int page, int pageSize, Object tag,
            HttpCallBack<?> callBack) {
        // Without time; a null time in the six-field overload sends this very form and shares its
        // cache entry.
        post("estimationList", tag, callBack, "id", id, "contractId", contractId, "page", page,
                "pageSize", pageSize);
    }

    /** Answer: List<PlantEstimation>. */
    public void estimationList(String time, String id, String contractId, int page, int pageSize, Object tag,
            HttpCallBack<?> callBack) {
        // Adds time; each time value gets its own cache entry.
        post("estimationList", tag, callBack, "time", time, "id", id, "contractId", contractId, "page", page,
                "pageSize", pageSize);
    }

    /** Answer: JSONObject. */
    public void estimationReport(String id, String estimationId, Object tag, HttpCallBack<?> callBack) {
        post("estimationReport", tag, callBack, "id", id, "estimationId", estimationId);
    }

    /** Answer: List<Course>. */
    public void expertCourse(String expertId, int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // expertId plus paging, the page numbers sent as text.
        post("expertCourse", tag, callBack, "expertId", expertId, "page", page, "pageSize", pageSize);
    }

    /** Answer: Expert. */
    public void expertDetail(String id, Object tag, HttpCallBack<?> callBack) {
        post("expertDetail", tag, callBack, "id", id);
    }

    /** Answer: TechnicalsBean. */
    public void expertList(String classId, int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // classId null leaves the class filter out; page and pageSize go as text.
        post("expertList", tag, callBack, "classId", classId, "page", page, "pageSize", pageSize);
    }

    /** Answer: Boolean. */
    public void expertOrder_1(String id, String name, String mobile, long time, int type, String address,
            String desc, List<String> images, Object tag, HttpCallBack<?> callBack) {
        // time is a long sent as its decimal text, type an int as text, images a JSON array; null
        // strings are dropped.
        post("expertOrder_1", tag, callBack, "id", id, "name", name, "mobile", mobile, "time", time, "type", type,
                "address", address, "desc", desc, "images", images);
    }

    /** Answer: List<Field>. */
    public void fieldDetail(String id, Object tag, HttpCallBack<?> callBack) {
        post("fieldDetail", tag, callBack, "id", id);
    }

    /** Answer: JSONObject. */
    public void fieldTask(String time, String id, Object tag, HttpCallBack<?> callBack) {
        // time and id as two separate fields.
        post("fieldTask", tag, callBack, "time", time, "id", id);
    }

    /** Answer: FieldTask. */
    public void fieldTaskConfirm(String id, String items, String images, String confirm, Object tag,
            HttpCallBack<?> callBack) {
        // items and images are text the caller builds; confirm is a String, so it goes exactly as
        // passed.
        post("fieldTaskConfirm", tag, callBack, "id", id, "items", items, "images", images, "confirm", confirm);
    }

    /** Answer: FieldTask. */
    public void fieldTaskDetail(String id, Object tag, HttpCallBack<?> callBack) {
        post("fieldTaskDetail", tag, callBack, "id", id);
    }

    /** Answer: JSONObject. */
    public void fieldTasks(Object tag, HttpCallBack<?> callBack) {
        // No fields besides the token, so one cached answer per login token.
        post("fieldTasks", tag, callBack);
    }

    /** Answer: Finance. */
    public void financeDetail(String id, Object tag, HttpCallBack<?> callBack) {
        post("financeDetail", tag, callBack, "id", id);
    }

    /** Answer: Boolean. */
    public void financeSubmit(String id, String type, String mu, String money, String name, String mobile,
            String address, Object tag, HttpCallBack<?> callBack) {
        // mu and money are strings, sent as passed without parsing.
        post("financeSubmit", tag, callBack, "id", id, "type", type, "mu", mu, "money", money, "name", name,
                "mobile", mobile, "address", address);
    }

    /** Answer: JSONObject. */
    public void findControlClass(Object tag, HttpCallBack<?> callBack) {
        // No fields; cached per login token.
        post("findControlClass", tag, callBack);
    }

    /** Answer: JSONObject. */
    public void findCycle(Object tag, HttpCallBack<?> callBack) {
        post("findCycle", tag, callBack);
    }

    /** Answer: Boolean. */
    public void forgotPwd(String mobile, String password, String codeId, String code, Object tag,
            HttpCallBack<?> callBack) {
        // codeId and code come from the sendCode step; the kept answer's key holds every field
        // passed.
        post("forgotPwd", tag, callBack, "mobile", mobile, "password", password, "codeId", codeId, "code", code);
    }

    /** Answer: SuccessBean. */
    public void getAddHarvester(String factoryId, String type, String driver, String mobile, String harvesterNum,
            String status, String explains, Object tag, HttpCallBack<?> callBack) {
        // Seven strings passed through; null ones are left out.
        post("getAddHarvester", tag, callBack, "factoryId", factoryId, "type", type, "driver", driver,
                "mobile", mobile, "harvesterNum", harvesterNum, "status", status, "explains", explains);
    }

    /** Answer: User. */
    public void getAgrMessage(Object tag, HttpCallBack<?> callBack) {
        // No fields, so what comes back depends only on the mobileToken sent.
        post("getAgrMessage", tag, callBack);
    }

    /** Answer: AnnunicateDetailBean. */
    public void getAnnunicateDetail(String id, String rId, Object tag, HttpCallBack<?> callBack) {
        // id and rId go as two separate fields.
        post("getAnnunicateDetail", tag, callBack, "id", id, "rId", rId);
    }

    /** Answer: AnnunicatePendingBean. */
    public void getAnnunicatePendingList(String page, String pageSize, Object tag, HttpCallBack<?> callBack) {
        // page and pageSize are strings here, sent as passed; "1" gives the same text as int 1 in
        // the int-based calls.
        post("getAnnunicatePendingList", tag, callBack, "page", page, "pageSize", pageSize);
    }

    /** Answer: AnnunicateReceiverAdminBean. */
    public void getAnnunicateReceiverAdmin(Object tag, HttpCallBack<?> callBack) {
        // No fields besides the token; the cache holds one answer per login token.
        post("getAnnunicateReceiverAdmin", tag, callBack);
    }

    /** Answer: JSONObject. */
    public void getAnnunicateReceiverAdminnew(Object tag, HttpCallBack<?> callBack) {
        // Same empty form as getAnnunicateReceiverAdmin, to another method.
        post("getAnnunicateReceiverAdminnew", tag, callBack);
    }

    /** Answer: AnnunicateReceiverLowerAdminBean. */
    public void getAnnunicateReceiverLowerAdmin(Object tag, HttpCallBack<?> callBack) {
        // Answers the four-level tree of AnnunicateReceiverLowerAdminBean; no fields besides the
        // token.
        post("getAnnunicateReceiverLowerAdmin", tag, callBack);
    }

    /** Answer: AnnunicatalReceNormalDepartmentBean. */
    public void getAnnunicateReceiverNormalDepartment(Object tag, HttpCallBack<?> callBack) {
        post("getAnnunicateReceiverNormalDepartment", tag, callBack);
    }

    /** Answer: AnnunicateReceiverRawMaterialBean. */
    public void getAnnunicateReceiverRawMaterial(Object tag, HttpCallBack<?> callBack) {
        // No fields; its answer also carries status and msg.
        post("getAnnunicateReceiverRawMaterial", tag, callBack);
    }

    /** Answer: BrokenMachineBean. */
    public void getBrokenMachineList(String departMentId, String factoryId, String pageSize, String page, Object tag,
            HttpCallBack<?> callBack) {
        // pageSize is listed before page; the order of pairs changes nothing, since the fields are
        // sorted.
        post("getBrokenMachineList", tag, callBack, "departMentId", departMentId, "factoryId", factoryId,
                "pageSize", pageSize, "page", page);
    }

    /** Answer: JSONObject. */
    public void getCycleTaskType(String contractId, Object tag, HttpCallBack<?> callBack) {
        // One field, contractId.
        post("getCycleTaskType", tag, callBack, "contractId", contractId);
    }

    /** Answer: JSONObject. */
    public void getCycleTaskTypeNw(Object tag, HttpCallBack<?> callBack) {
        post("getCycleTaskTypeNw", tag, callBack);
    }

    /** Answer: DepartMentsOrFactoryBean. */
    public void getDepartOrFactories(String departId, Object tag, HttpCallBack<?> callBack) {
        // Calling the two-argument overload with year null sends this same form and shares its
        // cache entry.
        post("getDepartOrFactories", tag, callBack, "departId", departId);
    }

    /** Answer: DepartMentsOrFactoryBean. */
    public void getDepartOrFactories(String year, String departId, Object tag, HttpCallBack<?> callBack) {
        // Adds year; each year is cached apart.
        post("getDepartOrFactories", tag, callBack, "year", year, "departId", departId);
    }

    /** Answer: JSONObject. */
    public void getEvaluating(String oneDepartMentId, String towDepartMentId, String dwdm, String adminId,
            String stripNumber, String time, String areaType, String searchSymbal, String searchType, int page,
            int pageSize, Object tag, HttpCallBack<?> callBack) {
        // Eleven fields, two of them ints as text; any null string is left out.
        post("getEvaluating", tag, callBack, "oneDepartMentId", oneDepartMentId, "towDepartMentId", towDepartMentId,
                "dwdm", dwdm, "adminId", adminId, "stripNumber", stripNumber, "time", time, "areaType", areaType,
                "searchSymbal", searchSymbal, "searchType", searchType, "page", page, "pageSize", pageSize);
    }

    /** Answer: PlantingEstimation. */
    public void getEvaluatingDetails(String id, Object tag, HttpCallBack<?> callBack) {
        post("getEvaluatingDetails", tag, callBack, "id", id);
    }

    /** Answer: StripeFieldEvaluateBean. */
    public void getEvaluatingDetails2(String evaluationId, Object tag, HttpCallBack<?> callBack) {
        // Names the record by evaluationId rather than id.
        post("getEvaluatingDetails2", tag, callBack, "evaluationId", evaluationId);
    }

    /** Answer: JSONObject. */
    public void getEvaluatingRecord(String id, int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // id plus paging, the ints as text.
        post("getEvaluatingRecord", tag, callBack, "id", id, "page", page, "pageSize", pageSize);
    }

    /** Answer: List<Contract>. */
    public void getFarmer(int pageSize, int page, String type, Object tag, HttpCallBack<?> callBack) {
        // pageSize and page are ints sent as text; type a string.
        post("getFarmer", tag, callBack, "pageSize", pageSize, "page", page, "type", type);
    }

    /** Answer: HarvestwerBeantwo. */
    public void getHarvester(String id, Object tag, HttpCallBack<?> callBack) {
        post("getHarvester", tag, callBack, "id", id);
    }

    /** Answer: HarvesterBean. */
    public void getHarvesterList(String departMentId, String factoryId, Object tag, HttpCallBack<?> callBack) {
        post("getHarvesterList", tag, callBack, "departMentId", departMentId, "factoryId", factoryId);
    }

    /** Answer: JSONObject. */
    public void getMember(String farmerId, Object tag, HttpCallBack<?> callBack) {
        // One field, farmerId.
        post("getMember", tag, callBack, "farmerId", farmerId);
    }

    /** Answer: JSONObject (envelope: token, expirationTime). */
    public void getQiniuToken(int type, String bucket, Object tag, HttpCallBack<?> callBack) {
        // type as text plus bucket; each pair is cached apart.
        post("getQiniuToken", tag, callBack, "type", type, "bucket", bucket);
    }

    /** Answer: RecoveryLogsBean. */
    public void getRecoveryLog(String id, Object tag, HttpCallBack<?> callBack) {
        post("getRecoveryLog", tag, callBack, "id", id);
    }

    /** Answer: RecoveryOperationHomeBean. */
    public void getRecoveryOperationHome(String year, String departMentId, String factoryId, Object tag,
            HttpCallBack<?> callBack) {
        // All three filters are strings; a null one is dropped.
        post("getRecoveryOperationHome", tag, callBack, "year", year, "departMentId", departMentId,
                "factoryId", factoryId);
    }

    /** Answer: RecoveryRecordBean. */
    public void getRecoveryRecordList(boolean isShow, String machineId, String pageSize, String page, Object tag,
            HttpCallBack<?> callBack) {
        // isShow goes as "true" or "false"; paging as strings passed through.
        post("getRecoveryRecordList", tag, callBack, "isShow", isShow, "machineId", machineId, "pageSize", pageSize,
                "page", page);
    }

    /** Answer: RecoveryTotalBean. */
    public void getRecoveryTotail(int page, int pageSize, String factoryId, String departMentId, String year, Object tag,
            HttpCallBack<?> callBack) {
        // Two ints as text and three strings; the order of pairs does not matter.
        post("getRecoveryTotail", tag, callBack, "page", page, "pageSize", pageSize, "factoryId", factoryId,
                "departMentId", departMentId, "year", year);
    }

    /** Answer: AnnunicateSentBean. */
    public void getSentAnnunicateList(String page, String pageSize, Object tag, HttpCallBack<?> callBack) {
        // Paging as strings, passed through.
        post("getSentAnnunicateList", tag, callBack, "page", page, "pageSize", pageSize);
    }

    /** Answer: JSONObject. */
    public void getStrip(String oneDepartMentId, String towDepartMentId, String dwdm, String adminId,
            String areaType, String searchSymbal, String searchType, int page, int pageSize, String time, Object tag,
            HttpCallBack<?> callBack) {
        // time is listed last but, like every field, sits in sorted order in the form and key.
        post("getStrip", tag, callBack, "oneDepartMentId", oneDepartMentId, "towDepartMentId", towDepartMentId,
                "dwdm", dwdm, "adminId", adminId, "areaType", areaType, "searchSymbal", searchSymbal,
                "searchType", searchType, "page", page, "pageSize", pageSize, "time", time);
    }

    /** Answer: OtherInfoGisManagerBean. */
    public void getStripPlantGisInfo(String time, String stripId, Object tag, HttpCallBack<?> callBack) {
        // time and stripId; each pair has its own cache entry.
        post("getStripPlantGisInfo", tag, callBack, "time", time, "stripId", stripId);
    }

    /** Answer: List<FieldTaskItem>. */
    public void getTaskTypeItems(String typeId, Object tag, HttpCallBack<?> callBack) {
        post("getTaskTypeItems", tag, callBack, "typeId", typeId);
    }

    /** Answer: TypeChildBean. */
    public void getTypeChildList(boolean isShow, String departMentId, String factoryId, String type, Object tag,
            HttpCallBack<?> callBack) {
        // isShow as "true" or "false", then three strings.
        post("getTypeChildList", tag, callBack, "isShow", isShow, "departMentId", departMentId,
                "factoryId", factoryId, "type", type);
    }

    /** Answer: AnnunicateUnReadeBean. */
    public void getUnreadedListData(String type, String page, String pageSize, Object tag, HttpCallBack<?> callBack) {
        // type, "0" or "1", is part of the cache key, so read and unread lists keep separate
        // answers.
        post("getUnreadedListData", tag, callBack, "type", type, "page", page, "pageSize", pageSize);
    }

    /** Answer: List<JointGuarantee>. */
    public void getUserJoinGuarantee(String farmerId, Object tag, HttpCallBack<?> callBack) {
        post("getUserJoinGuarantee", tag, callBack, "farmerId", farmerId);
    }

    /** Answer: List<Land>. */
    public void getUserLand(String farmerId, Object tag, HttpCallBack<?> callBack) {
        post("getUserLand", tag, callBack, "farmerId", farmerId);
    }

    /** Answer: WeatherListBean (envelope). */
    public void getWeatherDataList(String key, String city, Object tag, HttpCallBack<?> callBack) {
        // The token is left out only when IS_WEAHTER_API was set right before this call; the key
        // field goes in the form like any other, and the URL is still built from getBaseUrl().
        post("getWeatherDataList", tag, callBack, "key", key, "city", city);
    }

    /** Answer: WeatherNowBean (envelope). */
    public void getWeatherNow(String key, String city, Object tag, HttpCallBack<?> callBack) {
        // Same rule as getWeatherDataList: set the flag right before the call, or the token is
        // sent.
        post("getWeatherNow", tag, callBack, "key", key, "city", city);
    }

    /** Answer: ZfactoryBean. */
    public void getZFactories(Object tag, HttpCallBack<?> callBack) {
        // No fields; cached per login token.
        post("getZFactories", tag, callBack);
    }

    /** Answer: CommonDetailBean. */
    public void getarticle(String id, Object tag, HttpCallBack<?> callBack) {
        post("getarticle", tag, callBack, "id", id);
    }

    /** Answer: CommonBean. */
    public void getarticleList(int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // Two ints as text.
        post("getarticleList", tag, callBack, "page", page, "pageSize", pageSize);
    }

    /** Answer: FindControlBean. */
    public void getfindControl(String classId, int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // classId plus paging; a null classId drops the filter.
        post("getfindControl", tag, callBack, "classId", classId, "page", page, "pageSize", pageSize);
    }

    /** Answer: JSONObject. */
    public void getfindControlClass(Object tag, HttpCallBack<?> callBack) {
        post("getfindControlClass", tag, callBack);
    }

    /** Answer: JSONObject. */
    public void getreceviveNum(Object tag, HttpCallBack<?> callBack) {
        // No fields; the count comes back for the token sent.
        post("getreceviveNum", tag, callBack);
    }

    /** Answer: JSONObject. */
    public void getuserProperty(String farmerId, Object tag, HttpCallBack<?> callBack) {
        post("getuserProperty", tag, callBack, "farmerId", farmerId);
    }

    /** Answer: Goods. */
    public void goodsDetail(String id, Object tag, HttpCallBack<?> callBack) {
        post("goodsDetail", tag, callBack, "id", id);
    }

    /** Answer: List<Goods>. */
    public void goodsList(String type, String purposeId, String brandId, int page, int pageSize, Object tag,
            HttpCallBack<?> callBack) {
        // Three optional filters and paging; null filters are left out.
        post("goodsList", tag, callBack, "type", type, "purposeId", purposeId, "brandId", brandId, "page", page,
                "pageSize", pageSize);
    }

    /** Answer: JSONObject. */
    public void goodsListTypes(Object tag, HttpCallBack<?> callBack) {
        post("goodsListTypes", tag, callBack);
    }

    /** Answer: JSONObject. */
    public void goodsMain(int type, String id, Object tag, HttpCallBack<?> callBack) {
        // type as text with id.
        post("goodsMain", tag, callBack, "type", type, "id", id);
    }

    /** Answer: List<Goods>. */
    public void goodsSeller(String sellerId, String classId, int page, int pageSize, Object tag,
            HttpCallBack<?> callBack) {
        // sellerId and classId plus paging as text.
        post("goodsSeller", tag, callBack, "sellerId", sellerId, "classId", classId, "page", page,
                "pageSize", pageSize);
    }

    /** Answer: JSONObject. */
    public void homeFinance(int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // Paging only, ints as text.
        post("homeFinance", tag, callBack, "page", page, "pageSize", pageSize);
    }

    /** Answer: Infomation. */
    public void informationDetail(String id, Object tag, HttpCallBack<?> callBack) {
        post("informationDetail", tag, callBack, "id", id);
    }

    /** Answer: List<Infomation>. */
    public void informationList(String typeId, int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // typeId plus paging.
        post("informationList", tag, callBack, "typeId", typeId, "page", page, "pageSize", pageSize);
    }

    /** Answer: List<InfomationType>. */
    public void informationType(Object tag, HttpCallBack<?> callBack) {
        post("informationType", tag, callBack);
    }

    /** Answer: User. */
    public void login(String mobile, String password, int type, Object tag, HttpCallBack<?> callBack) {
        // With nobody logged in yet there is no user, so no mobileToken field and an empty token
        // suffix; type goes as text.
        post("login", tag, callBack, "mobile", mobile, "password", password, "type", type);
    }

    /** Answer: JSONObject. */
    public void loginforTC(Object tag, HttpCallBack<?> callBack) {
        post("loginforTC", tag, callBack);
    }

    /** Answer: JSONObject. */
    public void mainFour(Object tag, HttpCallBack<?> callBack) {
        post("mainFour", tag, callBack);
    }

    /** Answer: JSONObject. */
    public void modifyPassword(String oldPassword, String newPassword, Object tag, HttpCallBack<?> callBack) {
        // Old and new password as two fields.
        post("modifyPassword", tag, callBack, "oldPassword", oldPassword, "newPassword", newPassword);
    }

    /** Answer: List<Msg>. */
    public void msgList(int page, int pageSize, int type, Object tag, HttpCallBack<?> callBack) {
        // Three ints, each as text.
        post("msgList", tag, callBack, "page", page, "pageSize", pageSize, "type", type);
    }

    /** Answer: AnnunicateDetailBean. */
    public void operateAnnunicate(String id, String type, Object tag, HttpCallBack<?> callBack) {
        // id and type, both strings.
        post("operateAnnunicate", tag, callBack, "id", id, "type", type);
    }

    /** Answer: Boolean. */
    public void orderCancel(String id, Object tag, HttpCallBack<?> callBack) {
        post("orderCancel", tag, callBack, "id", id);
    }

    /** Answer: Order. */
    public void orderDetail(String id, Object tag, HttpCallBack<?> callBack) {
        post("orderDetail", tag, callBack, "id", id);
    }

    /** Answer: List<Order>. */
    public void orderList(String status, int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // status plus paging; a null status is dropped.
        post("orderList", tag, callBack, "status", status, "page", page, "pageSize", pageSize);
    }

    /** Answer: JSONObject. */
    public void orderPay(String type, String id, Object tag, HttpCallBack<?> callBack) {
        // type and id as two strings.
        post("orderPay", tag, callBack, "type", type, "id", id);
    }

    /** Answer: JSONObject. */
    public void orderStart(String goodsId, Object tag, HttpCallBack<?> callBack) {
        post("orderStart", tag, callBack, "goodsId", goodsId);
    }

    /** Answer: Order. */
    public void orderSubmit(String goodsId, int count, String addressId, String storeId, long disTime, String desc,
            Object tag, HttpCallBack<?> callBack) {
        // count an int as text, disTime a long as its decimal text; null strings are dropped.
        post("orderSubmit", tag, callBack, "goodsId", goodsId, "count", count, "addressId", addressId,
                "storeId", storeId, "disTime", disTime, "desc", desc);
    }

    /** Answer: JSONObject. */
    public void plantSituation(String time, String id, String contractId, Object tag, HttpCallBack<?> callBack) {
        // Three strings; each combination is cached apart.
        post("plantSituation", tag, callBack, "time", time, "id", id, "contractId", contractId);
    }

    /** Answer: PlantingStrip. */
    public void plantingStripDetail(String time, String id, String contractId, Object tag, HttpCallBack<?> callBack) {
        // Same three fields as plantSituation, to another method.
        post("plantingStripDetail", tag, callBack, "time", time, "id", id, "contractId", contractId);
    }

    /** Answer: JSONObject. */
    public void plantingStripFertilizerList(String id, String year, int page, int pageSize, Object tag,
            HttpCallBack<?> callBack) {
        // id and year plus paging as text.
        post("plantingStripFertilizerList", tag, callBack, "id", id, "year", year, "page", page,
                "pageSize", pageSize);
    }

    /** Answer: List<PlantingStrip>. */
    public void plantingStripListUser(int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // Paging only.
        post("plantingStripListUser", tag, callBack, "page", page, "pageSize", pageSize);
    }

    /** Answer: List<Admin>. */
    public void queryAdmins(int id, Object tag, HttpCallBack<?> callBack) {
        // id is an int here, sent as text.
        post("queryAdmins", tag, callBack, "id", id);
    }

    /** Answer: User. */
    public void register(String mobile, String password, String codeId, String code, Object tag,
            HttpCallBack<?> callBack) {
        // Same fields as forgotPwd, to another method.
        post("register", tag, callBack, "mobile", mobile, "password", password, "codeId", codeId, "code", code);
    }

    /** Answer: Boolean. */
    public void saveEstimation(String id, String plantMuNumber, String cycle, String cycleId, String estYield,
            String plantMNumber, String counterpoise, String yield, String accuracy, String brix, String estName,
            String images, Object tag, HttpCallBack<?> callBack) {
        // The shorter saveEstimation: twelve strings, no contractId and no videos.
        post("saveEstimation", tag, callBack, "id", id, "plantMuNumber", plantMuNumber, "cycle", cycle,
                "cycleId", cycleId, "estYield", estYield, "plantMNumber", plantMNumber, "counterpoise", counterpoise,
                "yield", yield, "accuracy", accuracy, "brix", brix, "estName", estName, "images", images);
    }

    /** Answer: Boolean. */
    public void saveEstimation(String id, String contractId, String estimateMethods, String estTime,
            String linewidth, String spacing, String plantMNumber, String plantMuNumber, String estYield,
            String plantAcreage, String singleYield, String yield, String brix, String accuracy, String estName,
            String survivalRateInSpring, String images, String videos, Object tag, HttpCallBack<?> callBack) {
        // Posts to the same method as the shorter overload with a larger field set; fields only
        // one of them passes are simply absent from the other's form.
        post("saveEstimation", tag, callBack, "id", id, "contractId", contractId, "estimateMethods", estimateMethods,
                "estTime", estTime, "linewidth", linewidth, "spacing", spacing, "plantMNumber", plantMNumber,
                "plantMuNumber", plantMuNumber, "estYield", estYield, "plantAcreage", plantAcreage,
                "singleYield", singleYield, "yield", yield, "brix", brix, "accuracy", accuracy, "estName", estName,
                "survivalRateInSpring", survivalRateInSpring, "images", images, "videos", videos);
    }

    /** Answer: Boolean. */
    public void saveEvaluating(String id, String testName, String testTime, String totalScore, String land,
            String landScore, String varieties, String varietiesScore, String standard, String result,
            String contract, String contractScore, String scale, String scaleScore, String level, String levelScore,
            String irrigation, String irrigationScore, Object tag, HttpCallBack<?> callBack) {
        // Scores are strings, sent unparsed.
        post("saveEvaluating", tag, callBack, "id", id, "testName", testName, "testTime", testTime,
                "totalScore", totalScore, "land", land, "landScore", landScore, "varieties", varieties,
                "varietiesScore", varietiesScore, "standard", standard, "result", result, "contract", contract,
                "contractScore", contractScore, "scale", scale, "scaleScore", scaleScore, "level", level,
                "levelScore", levelScore, "irrigation", irrigation, "irrigationScore", irrigationScore);
    }

    /** Answer: Boolean. */
    public void saveEvaluating2(String stripNumber, String contractId, String testName, String testTime,
            String totalScore, String result, String grade, String oc3, String oc3Score, String oc4, String oc4Score,
            String oc5, String oc5Score, String oc6, String oc6Score, String oc7, String oc7Score, String oc8,
            String oc8Score, String sc1, String sc1Score, String sc2, String sc2Score, String sc3, String sc3Score,
            String sc4, String sc4Score, String sc6, String sc6Score, String sc7, String sc7Score, String sc5,
            String sc5Score, Object tag, HttpCallBack<?> callBack) {
        // sc6 and sc7 are listed before sc5; the fields are sorted anyway, so the order of pairs
        // changes nothing.
        post("saveEvaluating2", tag, callBack, "stripNumber", stripNumber, "contractId", contractId,
                "testName", testName, "testTime", testTime, "totalScore", totalScore, "result", result,
                "grade", grade, "oc3", oc3, "oc3Score", oc3Score, "oc4", oc4, "oc4Score", oc4Score, "oc5", oc5,
                "oc5Score", oc5Score, "oc6", oc6, "oc6Score", oc6Score, "oc7", oc7, "oc7Score", oc7Score, "oc8", oc8,
                "oc8Score", oc8Score, "sc1", sc1, "sc1Score", sc1Score, "sc2", sc2, "sc2Score", sc2Score, "sc3", sc3,
                "sc3Score", sc3Score, "sc4", sc4, "sc4Score", sc4Score, "sc6", sc6, "sc6Score", sc6Score, "sc7", sc7,
                "sc7Score", sc7Score, "sc5", sc5, "sc5Score", sc5Score);
    }

    /** Answer: Boolean. */
    public void saveFertilizerRecord(String id, String year, String applyTime, String season, String nitrogen,
            String phosphorus, String potassium, String other, String type, String type2, String type3, String type4,
            String useaccount, String useaccount2, String useaccount3, String useaccount4, String images,
            String videos, Object tag, HttpCallBack<?> callBack) {
        // Eighteen strings passed through; nulls are dropped.
        post("saveFertilizerRecord", tag, callBack, "id", id, "year", year, "applyTime", applyTime, "season", season,
                "nitrogen", nitrogen, "phosphorus", phosphorus, "potassium", potassium, "other", other, "type", type,
                "type2", type2, "type3", type3, "type4", type4, "useaccount", useaccount, "useaccount2", useaccount2,
                "useaccount3", useaccount3, "useaccount4", useaccount4, "images", images, "videos", videos);
    }

    /** Answer: Boolean. */
    public void savePlanWork(int type, PlantWork work, String images, String videos, Object tag,
            HttpCallBack<?> callBack) {
        // work is spread into its JSON keys after type is put, so a key type in work would replace
        // the type argument, while images and videos, put last, would replace work's keys of those
        // names.
        post("savePlanWork", tag, callBack, "type", type, "work", work, "images", images, "videos", videos);
    }

    /** Answer: Boolean. */
    public void saveTaskLog(String contractId, String cycleId, String typeId, String name, String items, Object tag,
            HttpCallBack<?> callBack) {
        // items is text built by the caller.
        post("saveTaskLog", tag, callBack, "contractId", contractId, "cycleId", cycleId, "typeId", typeId,
                "name", name, "items", items);
    }

    /** Answer: Boolean. */
    public void saveTaskLogMany(String farmerIds, String cycleId, String typeId, String name, String items,
            String contractIds, Object tag, HttpCallBack<?> callBack) {
        // farmerIds and contractIds are single strings; joining several ids is the caller's job.
        post("saveTaskLogMany", tag, callBack, "farmerIds", farmerIds, "cycleId", cycleId, "typeId", typeId,
                "name", name, "items", items, "contractIds", contractIds);
    }

    /** Answer: Boolean. */
    public void saveTestRecordList(String id, String samplesNumber, String samplingTime, String samplPeople,
            String soilType, String beforeCrop, String isAutumnPlow, String testPeople, String organicCompound,
            String pHValue, String dContent, String lContent, String jContent, String dType, String lType,
            String jType, String dAmount, String lAmount, String jAmount, String images, String videos, Object tag,
            HttpCallBack<?> callBack) {
        // Twenty-one strings passed through; nulls are dropped.
        post("saveTestRecordList", tag, callBack, "id", id, "samplesNumber", samplesNumber,
                "samplingTime", samplingTime, "samplPeople", samplPeople, "soilType", soilType,
                "beforeCrop", beforeCrop, "isAutumnPlow", isAutumnPlow, "testPeople", testPeople,
                "organicCompound", organicCompound, "pHValue", pHValue, "dContent", dContent, "lContent", lContent,
                "jContent", jContent, "dType", dType, "lType", lType, "jType", jType, "dAmount", dAmount,
                "lAmount", lAmount, "jAmount", jAmount, "images", images, "videos", videos);
    }

    /** Answer: Seller. */
    public void sellerDetail(String id, Object tag, HttpCallBack<?> callBack) {
        post("sellerDetail", tag, callBack, "id", id);
    }

    /** Answer: List<Seller>. */
    public void sellerList(int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // Paging only.
        post("sellerList", tag, callBack, "page", page, "pageSize", pageSize);
    }

    /** Answer: List<SellerStore>. */
    public void sellerStoreList(String sellerId, Object tag, HttpCallBack<?> callBack) {
        post("sellerStoreList", tag, callBack, "sellerId", sellerId);
    }

    /** Answer: JSONObject. */
    public void sellerTypes(String id, Object tag, HttpCallBack<?> callBack) {
        // One field, id.
        post("sellerTypes", tag, callBack, "id", id);
    }

    /** Answer: AnnunicateDetailBean. */
    public void sendAnnunicate(String title, String content, String fileJson, String selectIds, Object tag,
            HttpCallBack<?> callBack) {
        // fileJson is text the caller has built, such as a JSON list of FileBean; selectIds is one
        // string.
        post("sendAnnunicate", tag, callBack, "title", title, "content", content, "fileJson", fileJson,
                "selectIds", selectIds);
    }

    /** Answer: String (codeId). */
    public void sendCode(String mobile, int type, Object tag, HttpCallBack<?> callBack) {
        // Its answer is the codeId that checkCode, register and forgotPwd send back; type goes as
        // text.
        post("sendCode", tag, callBack, "mobile", mobile, "type", type);
    }

    /** Answer: JSONObject. */
    public void sortingIndex(String contractId, String type, boolean flag, Object tag, HttpCallBack<?> callBack) {
        // flag goes as "true" or "false".
        post("sortingIndex", tag, callBack, "contractId", contractId, "type", type, "flag", flag);
    }

    /** Answer: JSONObject. */
    public void stripEstimation(String id, Object tag, HttpCallBack<?> callBack) {
        post("stripEstimation", tag, callBack, "id", id);
    }

    /** Answer: JSONObject. */
    public void stripList(String stripNumber, String farmerId, String contractId, String areaType,
            String searchSymbal, String searchType, int page, int pageSize, Object tag, HttpCallBack<?> callBack) {
        // Eight fields, the two paging ints as text.
        post("stripList", tag, callBack, "stripNumber", stripNumber, "farmerId", farmerId, "contractId", contractId,
                "areaType", areaType, "searchSymbal", searchSymbal, "searchType", searchType, "page", page,
                "pageSize", pageSize);
    }

    /** Answer: JSONObject. */
    public void testFertilizeList(String time, String id, String year, Object tag, HttpCallBack<?> callBack) {
        // time, id and year as three strings.
        post("testFertilizeList", tag, callBack, "time", time, "id", id, "year", year);
    }

    /** Answer: Boolean. */
    public void updateAgricultureLogo(String url, Object tag, HttpCallBack<?> callBack) {
        // The url argument is a form field named url; the request's own address is still built
        // from the method name.
        post("updateAgricultureLogo", tag, callBack, "url", url);
    }

    /** Answer: AnnunicateDetailBean. */
    public void updateAnnunicate(String title, String content, String fileJson, String selectIds, Object tag,
            HttpCallBack<?> callBack) {
        // Same four fields as sendAnnunicate, to another method.
        post("updateAnnunicate", tag, callBack, "title", title, "content", content, "fileJson", fileJson,
                "selectIds", selectIds);
    }

    /** Answer: Boolean. */
    public void updateEstimation(String id, String contractId, String estimateMethods, String estTime,
            String linewidth, String spacing, String plantMNumber, String plantMuNumber, String estYield,
            String plantAcreage, String singleYield, String yield, String brix, String accuracy, String estName,
            String survivalRateInSpring, String images, String videos, Object tag, HttpCallBack<?> callBack) {
        // The same eighteen fields as the longer saveEstimation, to another method.
        post("updateEstimation", tag, callBack, "id", id, "contractId", contractId,
                "estimateMethods", estimateMethods, "estTime", estTime, "linewidth", linewidth, "spacing", spacing,
                "plantMNumber", plantMNumber, "plantMuNumber", plantMuNumber, "estYield", estYield,
                "plantAcreage", plantAcreage, "singleYield", singleYield, "yield", yield, "brix", brix,
                "accuracy", accuracy, "estName", estName, "survivalRateInSpring", survivalRateInSpring,
                "images", images, "videos", videos);
    }

    /** Answer: Boolean. */
    public void updateEvaluating(String evaluationId, String testName, String testTime, String totalScore,
            String result, String grade, String oc3, String oc3Score, String oc4, String oc4Score, String oc5,
            String oc5Score, String oc6, String oc6Score, String oc7, String oc7Score, String oc8, String oc8Score,
            String sc1, String sc1Score, String sc2, String sc2Score, String sc3, String sc3Score, String sc4,
            String sc4Score, String sc6, String sc6Score, String sc7, String sc7Score, String sc5, String sc5Score,
            Object tag, HttpCallBack<?> callBack) {
        // Names the record by evaluationId where saveEvaluating2 sends stripNumber and contractId;
        // the score fields match.
        post("updateEvaluating", tag, callBack, "evaluationId", evaluationId, "testName", testName,
                "testTime", testTime, "totalScore", totalScore, "result", result, "grade", grade, "oc3", oc3,
                "oc3Score", oc3Score, "oc4", oc4, "oc4Score", oc4Score, "oc5", oc5, "oc5Score", oc5Score, "oc6", oc6,
                "oc6Score", oc6Score, "oc7", oc7, "oc7Score", oc7Score, "oc8", oc8, "oc8Score", oc8Score, "sc1", sc1,
                "sc1Score", sc1Score, "sc2", sc2, "sc2Score", sc2Score, "sc3", sc3, "sc3Score", sc3Score, "sc4", sc4,
                "sc4Score", sc4Score, "sc6", sc6, "sc6Score", sc6Score, "sc7", sc7, "sc7Score", sc7Score, "sc5", sc5,
                "sc5Score", sc5Score);
    }

    /** Answer: Boolean. */
    public void updateFertilizerRecord(String id, String year, String applyTime, String season, String nitrogen,
            String phosphorus, String potassium, String other, String type, String type2, String type3, String type4,
            String useaccount, String useaccount2, String useaccount3, String useaccount4, String images,
            String videos, Object tag, HttpCallBack<?> callBack) {
        // The same fields as saveFertilizerRecord, to another method.
        post("updateFertilizerRecord", tag, callBack, "id", id, "year", year, "applyTime", applyTime,
                "season", season, "nitrogen", nitrogen, "phosphorus", phosphorus, "potassium", potassium,
                "other", other, "type", type, "type2", type2, "type3", type3, "type4", type4,
                "useaccount", useaccount, "useaccount2", useaccount2, "useaccount3", useaccount3,
                "useaccount4", useaccount4, "images", images, "videos", videos);
    }

    /** Answer: JSONObject. */
    public void updatePersonalInformation(String mobile, String email, Object tag, HttpCallBack<?> callBack) {
        // mobile and email; a null one is left out.
        post("updatePersonalInformation", tag, callBack, "mobile", mobile, "email", email);
    }

    /** Answer: Boolean. */
    public void updatePlantSituation0(String plantId, String id, String massifNumber, String acreage,
            String farmerName, String farmerMobile, String idCard, String agricultureName, String agricultureMobile,
            String location, String longitude, String latitude, String type, Object tag, HttpCallBack<?> callBack) {
        // One of three updatePlantSituation calls, each sending plantId and id with its own set of
        // fields.
        post("updatePlantSituation0", tag, callBack, "plantId", plantId, "id", id, "massifNumber", massifNumber,
                "acreage", acreage, "farmerName", farmerName, "farmerMobile", farmerMobile, "idCard", idCard,
                "agricultureName", agricultureName, "agricultureMobile", agricultureMobile, "location", location,
                "longitude", longitude, "latitude", latitude, "type", type);
    }

    /** Answer: Boolean. */
    public void updatePlantSituation1(String plantId, String id, String beetArea, String plantPattern,
            String otherCropOen, String otherCropOenArea, String otherCropTow, String otherCropTowArea,
            String otherCropThree, String otherCropThreeArea, String frontCropOne, String frontCropTow,
            String frontCropThree, Object tag, HttpCallBack<?> callBack) {
        // Crop fields as strings, sent as passed.
        post("updatePlantSituation1", tag, callBack, "plantId", plantId, "id", id, "beetArea", beetArea,
                "plantPattern", plantPattern, "otherCropOen", otherCropOen, "otherCropOenArea", otherCropOenArea,
                "otherCropTow", otherCropTow, "otherCropTowArea", otherCropTowArea, "otherCropThree", otherCropThree,
                "otherCropThreeArea", otherCropThreeArea, "frontCropOne", frontCropOne, "frontCropTow", frontCropTow,
                "frontCropThree", frontCropThree);
    }

    /** Answer: Boolean. */
    public void updatePlantSituation2(String plantId, String id, String beetVarieties, String yield, String brix,
            String sugary, String areaCost, String muProfit, String sugarTestDate, String plantAcreage, Object tag,
            HttpCallBack<?> callBack) {
        // Yield and sugar figures as strings, unparsed.
        post("updatePlantSituation2", tag, callBack, "plantId", plantId, "id", id, "beetVarieties", beetVarieties,
                "yield", yield, "brix", brix, "sugary", sugary, "areaCost", areaCost, "muProfit", muProfit,
                "sugarTestDate", sugarTestDate, "plantAcreage", plantAcreage);
    }

    /** Answer: Boolean. */
    public void updateTestRecordList(String id, String samplesNumber, String samplingTime, String samplPeople,
            String soilType, String beforeCrop, String isAutumnPlow, String testPeople, String organicCompound,
            String pHValue, String dContent, String lContent, String jContent, String dType, String lType,
            String jType, String dAmount, String lAmount, String jAmount, String idD, String idL, String idJ,
            String images, String videos, Object tag, HttpCallBack<?> callBack) {
        // saveTestRecordList's fields plus idD, idL and idJ.
        post("updateTestRecordList", tag, callBack, "id", id, "samplesNumber", samplesNumber,
                "samplingTime", samplingTime, "samplPeople", samplPeople, "soilType", soilType,
                "beforeCrop", beforeCrop, "isAutumnPlow", isAutumnPlow, "testPeople", testPeople,
                "organicCompound", organicCompound, "pHValue", pHValue, "dContent", dContent, "lContent", lContent,
                "jContent", jContent, "dType", dType, "lType", lType, "jType", jType, "dAmount", dAmount,
                "lAmount", lAmount, "jAmount", jAmount, "idD", idD, "idL", idL, "idJ", idJ, "images", images,
                "videos", videos);
    }

}
