/*
 * Opens one Video in full screen and starts playing it as soon as the view is set up. play() puts
 * the video into the intent as a Parcelable, and initView reads it back and hands it to a
 * CommonVideoView. The screen orientation drives the full-screen label, and the player is paused
 * in onPause and stopped in onDestroy.
 */
package alnolin.lib.onecode.video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.video.ijk.CommonVideoView;
import mobile.junong.admin.R;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one video over the whole screen, starting at once. The full-screen button turns the
 * screen between landscape and portrait.
 */
public class SimlpVideoPlayActivity extends BaseActivity {
    /**
     * Intent key shared by play() when writing the video and initView when reading it back.
     */
    private static final String EXTRA_VIDEO = "video";

    private CommonVideoView videoView;

    /**
     * A null activity or video does nothing, so callers need no checks of their own.
     */
    public static void play(Activity activity, Video video) {
        if (activity == null || video == null) {
            return;
        }
        Intent intent = new Intent(activity, SimlpVideoPlayActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.onecode_activity_video_play;
    }

    @Override
    public void initView() {
        // The layout must contain a CommonVideoView with this id, or the cast fails.
        videoView = (CommonVideoView) findViewById(R.id.onecode_video_view);
        Video video = getIntent().getParcelableExtra(EXTRA_VIDEO);
        // Reads the current orientation, so an activity created in landscape shows the
        // leave-full-screen label from the start.
        videoView.setFullIcon(isLandscape());
        videoView.setVideoViewListener(new CommonVideoView.OnCommonVideoViewListener() {
            @Override
            public void onShowController(boolean isShow) {
            }

            @Override
            public void onCompletion(IMediaPlayer mp) {
            }

            @Override
            public void pauseOrStart(boolean isPlay) {
            }

            @Override
            public void onClickFull() {
                // Flips to the other fixed orientation: landscape asks for portrait, anything else
                // asks for landscape.
                setRequestedOrientation(isLandscape()
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // Without a video the view keeps its empty cover and nothing plays.
        if (video != null) {
            videoView.setData(video.path, video.checkShowUrl());
            videoView.start();
        }
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the new configuration's orientation so the label matches the screen after a turn.
        videoView.setFullIcon(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses and keeps the position; playing resumes when the user taps the play button.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and drops the progress callback before the base class tears down the
        // activity.
        videoView.stop();
        super.onDestroy();
    }
}
