// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): which class customises which kit screen.
package com.alibaba.mobileim.aop;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.Map;

public final class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> ADVICES = new EnumMap<>(PointCutEnum.class);

    private AdviceBinder() {
    }

    /** Binds a customisation class (with a constructor taking a Pointcut) to a kit screen. */
    public static synchronized void bindAdvice(PointCutEnum pointcut, Class<?> advice) {
        ADVICES.put(pointcut, advice);
    }

    /**
     * For the stand-in screens: a new instance of the class bound to pointcut, made for the given
     * screen, or null when none is bound or it cannot be made.
     */
    public static synchronized <T> T newAdvice(PointCutEnum pointcut, Pointcut screen, Class<T> type) {
        Class<?> advice = ADVICES.get(pointcut);
        if (advice == null || !type.isAssignableFrom(advice)) {
            return null;
        }
        try {
            Constructor<?> ctor = advice.getConstructor(Pointcut.class);
            return type.cast(ctor.newInstance(screen));
        } catch (Exception e) {
            Log.w("AdviceBinder", "cannot make " + advice.getName(), e);
            return null;
        }
    }
}
