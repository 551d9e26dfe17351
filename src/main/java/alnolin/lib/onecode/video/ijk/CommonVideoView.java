/*
 * Wraps Android's VideoView with a cover picture, a centre play button and a bottom control bar,
 * all built in code. setData must come first: start does nothing without a path. The started flag
 * is shared by everything: it decides whether start sets a new URI or just resumes, keeps the
 * progress loop running every 500 ms, and lets taps toggle the control bar. Completion, error and
 * stop all clear it and bring the cover back. showController restarts a three-second countdown on
 * every show, so the bar stays up while the user keeps touching it.
 */
package alnolin.lib.onecode.video.ijk;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.util.Locale;

import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;
import mobile.junong.admin.R;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A video player on Android's own VideoView. {@link #setData(String, String)} shows the cover
 * with a play button; playing starts on a tap of it. While playing, a tap shows or hides the
 * control bar (play/pause, time, seek bar, full screen), which also hides itself after a few
 * seconds. The listener hears of the control bar, play/pause, the full-screen button and the
 * end of the video.
 */
public class CommonVideoView extends FrameLayout {

    /**
     * Callbacks come from this view's click handlers and the player's completion listener.
     */
    public interface OnCommonVideoViewListener {
        /**
         * The control bar was shown (true) or hidden.
         */
        void onShowController(boolean isShow);

        /**
         * The video played to its end.
         */
        void onCompletion(IMediaPlayer mp);

        /**
         * Playing started or resumed (true) or paused.
         */
        void pauseOrStart(boolean isPlay);

        /**
         * The full-screen button was tapped.
         */
        void onClickFull();
    }

    /**
     * Milliseconds the control bar stays up after it was last shown.
     */
    private static final int HIDE_DELAY = 3000;

    private final VideoView videoView;
    private final ImageView thumbView;
    private final TextView centerPlay;
    private final LinearLayout controller;
    private final TextView playPause;
    private final TextView timeText;
    private final SeekBar seekBar;
    private final TextView fullButton;

    /**
     * Null until setData; hasUrl checks it before playing or showing the play button.
     */
    private String path;
    private String thumb;
    /**
     * True from the first start after setData until stop, completion or error. While it is true
     * the VideoView already has the URI, so start only resumes and the position is kept.
     */
    private boolean started;
    /**
     * Mirrors the control bar's visibility so showController tells the listener only about real
     * changes.
     */
    private boolean controllerShown;
    private OnCommonVideoViewListener listener;

    /**
     * Posted by showController(true); removed on every showController call, while the seek bar is
     * dragged, and on detach.
     */
    private final Runnable hideController = new Runnable() {
        @Override
        public void run() {
            showController(false);
        }
    };

    /**
     * Reposts itself every 500 ms while started is true. Once stop, completion or error clears the
     * flag, the next run updates the bar once more and the loop ends.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (started) {
                postDelayed(this, 500);
            }
        }
    };

    public CommonVideoView(Context context) {
        this(context, null);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Screen density, used to turn dp sizes into pixels: at density 2, the 12 dp padding below
        // is 24 px.
        float dp = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.BLACK);

        // Children are added bottom to top: video, cover picture, centre play button, then the
        // control bar drawn over all of them.
        videoView = new VideoView(context);
        LayoutParams vp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(videoView, vp);

        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        centerPlay = label(context, "播放", 16);
        centerPlay.setId(R.id.onecode_video_play);
        // Half-transparent black behind the play button; the control bar uses the same colour.
        centerPlay.setBackgroundColor(0x88000000);
        int pad = (int) (12 * dp);
        // Twice as much padding left and right as top and bottom makes the button wider than it is
        // tall.
        centerPlay.setPadding(pad * 2, pad, pad * 2, pad);
        addView(centerPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        controller = new LinearLayout(context);
        controller.setOrientation(LinearLayout.HORIZONTAL);
        controller.setGravity(Gravity.CENTER_VERTICAL);
        controller.setBackgroundColor(0x88000000);
        controller.setPadding(pad, 0, pad, 0);
        playPause = label(context, "暂停", 14);
        playPause.setId(R.id.onecode_video_pause);
        // A fixed 40 dp height gives the text button a usable tap area.
        controller.addView(playPause, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (40 * dp)));
        timeText = label(context, "00:00/00:00", 12);
        timeText.setPadding(pad, 0, 0, 0);
        controller.addView(timeText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        // Zero width with weight 1 lets the seek bar fill whatever the other controls leave.
        controller.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fullButton = label(context, "全屏", 14);
        fullButton.setId(R.id.onecode_video_full);
        controller.addView(fullButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (40 * dp)));
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Hidden until playing starts; showController changes it from then on.
        controller.setVisibility(View.GONE);

        centerPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        // Toggles between pause and play, then shows the bar again so its hide countdown restarts.
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    pause();
                } else {
                    start();
                }
                showController(true);
            }
        });
        fullButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickFull();
                }
            }
        });
        // Taps on the view itself toggle the bar only while started; before that, the cover's play
        // button handles the start.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (started) {
                    showController(!controllerShown);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // fromUser keeps updateProgress's own setProgress calls from seeking. The value is
                // in milliseconds because updateProgress sets the bar's max to the duration.
                if (fromUser && started) {
                    videoView.seekTo(value);
                    updateProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Cancels the pending hide so the bar stays visible while the thumb is dragged.
                removeCallbacks(hideController);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Shows the bar again, which restarts the hide countdown once the drag ends.
                showController(true);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                // Clearing started ends the progress loop and makes the next start set the URI
                // again, so it plays from the beginning.
                started = false;
                showCover(true);
                showController(false);
                playPause.setText("播放");
                if (listener != null) {
                    // Listeners get the finished player wrapped as an IMediaPlayer.
                    listener.onCompletion(new MediaPlayerAdapter(mp));
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                started = false;
                showCover(true);
                showController(false);
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own; the listener is not told.
                return true;
            }
        });
        // With no path or cover set yet, this hides both the cover picture and the play button.
        showCover(true);
    }

    /**
     * Builds the white, centred text used for every button and the time display, sized in sp.
     */
    private static TextView label(Context context, String text, int sp) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    /**
     * Sets the video (a local path or an address) and its cover picture; stops what was playing.
     */
    public void setData(String path, String thumb) {
        // Stops the previous video first, so started is false and the next start loads the new
        // path.
        stop();
        this.path = path;
        this.thumb = thumb;
        if (StringUtils.isNotEmpty(thumb)) {
            ImageShow.loadImage(thumbView, thumb);
        } else {
            // Clears the previous video's picture when the new one has no cover.
            thumbView.setImageDrawable(null);
        }
        showCover(true);
    }

