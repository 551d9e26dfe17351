/*
 * Shows one expert's profile with three tabs: introduction, successful cases and taught courses.
 * initView shows at once an Expert passed in the intent. When an "id" extra is present, it also
 * asks the server through Http, and both cached and fresh results replace the held expert and
 * redraw through showInfo. The action button opens the booking screen only for an expert who is
 * not yet booked.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.FilletBtView;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.ContentTextFragment;
import mobile.junong.admin.fragment.ExpertCourseFragment;
import mobile.junong.admin.module.Expert;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.TabIndicatorUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 专家详情
 */
public class ExpertDetailActivity extends PagerTabActivity {

    @Bind(R.id.item_image)
    SimpleDraweeView itemImage;
    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.item_content)
    TextView itemContent;
    @Bind(R.id.item_desc)
    TextView itemDesc;
    @Bind(R.id.item_action)
    FilletBtView itemAction;

    private Expert expert;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_expert_detail;
    }

    @Override
    public void initView() {
        // With neither extra the screen stays open but empty, because showInfo is never called.
        expert = getIntent().getParcelableExtra("expert");
        String id = getIntent().getStringExtra("id");

        if (expert != null) {
            showInfo();
        }
        if (StringUtils.isNotEmpty(id)) {
            refresh(id);
        }
    }

    private void refresh(String id) {
        Http.init().expertDetail(id, this, new HttpCallBack<Expert>() {
            @Override
            public void onSuccess(Expert data) {
                super.onSuccess(data);
                // A null result keeps the expert already held; if none was held, showInfo then
                // closes the screen.
                if (data != null) {
                    expert = data;
                }
                showInfo();
            }

            @Override
            public void onCache(Expert data) {
                super.onCache(data);
                if (data != null) {
                    expert = data;
                }
                showInfo();
            }
        });
    }

    private void showInfo() {
        if (expert != null) {
            // Called on every redraw with the current expert already held, which getPageContent
            // reads.
            refreshContent(true, true);
            // 加载头像
            ImageShow.loadHead(itemImage, expert.image);
            // 显示名称
            itemTitle.setText(expert.name);
            // The url field fills the content line, and thumb fills the description line.
            itemContent.setText(expert.url);
            itemDesc.setText(expert.thumb);
            // isOrder switches the label between the booked text and the booking prompt.
            itemAction.setText(expert.isOrder ? "预约成功" : "预约");
        } else {
            finish();
        }
    }

    @OnClick(R.id.item_action)
    void item_action() {
        // When the expert is already booked or none is held, the click does nothing.
        if (expert != null && !expert.isOrder) {
            ActivityUtil.init().goExpertOrder(this, expert.id);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Fragment getPageContent(int position) {
        Bundle bundle = new Bundle();
        BaseFragment fragment = null;
        // Positions 0 and 1 get text, with a fallback when no expert is held; any other position
        // gets the course list.
        if (position == 0) {
            bundle.putString("content", expert != null ? expert.introduce : "暂无介绍");
            fragment = new ContentTextFragment();
        } else if (position == 1) {
            bundle.putString("content", expert != null ? expert.successfulCase : "暂无成功案例");
            fragment = new ContentTextFragment();
        } else {
            // expert may be null here; the course fragment receives it as it is.
            bundle.putParcelable("expert", expert);
            fragment = new ExpertCourseFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDataSize() {
        return 3;
    }

    @Override
    public String getItemName(int position) {
        // Names follow the same order as getPageContent: 0 is the introduction, 1 the cases, and
        // anything else the courses.
        return position == 0 ? "专家介绍" : position == 1 ? "成功案例" : "主讲课程";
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
