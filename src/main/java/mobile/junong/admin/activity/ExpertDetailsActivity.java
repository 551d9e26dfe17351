/*
 * Plays one training file in a video player above a single "content" tab. initView reads the file
 * ("path") or the training record ("data") from the intent, picks the file, sets the portrait
 * layout and loads the video; without a file it closes. Full screen follows the device
 * orientation: the player's full button requests an orientation, onConfigurationChanged passes the
 * result to changeFull, and the back key returns to portrait before it leaves. The player is
 * paused in onPause and stopped in onStop.
 */
package mobile.junong.admin.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.video.ijk.CommonVideoView;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.CourseInfoFragment;
import mobile.junong.admin.module.Course;
import mobile.junong.admin.module.mine.TechnicalsBean;
import mobile.junong.admin.utils.TabIndicatorUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 专家大讲堂专家详情
 */
public class ExpertDetailsActivity extends PagerTabActivity {
    /**
     * Any String posted under this tag closes the screen through onKillSelf.
     */
    public static final String EVENT_KILL_SELF = "event.kill.self.CourseDetailActivity";

    @Bind(R.id.video_null)
    TextView videoNull;

    @Bind(R.id.play_count)
    TextView playCount;
    @Bind(R.id.video_play)
    CommonVideoView videoPlay;

    private CommonVideoView.OnCommonVideoViewListener videoViewListener = new CommonVideoView.OnCommonVideoViewListener() {
        @Override
        public void onShowController(boolean isShow) {
            // Without a loaded url the title bar is left as it is.
            if (videoPlay.hasUrl()) {
                setVis(titleView, isShow ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void pauseOrStart(boolean isStart) {

        }

        @Override
        public void onClickFull() {
            // Only the orientation is requested here; the layout switch happens when
            // onConfigurationChanged reports the new orientation.
            setRequestedOrientation(isFull ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
        }
    };

    /**
     * True while the landscape full-screen layout is applied; only changeFull sets it.
     */
    private boolean isFull;
    private TechnicalsBean.TechnicalBean.ImageVosBean course;

    private TechnicalsBean.TechnicalBean data;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_course_detail;
    }

    @Override
    public void initView() {
        course = (TechnicalsBean.TechnicalBean.ImageVosBean) getIntent().getSerializableExtra("path");
        data = (TechnicalsBean.TechnicalBean) getIntent().getSerializableExtra("data");
        // A training row (ItemExpert) sends only "data": its first file is the video to play.
        if (course == null && data != null && data.getImageVos() != null && data.getImageVos().size() > 0)
            course = data.getImageVos().get(0);
        // Sets the portrait layout and the 250-unit player height before any video is loaded.
        changeFull(false);
        videoPlay.setVideoViewListener(videoViewListener);

        if (course != null) {
            showInfo();
        }
        // Without a file to play, the screen closes.
        if (course == null) {
            finish();
        }
    }

    private void showInfo() {
        if (course != null) {
            // The play count line is hidden here.
            playCount.setVisibility(View.GONE);
            refreshContent(true, true);
            // 播放视频
            if (course != null) {
                // onPlayCC ignores its index argument; 0 is passed for the only file.
                onPlayCC(0, course);
            }
        } else {
            this.finish();
        }
    }

    /**
     * 播放视频
     */
    public void onPlayCC(int index, TechnicalsBean.TechnicalBean.ImageVosBean course) {
        if (course != null && videoPlay != null) {
            // Pausing first stops any current playback before the player receives the new path.
            videoPlay.pause();
            videoPlay.setData(course.getPath(), "");
        }
    }

    @OnClick(R.id.play_share)
    void play_share() {

    }

    @Subscriber(tag = EVENT_KILL_SELF)
    public void onKillSelf(String data) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only turns the screen back to portrait; a second press then leaves.
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so any other orientation restores the portrait
        // layout.
        changeFull(newConfig.orientation == 2);
    }

    public void changeFull(boolean full) {
        isFull = full;
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        RelativeLayout.LayoutParams paramsTxt = (RelativeLayout.LayoutParams) videoNull.getLayoutParams();
        RelativeLayout.LayoutParams paramsView = (RelativeLayout.LayoutParams) videoPlay.getLayoutParams();

        // Full screen hides the status bar and lets the window extend beyond the screen. It also
        // collapses the placeholder text to zero height and lets the player fill its parent.
        if (isFull) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            paramsTxt.height = 0;
            paramsView.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // In portrait the placeholder and the player share one height, 250 times dp.
            paramsTxt.height = (int) (250 * dp);
            paramsView.height = paramsTxt.height;
        }

        videoNull.setLayoutParams(paramsTxt);
        videoPlay.setLayoutParams(paramsView);
        // Keeps the player's full-screen icon in step with the layout.
        videoPlay.setFullIcon(isFull);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and stopping in onStop halts playback whenever the screen leaves the
        // foreground.
        videoPlay.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoPlay.stop();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Fragment getPageContent(int position) {
        Bundle bundle = new Bundle();
        CourseInfoFragment fragment = null;
        // The single tab receives, under "course", a Course named after the file. With no course,
        // the fragment gets an empty bundle.
        if (course != null) {
            Course info = new Course();
            // The file's code becomes the course name.
            info.name = course.getCode();
            bundle.putParcelable("course", info);
        }
        fragment = new CourseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDataSize() {
        // One tab, matching the single label that getItemName returns.
        return 1;
    }

    @Override
    public String getItemName(int position) {
        return "内容介绍";
    }

    @Override
    public IPagerIndicator getIndicator() {
        return TabIndicatorUtil.getLineIndicator(this, ContextCompat.getColor(this, R.color.main_show_color));
    }

    @Override
    public int getItemTxtSize(int position) {
        return 14;
    }

    @Override
    public int getItemTxtDcolor(int position) {
        return Color.parseColor("#999999");
    }

    @Override
    public int getItemTxtScolor(int position) {
        return ContextCompat.getColor(this, R.color.main_show_color);
    }

    @Override
    public int getItemUnread(int position) {
        return 0;
    }
}
