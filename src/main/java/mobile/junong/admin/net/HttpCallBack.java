package mobile.junong.admin.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import alnolin.lib.onecode.utils.UiUtil;
import mobile.junong.admin.App;

/**
 * Receives the back end's answer to one Http call, on the main thread.
 * <p>
 * The answer is the JSON envelope {"status":200,"msg":"...","data":...}. When the code under codeKey ("status")
 * equals successCode (200), the value under dataKey ("data"; an empty dataKey takes the whole envelope) is turned
 * into T and handed to onSuccess: a bean with fastjson's parseObject, a List&lt;X&gt; with parseArray, a fastjson
 * JSONObject, a String, or a Boolean (true when the call succeeded without a boolean in data). T comes from the
 * Class given to the constructor, else from the type argument of the anonymous subclass
 * ({@code new HttpCallBack<List<Land>>() {...}}).
 * Any other code calls onErrorBusiness (the message under msgKey is shown); a failed request calls onErrorResponse.
 * When a request fails and an earlier successful answer to the same call is kept, onCache gets that answer too.
 * The base methods close the waiting dialog and tell the user of an error; overriders call super.
 */
public class HttpCallBack<T> {

    private static final String TAG = "HttpCallBack";

    private final Type type;
    private final String dataKey;
    private final int successCode;
    private final String codeKey;
    private final String msgKey;

    /** Message of the last business error (the envelope's msg). */
    private String msg;

    public HttpCallBack() {
        this.type = resolveType();
        this.dataKey = "data";
        this.successCode = 200;
        this.codeKey = "status";
        this.msgKey = "msg";
    }

    public HttpCallBack(Class<T> clazz, String dataKey) {
        this(clazz, dataKey, 200, "status", "msg");
    }

    public HttpCallBack(Class<T> clazz, String dataKey, int successCode, String codeKey, String msgKey) {
        this.type = clazz != null ? clazz : resolveType();
        this.dataKey = dataKey == null ? "" : dataKey;
        this.successCode = successCode;
        this.codeKey = codeKey == null || codeKey.length() == 0 ? "status" : codeKey;
        this.msgKey = msgKey == null || msgKey.length() == 0 ? "msg" : msgKey;
    }

    public void onSuccess(T t) {
        UiUtil.init().cancelDialog();
    }

    /** An earlier answer to the same call, given when the request failed. */
    public void onCache(T t) {
    }

    /** The back end answered with an error code; msg holds its message. */
    public void onErrorBusiness() {
        UiUtil.init().cancelDialog();
        UiUtil.init().toast(App.getInstance(), msg != null && msg.length() > 0 ? msg : "操作失败");
    }

    public void onErrorResponse(VolleyError error) {
        UiUtil.init().cancelDialog();
        UiUtil.init().toast(App.getInstance(), error instanceof ParseError ? "数据解析失败" : "网络连接失败,请检查网络");
    }

    // ---- used by Http ----

    /**
     * Hands one answer body to the callback.
     *
     * @return the body when it was a success (Http keeps it for onCache), otherwise null
     */
    String deliver(String body) {
        JSONObject envelope;
        T data;
        try {
            envelope = JSON.parseObject(body);
            if (envelope == null) {
                throw new IllegalArgumentException("empty answer");
            }
        } catch (Exception e) {
            Log.e(TAG, "answer is no JSON object: " + body, e);
            onErrorResponse(new ParseError(e));
            return null;
        }
        String code = envelope.getString(codeKey);
        if (!String.valueOf(successCode).equals(code == null ? null : code.trim())) {
            msg = envelope.getString(msgKey);
            onErrorBusiness();
            return null;
        }
        try {
            data = parse(envelope);
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + type + " from: " + body, e);
            onErrorResponse(new ParseError(e));
            return null;
        }
        onSuccess(data);
        return body;
    }

    /** Gives a kept answer to onCache. */
    void deliverCache(String body) {
        T data;
        try {
            data = parse(JSON.parseObject(body));
        } catch (Exception e) {
            Log.e(TAG, "kept answer unreadable", e);
            return;
        }
        onCache(data);
    }

    @SuppressWarnings("unchecked")
    T parse(JSONObject envelope) {
        Object raw = dataKey.length() == 0 ? envelope : envelope.get(dataKey);
        Class<?> rawClass = rawClass(type);
        if (rawClass == Boolean.class || rawClass == boolean.class) {
            if (raw instanceof Boolean) {
                return (T) raw;
            }
            if (raw instanceof String && ("true".equalsIgnoreCase((String) raw) || "false".equalsIgnoreCase((String) raw))) {
                return (T) Boolean.valueOf((String) raw);
            }
            return (T) Boolean.TRUE;
        }
        if (raw == null) {
            return null;
        }
        if (rawClass == String.class) {
            return (T) (raw instanceof String ? raw : JSON.toJSONString(raw));
        }
        if (rawClass == Object.class) {
            return (T) raw;
        }
        String text = raw instanceof String ? (String) raw : JSON.toJSONString(raw);
        if (text.trim().length() == 0) {
            return null;
        }
        if (rawClass == JSONObject.class) {
            return (T) JSON.parseObject(text);
        }
        if (rawClass == JSONArray.class) {
            return (T) JSON.parseArray(text);
        }
        if (List.class.isAssignableFrom(rawClass) && type instanceof ParameterizedType) {
            Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
            Class<?> itemClass = rawClass(item);
            if (itemClass == Object.class) {
                itemClass = JSONObject.class;
            }
            return (T) JSON.parseArray(text, itemClass);
        }
        return (T) JSON.parseObject(text, type);
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) t).getRawType());
        }
        return Object.class;
    }

    /** T of the (anonymous) subclass, e.g. List&lt;Land&gt; for new HttpCallBack&lt;List&lt;Land&gt;&gt;() {}. */
    private Type resolveType() {
        for (Class<?> c = getClass(); c != null && c != HttpCallBack.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == HttpCallBack.class) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
        }
        return Object.class;
    }
}
