/*
 * Rocks a view back and forth with two alternating 100 ms rotations about the view's centre, for
 * as long as a caller-supplied control allows. The constructor picks the swing angle from n,
 * builds a forward and a back RotateAnimation, and links them. When one swing ends, its listener
 * starts the other if isContinue returns true, or clears the view's animation otherwise.
 */
package mobile.junong.admin.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class ShakeAnimUtil {
    private static final int ANIMATION_DURATION = 100;
    private static final float DEGREE_0 = 1.8f;
    private static final float DEGREE_1 = -2.0f;
    private static final float DEGREE_2 = 2.0f;
    private static final float DEGREE_3 = -1.5f;
    private static final float DEGREE_4 = 1.5f;

    private RotateAnimation forwardSwing, backSwing;
    private View view;
    private int viewWidth, viewHeight;
    private OnShakeAnimControl shakeAnimControl;

    public ShakeAnimUtil(View v, int n, int w, int h, OnShakeAnimControl shakeAnimControl) {
        this.view = v;
        this.viewWidth = w;
        this.viewHeight = h;
        this.shakeAnimControl = shakeAnimControl;

        float degree;
        // n modulo 5 sets the amplitude, so views with neighbouring n swing out of step. For n = 7
        // the remainder is 2, giving 2.0 degrees, so forward swings from 2.0 to -2.0. A negative n
        // gives a negative remainder, e.g. -1, which falls to the default of 1.5.
        switch (n % 5) {
            case 0:
                degree = DEGREE_0;
                break;
            case 1:
                degree = DEGREE_1;
                break;
            case 2:
                degree = DEGREE_2;
                break;
            case 3:
                degree = DEGREE_3;
                break;
            default:
                degree = DEGREE_4;
                break;
        }
        // The pivot is in pixels at half the given width and height, using integer division, so a
        // width of 101 gives 50.
        forwardSwing = new RotateAnimation(degree, -degree, viewWidth / 2, viewHeight / 2);
        backSwing = new RotateAnimation(-degree, degree, viewWidth / 2, viewHeight / 2);
        forwardSwing.setDuration(ANIMATION_DURATION);
        backSwing.setDuration(ANIMATION_DURATION);

        forwardSwing.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (view != null) {
                    // A null control stops the rocking after the current swing, just as isContinue
                    // returning false does.
                    if (ShakeAnimUtil.this.shakeAnimControl != null && ShakeAnimUtil.this.shakeAnimControl.isContinue()) {
                        // The finished swing is reset before the other starts, so it begins from
                        // its start again when its turn comes back.
                        forwardSwing.reset();
                        view.startAnimation(backSwing);
                    } else {
                        view.clearAnimation();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        backSwing.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (view != null) {
                    if (ShakeAnimUtil.this.shakeAnimControl != null && ShakeAnimUtil.this.shakeAnimControl.isContinue()) {
                        backSwing.reset();
                        view.startAnimation(forwardSwing);
                    } else {
                        view.clearAnimation();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void start() {
        if (view != null) {
        }
    }

    public interface OnShakeAnimControl {
        boolean isContinue();
    }
}
