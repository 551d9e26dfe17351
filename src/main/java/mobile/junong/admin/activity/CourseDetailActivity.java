/*
 * Shows a course with a video player above a single tab of course information. initView takes a
 * course or an id from the intent and fetches the course detail by id. The answer is parsed into
 * the course with its expert, recommendations and chapters, and then showInfo fills the title and
 * play count, refreshes the tab content and loads the first chapter into the player. Orientation
 * changes drive changeFull, which switches full screen on or off and resizes the video. The player
 * pauses in onPause and stops in onStop, and an event bus post with the EVENT_KILL_SELF tag closes
 * the screen.
 */
package mobile.junong.admin.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.video.ijk.CommonVideoView;

import com.alibaba.fastjson.JSONObject;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.CourseInfoFragment;
import mobile.junong.admin.module.Course;
import mobile.junong.admin.module.CourseCatalog;
import mobile.junong.admin.module.Expert;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.TabIndicatorUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 课程详情
 */
public class CourseDetailActivity extends PagerTabActivity {

    /**
     * Set first from the intent and then replaced by the parsed server answer; getPageContent
     * hands it to the info fragment.
     */
    private Course course;// 传递进来的的数据
    /**
     * Event bus tag for onKillSelf; any string posted under it finishes this screen.
     */
    public static final String EVENT_KILL_SELF = "event.kill.self.CourseDetailActivity";

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_course_detail;
    }

    @Bind(R.id.video_null)
    TextView videoNull;
    @Bind(R.id.play_count)
    TextView playCount;
    @Bind(R.id.video_play)
    CommonVideoView videoPlay;

    @Override
    public void initView() {
        course = getIntent().getParcelableExtra("course");
        String id = getIntent().getStringExtra("id");

        // Starts in the normal layout, with the placeholder and the player both sized from 250
        // times dp.
        changeFull(false);

        videoPlay.setVideoViewListener(videoViewListener);
        titleView.setShow(1, 0);

        // The id extra wins over the passed course; with neither present the screen closes at
        // once.
        if (StringUtils.isNotEmpty(id)) {
            refresh(id);
        } else if (course != null) {
            refresh(course.id);
        } else {
            finish();
        }
    }

    private void refresh(String id) {
        Http.init().courseDetail(id, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);

                if (json != null) {
                    try {
                        // If parsing throws, course keeps its earlier value, such as the one from
                        // the intent.
                        course = BaseModule.parseObject(json.getString("curriculum"), Course.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (course != null) {
                        // The three parses share one try block, so if the expert fails to parse,
                        // recommendList and chapterList are not set either.
                        try {
                            course.expert = BaseModule.parseObject(json.getString("expert"), Expert.class);
                            course.recommendList = BaseModule.parseArray(json.getString("recommendList"), Course.class);
                            course.chapterList = BaseModule.parseArray(json.getString("chapterList"), CourseCatalog.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // showInfo runs even for a null answer, showing whatever course is already held or
                // finishing if there is none.
                showInfo();
            }

            @Override
            public void onCache(JSONObject c) {
                // The cached object is parsed and shown as an answer would be.
                super.onCache(c);
                // A cached answer goes through the same parsing and display as a live one.
                onSuccess(c);
            }
        });
    }

    private void showInfo() {
        if (course != null) {
            titleView.setTitle(course.name);
            // %s prints playNumber whatever its type.
            playCount.setText(String.format("播放：%s", course.playNumber));
            refreshContent(true, true);

            // Only the first chapter is loaded; nothing here moves on to the next chapter.
            if (course.chapterList != null && course.chapterList.size() > 0) {
                // 播放第一章
                onPlayCC(0, course.chapterList.get(0));
            }
        } else {
            finish();
        }
    }

    /**
     * 播放一个CC视频
     */
    public void onPlayCC(int position, CourseCatalog catalog) {
        // A null chapter or player is ignored.
        if (catalog != null && videoPlay != null) {
            // The current video is paused before the new url and image are set.
            videoPlay.pause();
            videoPlay.setData(catalog.url, catalog.image);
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
        // In full screen, back only asks for portrait; when the configuration change reaches
        // onConfigurationChanged it calls changeFull(false).
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape turns full screen on; any other orientation turns it off.
        changeFull(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Records the last state given to changeFull, read by onBackPressed and onClickFull.
     */
    private boolean isFull;

    public void changeFull(boolean isFull) {
        this.isFull = isFull;
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        RelativeLayout.LayoutParams nullParams = (RelativeLayout.LayoutParams) videoNull.getLayoutParams();
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoPlay.getLayoutParams();

        if (this.isFull) {
            // Full screen sets the FULLSCREEN flag and lets the window draw without limits. The
            // placeholder collapses to 0 and the player fills its parent.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            nullParams.height = 0;
            videoParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Clearing with &= ~ removes only the FULLSCREEN bit and keeps the other window flags.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Both views get 250 times dp, cut to an int, e.g. dp 1.5 gives 375 and dp 3.0 gives
            // 750.
            nullParams.height = (int) (250 * dp);
            videoParams.height = nullParams.height;
        }

        // The changed params take effect only once they are set back on the views.
        videoNull.setLayoutParams(nullParams);
        videoPlay.setLayoutParams(videoParams);
        videoPlay.setFullIcon(this.isFull);
    }

    private CommonVideoView.OnCommonVideoViewListener videoViewListener = new CommonVideoView.OnCommonVideoViewListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
        }

        @Override
        public void onShowController(boolean isShow) {
            // The title bar shows and hides with the player controls only once a url is loaded;
            // before that it stays as it is.
            if (videoPlay.hasUrl()) {
                setVis(titleView, isShow ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void pauseOrStart(boolean isPlay) {

        }

        @Override
        public void onClickFull() {
            // Asks for the opposite orientation; the layout itself changes later in
            // onConfigurationChanged.
            setRequestedOrientation(isFull ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Pausing when the screen loses focus keeps the video from playing in the background.
        videoPlay.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoPlay.stop();
    }

    @Override
    public Fragment getPageContent(int position) {
        Bundle bundle = new Bundle();
        // Without a course the fragment gets an empty bundle.
        if (course != null) {
            bundle.putParcelable("course", course);
        }

        CourseInfoFragment fragment = new CourseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IPagerIndicator getIndicator() {
        return TabIndicatorUtil.getLineIndicator(this, ContextCompat.getColor(this, R.color.main_show_color));
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public int getDataSize() {
        // A single tab, so getPageContent and the item methods are only asked for position 0.
        return 1;
    }

    @Override
    public String getItemName(int position) {
        return "内容介绍";
    }

    @Override
    public int getItemTxtDcolor(int position) {
        // One text colour method returns fixed grey #999999 and the other returns main_show_color.
        return Color.parseColor("#999999");
    }

    @Override
    public int getItemTxtSize(int position) {
        return 14;
    }

    @Override
    public int getItemUnread(int position) {
        return 0;
    }

    @Override
    public int getItemTxtScolor(int position) {
        return ContextCompat.getColor(this, R.color.main_show_color);
    }

}
