/*
 * Lets page JavaScript close the hosting activity through closegis, holding the activity weakly so
 * this bridge object does not keep it alive.
 */
package mobile.junong.admin.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

public class JSCloseObject {

    private WeakReference<Activity> context;

    public JSCloseObject(Activity context) {
        this.context = new WeakReference<>(context);
    }

    @JavascriptInterface
    public void closegis() {
        if (context != null && context.get() != null) {
            ((Activity) context.get()).finish();
        }
    }
}
