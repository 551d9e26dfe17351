/*
 * Hosts three fixed pages (video courses, management rules, technical training) in a pager set to
 * no-scroll, and the "index" intent extra picks the page once. initView fills the pager through
 * SimlpPagerAdapter, then sets the matching title and page. onDestroy deletes the JuNong/download
 * folder on external storage.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.view.SimlpViewPager;

import java.io.File;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.CourseFragment;
import mobile.junong.admin.fragment.ExpertFragment;
import mobile.junong.admin.fragment.ManagementSysFragment;
import mobile.junong.admin.utils.DeleteFileUtil;

/**
 * 专家大讲堂
 */
public class ExpertCourseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_expert_course;
    }

    @Bind(R.id.title_course)
    TextView titleCourse;
    @Bind(R.id.pager_content)
    SimlpViewPager pagerContent;

    @OnClick(R.id.title_back)
    void title_back() {
        onBackPressed();
    }

    /**
     * 显示指定tab页
     */
    private void showIndex(int index) {
        // Passing false jumps straight to the page with no scroll animation.
        pagerContent.setCurrentItem(index, false);
        titleCourse.setTextColor(Color.WHITE);
    }

    @Override
    public void initView() {
        pagerContent.setNoScroll(true);
        pagerContent.setAdapter(new SimlpPagerAdapter(getSupportFragmentManager()));

        // A missing extra gives 0. Values 0 to 2 also set the title. Any other value leaves the
        // title as laid out, and ViewPager clamps it, so -1 shows page 0 and 5 shows page 2.
        int defShow = getIntent().getIntExtra("index", 0);
        if (defShow == 0) {
            titleCourse.setText("视频课程");
            showIndex(0);
        } else if (defShow == 1) {
            titleCourse.setText("管理制度");
            showIndex(1);
        } else if (defShow == 2) {
            titleCourse.setText("技术培训");
            showIndex(2);
        }
        // Runs for every index, so for 0 to 2 the same page is selected twice with the same
        // result.
        showIndex(defShow);
    }

    /**
     * tab页的适配器
     */
    private class SimlpPagerAdapter extends FragmentPagerAdapter {
        public SimlpPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions above 2 return null, but a getCount of 3 keeps the pager from asking for
            // them.
            return position == 0 ? new CourseFragment() :
                    position == 1 ? new ManagementSysFragment() :
                            position == 2 ? new ExpertFragment() : null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出删除
        new DeleteFileUtil()
                .deleteDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "JuNong" + "/download" + "");
    }
}
