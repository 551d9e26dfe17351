/*
 * Tracks the app's live activities in a static list of weak references, which the lifecycle
 * callbacks registered by init fill. onActivityCreated appends each new activity and
 * onActivityDestroyed drops it again, so the list stays in creation order and getLast gives the
 * newest unfinished one. The other methods finish activities in bulk: one match, all but one
 * class, or all of them. exit also stops the shared thread pool and ends the process. init must
 * run once, with the Application, before the list holds anything.
 */
package mobile.junong.admin.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.net.TheadHelper;

/**
 * Activity 帮助类
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityHelper implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "ActivityLife";

    /**
     * Created lazily by getInstance; init registers this same object, so the callbacks and direct
     * callers share one instance.
     */
    public static ActivityHelper activityHelper;

    /**
     * Shared by every instance; weak references let a destroyed activity be collected even if its
     * entry lingers, after which get returns null.
     */
    public static List<WeakReference<Activity>> mActivitys = new ArrayList<>();

    /**
     * 初始化
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void init(Application application){
        // Registering a second time would deliver each callback twice and append each activity
        // twice.
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    public static ActivityHelper getInstance() {
        if (activityHelper == null) {
            synchronized (ActivityHelper.class) {
                if (activityHelper == null) {
                    activityHelper = new ActivityHelper();
                }
            }
        }
        return activityHelper;
    }

    /**
     * Same as remove, but skips the scan when the list is empty.
     */
    public void checkRemove(Activity activity){
        if(mActivitys != null && mActivitys.size() > 0){
            remove(activity);
        }
    }

    /**
     * Only the newest entry is checked: if its activity was collected or is finishing, null is
     * returned and older entries are not searched.
     */
    public Activity getLast(){
        return mActivitys != null && mActivitys.size() > 0 &&
                mActivitys.get(mActivitys.size()-1) != null &&
                mActivitys.get(mActivitys.size()-1).get() != null &&
                !mActivitys.get(mActivitys.size()-1).get().isFinishing() ?
                mActivitys.get(mActivitys.size()-1).get() : null;
    }

    /**
     * Appends at the end, which is what lets getLast see the most recently created activity.
     */
    public void add(Activity activity) {
        WeakReference<Activity> wactivity = new WeakReference<>(activity);
        mActivitys.add(wactivity);
    }

    /**
     * Finishes the matching activity unless it is already finishing or being recreated for a
     * configuration change, then clears and drops its
     * entry. Collected entries are left in the list. Called from onActivityDestroyed.
     */
    public void remove(Activity activity) {
        if (mActivitys.size() > 0) {
            for (int i = 0; i < mActivitys.size(); i++ ) {
                WeakReference<Activity> activityWeakReference = mActivitys.get(i);
                Activity activity1 = activityWeakReference.get();
                if (activity1 != null && activity1.equals(activity)) {
                    // When the system destroys an activity for a rotation or other configuration
                    // change, isChangingConfigurations is true and finish is skipped; the entry is
                    // still dropped, and onActivityCreated appends the recreated instance.
                    if (!activity1.isFinishing() && !activity1.isChangingConfigurations()) {
                        activity1.finish();
                    }
                    activityWeakReference.clear();
                    mActivitys.remove(i);
                }
            }
        }
    }

    /**
     * Like remove, but finishes the match even while it is changing configuration; entries whose
     * activity was collected stay in place.
     */
    public void removeThis(Activity activity) {
        if(mActivitys.size() > 0) {
            for (int i = 0; i < mActivitys.size(); i++) {
                WeakReference<Activity> activityWeakReference = mActivitys.get(i);
                Activity activity1 = activityWeakReference.get();
                if (activity1 != null && activity1.equals(activity)) {
                    if (!activity1.isFinishing()) {
                        activity1.finish();
                    }
                    activityWeakReference.clear();
                    mActivitys.remove(i);
                }
            }
        }
    }

    /**
     * clear all但保留class
     */
    public void saveOnly(Class classs) {
        if(mActivitys.size() > 0) {
            synchronized (this) {
                for (int i = 0; i < mActivitys.size(); i++) {
                    WeakReference<Activity> activityWeakReference = mActivitys.get(i);
                    Activity activity1 = activityWeakReference.get();
                    // Keeps only entries whose activity class equals the given class exactly, so
                    // subclasses are finished too; collected entries are dropped as well.
                    if (activity1 == null || !activity1.getClass().equals(classs)) {
                        if (activity1 != null && !activity1.isFinishing()) {
                            activity1.finish();
                        }
                        activityWeakReference.clear();
                        mActivitys.remove(i);
                        // stay on the same index after removal
                        i--;
                    }
                }
            }
        }
    }

    public void removeALl() {
        if(mActivitys.size() > 0) {
            synchronized (this) {
                // Finishes every live activity not already finishing and empties the list,
                // collected entries included.
                for (int i=0;i<mActivitys.size();i++) {
                    WeakReference<Activity> activityWeakReference = mActivitys.get(i);
                    Activity activity1 = activityWeakReference.get();
                    if (activity1 != null && !activity1.isFinishing()) {
                        activity1.finish();
                    }
                    activityWeakReference.clear();
                    mActivitys.remove(i);
                    // stay on the same index after removal
                    i--;
                }
            }
        }
    }

    /**
     * Order matters: activities are finished and the list is cleared before the pool shuts down
     * and the VM stops with status 0; System.exit does not return.
     */
    public static void exit(){
        getInstance().removeALl();
        TheadHelper.pool.shutdown();
        System.exit(0);
    }

    private void log(String log){
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log("Activity@onActivityCreated@name："+activity.getClass().getName());
        if(savedInstanceState != null){
            log("Activity@onActivityCreated@Bundle  重建？");
        }
        // Every created activity is appended, including one recreated from saved state, because
        // the destroyed instance was dropped in onActivityDestroyed.
        add(activity);
        log("Activity@onActivityCreated@已保存");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log("Activity@onActivityStarted@name："+activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log("Activity@onActivityResumed@name："+activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log("Activity@onActivityPaused@name："+activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log("Activity@onActivityStopped@name："+activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        log("Activity@onActivitySaveInstanceState@异常恢复name："+activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log("Activity@onActivityDestroyed@name："+activity.getClass().getName());
        // The activity is already being destroyed here; if it is finishing, remove skips the
        // finish call and only drops the entry.
        remove(activity);
    }
}
