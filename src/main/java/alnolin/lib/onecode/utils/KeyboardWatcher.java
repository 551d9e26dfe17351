/*
 * Detects the soft keyboard opening and closing by watching the height of an activity's content
 * view. The constructor checks that the window resizes for the keyboard, then registers a global
 * layout listener on android.R.id.content; destroy removes it again. The listener takes the first
 * non-zero height as the full height and treats any later smaller height as an open keyboard. The
 * activity, the view and the listener are all held through weak references.
 */
package alnolin.lib.onecode.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class KeyboardWatcher {

    private WeakReference<OnKeyboardToggleListener> onKeyboardToggleListenerRef;
    private WeakReference<Activity> activityRef;
    private WeakReference<View> rootViewRef;
    private ViewTreeObserver.OnGlobalLayoutListener viewTreeObserverListener;

    public KeyboardWatcher(Activity activity, OnKeyboardToggleListener keyboardListener) {
        onKeyboardToggleListenerRef = new WeakReference<>(keyboardListener);
        activityRef = new WeakReference<>(activity);
        initialize();
    }

    public void destroy() {
        if (rootViewRef.get() != null) {
            // The removal method was renamed in API 16; older releases only have
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                rootViewRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(viewTreeObserverListener);
            else
                rootViewRef.get().getViewTreeObserver().removeGlobalOnLayoutListener(viewTreeObserverListener);
        }
    }

    private void initialize() {
        // Without adjustResize the content view does not shrink for the keyboard, so the height
        // comparison could not detect it; construction fails with IllegalArgumentException
        // instead.
        if (!hasAdjustResizeInputMode()) {
            throw new IllegalArgumentException(String.format("Activity %s should have windowSoftInputMode=\"adjustResize\"" +
                    "to make KeyboardWatcher working. You can set it in AndroidManifest.xml", activityRef.get().getClass().getSimpleName()));
        }
        viewTreeObserverListener = new GlobalLayoutListener();
        rootViewRef = new WeakReference<>(activityRef.get().findViewById(android.R.id.content));
        rootViewRef.get().getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserverListener);
    }

    private boolean hasAdjustResizeInputMode() {
        // Masking with SOFT_INPUT_MASK_ADJUST keeps the state flags that share softInputMode out
        // of the comparison.
        return (activityRef.get().getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardClosed();
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * hasSentInitialAction lets the first comparison report either state; after that,
         * isKeyboardShown suppresses repeats, so each change is reported once.
         */
        boolean hasSentInitialAction;
        boolean isKeyboardShown;
        int initialValue;

        @Override
        public void onGlobalLayout() {
            // A height of zero means layout hasn't measured yet, so capturing the baseline is
            // retried on later passes until a real height arrives.
            if (initialValue == 0) {
                initialValue = rootViewRef.get().getHeight();
                return;
            }
            if (initialValue > rootViewRef.get().getHeight()) {
                // Keyboard opened!
                if (onKeyboardToggleListenerRef.get() != null && (!hasSentInitialAction || !isKeyboardShown)) {
                    isKeyboardShown = true;
                    // The keyboard height is how much the content shrank, e.g. a 1800 px baseline
                    // and 1100 px now reports 700.
                    onKeyboardToggleListenerRef.get().onKeyboardShown(initialValue - rootViewRef.get().getHeight());
                }
            } else if (!hasSentInitialAction || isKeyboardShown) {
                // Keyboard closed!
                isKeyboardShown = false;
                // The closed callback is posted to the view's message queue rather than called
                // during the layout pass, and the listener reference is checked again when it
                // runs.
                rootViewRef.get().post(new Runnable() {
                    @Override
                    public void run() {
                        if (onKeyboardToggleListenerRef.get() != null) {
                            onKeyboardToggleListenerRef.get().onKeyboardClosed();
                        }
                    }
                });
            }
            hasSentInitialAction = true;
        }
    }

}
