/*
 * Plays one voice clip at a time through a shared instance and animates an icon drawn as a
 * compound drawable of a TextView while the clip plays. startPlay records the target view,
 * drawable resource, drawable slot and URL. It then either downloads the clip through VoiceLoader,
 * which calls back onVoiceDownload, or passes a local path straight to onVoiceDownload.
 * onVoiceDownload creates a MediaPlayer, requests transient audio focus and starts the animation.
 * Completion, failure and each new startPlay all go through stopPlay, which resets the icon,
 * abandons focus, notifies the listener and releases the player.
 */
package mobile.junong.admin.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.TextView;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.VoiceLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import mobile.junong.admin.App;

public class PlayAnimUtils implements MediaPlayer.OnCompletionListener, VoiceLoader.VoiceLoaderListener {

    /**
     * Non-null only from the moment onVoiceDownload creates it until stopPlay releases it.
     */
    private MediaPlayer mPlayer = null;
    private TextView view;
    private int resId;
    /**
     * Selects the compound drawable slot in left, top, right, bottom order, so 2 means the
     * right-hand icon.
     */
    private int animIndex;
    private VoiceLoader voiceLoader;
    private OnPlayAnimListener listener;
    private String voiceUrl;

    /**
     * Lazily created instance returned by init; every caller of init shares the same player, view
     * and URL state.
     */
    private static PlayAnimUtils playAnimUtils = null;

    public static PlayAnimUtils init() {
        if (playAnimUtils == null) {
            playAnimUtils = new PlayAnimUtils();
        }
        return playAnimUtils;
    }

    public void setOnPlayAnimListener(OnPlayAnimListener listener) {
        this.listener = listener;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isThisUrl(String voiceUrl) {
        // True only when both the stored URL and the given URL are non-empty and equal, so two
        // empty URLs never match.
        return StringUtils.isNotEmpty(this.voiceUrl) && StringUtils.isNotEmpty(voiceUrl) && voiceUrl.equals(this.voiceUrl);
    }

    public void isPlayAnim(String voiceUrl, TextView view, int resId, int animIndex) {
        try {
            // When this URL is the one currently playing, the given view becomes the animation
            // target, so the animation follows whichever view now shows that clip.
            if (isPlaying() && isThisUrl(voiceUrl)) {
                this.view = view;
                this.resId = resId;
                this.animIndex = animIndex;
                startAnim();
            } else if (view != null && view.getCompoundDrawables().length >= animIndex) {
                AnimationDrawable animationDrawable1 = (AnimationDrawable) view.getCompoundDrawables()[animIndex];
                animationDrawable1.stop();
                if (resId > 0) {
                    view.setCompoundDrawablesWithIntrinsicBounds(animIndex == 0 ? resId : 0
                            , animIndex == 1 ? resId : 0
                            , animIndex == 2 ? resId : 0
                            , animIndex == 3 ? resId : 0);
                }
            } else if (view != null && resId > 0) {
                view.setCompoundDrawablesWithIntrinsicBounds(animIndex == 0 ? resId : 0
                        , animIndex == 1 ? resId : 0
                        , animIndex == 2 ? resId : 0
                        , animIndex == 3 ? resId : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAnim() {
        try {
            if (view != null && view.getCompoundDrawables().length >= animIndex) {
                AnimationDrawable animationDrawable = (AnimationDrawable) view.getCompoundDrawables()[animIndex];
                animationDrawable.stop();
                if (resId > 0) {
                    view.setCompoundDrawablesWithIntrinsicBounds(animIndex == 0 ? resId : 0
                            , animIndex == 1 ? resId : 0
                            , animIndex == 2 ? resId : 0
                            , animIndex == 3 ? resId : 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAnim() {
        try {
            if (view != null) {
                // The drawable is set from resId before the cast, so resId must name an animation
                // drawable for start to run. When resId is 0, the drawable already in that slot is
                // started instead.
                if (resId > 0) {
                    view.setCompoundDrawablesWithIntrinsicBounds(animIndex == 0 ? resId : 0
                            , animIndex == 1 ? resId : 0
                            , animIndex == 2 ? resId : 0
                            , animIndex == 3 ? resId : 0);
                }
                AnimationDrawable animationDrawable = (AnimationDrawable) view.getCompoundDrawables()[animIndex];
                animationDrawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVoiceDownload(File file, String voiceUrl) {
        // Stopping first clears any earlier clip and its animation, which also fires onPlayStop
        // before the new onPlayStart.
        stopPlay();
        this.voiceUrl = voiceUrl;
        if (file != null && file.exists()) {
            startAnim();
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(this);
            muteAudioFocus(true);
            try {
                FileInputStream fis = new FileInputStream(file);
                try {
                    mPlayer.setDataSource(fis.getFD());
                } finally {
                    fis.close();
                }
                // prepare is synchronous, so start runs only once the player is ready. An
                // IOException anywhere in this block stops and releases the player.
                mPlayer.prepare();
                mPlayer.start();
                if (listener != null) {
                    listener.onPlayStart();
                }
            } catch (IOException e) {
                e.printStackTrace();
                stopPlay();
            }
        } else {
            // A missing file reports onPlayStop, and no player is created.
            if (listener != null) {
                listener.onPlayStop();
            }
        }
    }

    public void startPlay(String voiceUrl, TextView view, int resId, int animIndex) {
        stopPlay();
        this.view = view;
        this.resId = resId;
        this.animIndex = animIndex;
        this.voiceUrl = voiceUrl;
        // URLs starting with http are downloaded by a VoiceLoader that is created once and reused;
        // any other string is treated as a local file path.
        if (StringUtils.startWithHttp(voiceUrl)) {
            if (voiceLoader == null) voiceLoader = new VoiceLoader(this);
            voiceLoader.loadVoice(voiceUrl);
        } else {
            onVoiceDownload(new File(voiceUrl), voiceUrl);
        }
    }

    public void stopPlay() {
        // Steps run in this order: reset the animation, stop the player, abandon focus, notify,
        // release, clear the reference. onPlayStop fires on every call, even when nothing was
        // playing.
        stopAnim();
        if (isPlaying())
            mPlayer.stop();
        muteAudioFocus(false);
        if (listener != null) {
            listener.onPlayStop();
        }
        if (mPlayer != null)
            mPlayer.release();
        mPlayer = null;
    }

    public boolean isPlaying() {
        try {
            // Any exception from the player's state query is treated as not playing.
            return mPlayer != null && mPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void destroy() {
        try {
            if (mPlayer != null) {
                stopPlay();
                if (mPlayer != null)
                    mPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPlay();
    }

    /**
     * 申请或者释放焦点
     *
     * @param mute true : 申请焦点独占播放，false : 释放焦点共享播放
     * @return 是否申请焦点成功
     */
    public static boolean muteAudioFocus(boolean mute) {
        // Uses the application context from App, so no Activity is needed. Passing a null listener
        // means later focus changes are not reported back. Both branches return true only on
        // AUDIOFOCUS_REQUEST_GRANTED.
        AudioManager mAudioManager = (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
        boolean bool = false;
        if (mute) {
            int result = mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int result = mAudioManager.abandonAudioFocus(null);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return bool;
    }

    public interface OnPlayAnimListener {
        void onPlayStart();

        void onPlayStop();
    }
}