    /**
     * Starts (or resumes) playing the video set with setData.
     */
    public void start() {
        // Without a path, both taps and direct calls do nothing.
        if (!hasUrl()) {
            return;
        }
        if (!started) {
            // The URI is set only on the first start; resuming after pause skips this and keeps
            // the position.
            videoView.setVideoURI(toUri(path));
            started = true;
        }
        videoView.start();
        showCover(false);
        playPause.setText("暂停");
        // Removing the callback before posting it keeps repeated starts from running two progress
        // loops.
        removeCallbacks(progress);
        post(progress);
        showController(true);
        if (listener != null) {
            listener.pauseOrStart(true);
        }
    }

    /**
     * Pauses playing; the position is kept.
     */
    public void pause() {
        // Does nothing when not started or already paused. started stays true, so the progress
        // loop keeps running and the time display stays current.
        if (started && videoView.isPlaying()) {
            videoView.pause();
            playPause.setText("播放");
            if (listener != null) {
                listener.pauseOrStart(false);
            }
        }
    }

    /**
     * Stops playing and shows the cover again; the next start begins at the start.
     */
    public void stop() {
        removeCallbacks(progress);
        if (started) {
            videoView.stopPlayback();
            started = false;
        }
        playPause.setText("播放");
        // Puts the seek bar back at zero; the time text keeps its last value until playing again.
        seekBar.setProgress(0);
        showController(false);
        showCover(true);
    }

    /**
     * Whether a video was set.
     */
    public boolean hasUrl() {
        return StringUtils.isNotEmpty(path);
    }

    /**
     * Shows the full-screen button as "leave full screen" (true) or "full screen".
     */
    public void setFullIcon(boolean isFull) {
        fullButton.setText(isFull ? "退出全屏" : "全屏");
    }

    public void setVideoViewListener(OnCommonVideoViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending runnables so nothing runs against a view that has left the window.
        removeCallbacks(progress);
        removeCallbacks(hideController);
        super.onDetachedFromWindow();
    }

    private void showCover(boolean show) {
        // The picture shows only when there is a cover, and the play button only when there is a
        // path. For example, a path without a cover shows the play button on black.
        thumbView.setVisibility(show && StringUtils.isNotEmpty(thumb) ? View.VISIBLE : View.GONE);
        centerPlay.setVisibility(show && hasUrl() ? View.VISIBLE : View.GONE);
    }

    private void showController(boolean show) {
        // Any pending hide is cancelled first and then posted again when showing, so two show
        // calls in a row give one listener call and a fresh three-second countdown.
        removeCallbacks(hideController);
        boolean changed = show != controllerShown;
        controllerShown = show;
        controller.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            postDelayed(hideController, HIDE_DELAY);
        }
        if (changed && listener != null) {
            listener.onShowController(show);
        }
    }

    private void updateProgress() {
        // Clamped to zero because the player can report negative values before it is ready. Both
        // values are in milliseconds, the same unit as the seek bar.
        int duration = Math.max(0, videoView.getDuration());
        int position = Math.max(0, videoView.getCurrentPosition());
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        timeText.setText(time(position) + "/" + time(duration));
    }

    /**
     * Whole seconds as minutes:seconds; minutes are not capped. For example, 125400 ms gives 125
     * s, which shows as 02:05, and one hour shows as 60:00.
     */
    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * A path starting with "/" becomes a file URI; anything else, such as an http address, is
     * parsed as it is. The path is non-empty here because start checks hasUrl first.
     */
    private static Uri toUri(String path) {
        String p = path.trim();
        if (p.startsWith("/")) {
            return Uri.fromFile(new File(p));
        }
        return Uri.parse(p);
    }

    /**
     * Hands Android's MediaPlayer to listeners as an IMediaPlayer.
     */
    private static class MediaPlayerAdapter implements IMediaPlayer {
        /**
         * The Android player that finished playing, as passed to the completion listener.
         */
        final MediaPlayer player;

        MediaPlayerAdapter(MediaPlayer player) {
            this.player = player;
        }
    }
}
