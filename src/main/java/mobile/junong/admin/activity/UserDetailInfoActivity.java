/*
 * Shows a farmer's record as a five-tab pager and routes photo picking for its pages. initView
 * sets up the title bar and reads the starting tab and farmerId from the intent. getPageContent
 * builds each page fragment from farmerId, and getItemName gives the matching label. getMorePhoto
 * remembers an event and an action id and opens the album picker. onActivityResult then forwards
 * the chosen images, with those remembered values, to the upload screen, so getMorePhoto must come
 * before that result.
 */
package mobile.junong.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import alnolin.lib.onecode.image.AlbumListActivity;
import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.view.TitleView;

import java.util.ArrayList;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.UserInfoHomeFragment;
import mobile.junong.admin.fragment.UserInfoSelfFragment;
import mobile.junong.admin.fragment.UserJointguaranteeFragment;
import mobile.junong.admin.fragment.UserLandFragment;
import mobile.junong.admin.fragment.UserPropertyFragment;
import mobile.junong.admin.utils.ActivityUtil;

public class UserDetailInfoActivity extends PagerTabActivity {
    private String farmerId;
    private String photoEvent, photoActionId;

    @Override
    public void initView() {
        titleView.setTextIcon("农户档案", "", "", R.drawable.onecode_icon_back_w, 0);
        titleView.setShow(1, 2);
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int item) {
                // Title action 1 behaves like the back key, and action 2 opens the create-upload
                // screen with null data.
                if (item == 1) {
                    onBackPressed();
                } else if (item == 2) {
                    ActivityUtil.init().goCreateUploadImage(UserDetailInfoActivity.this, null);
                }
            }
        });
        refreshContent(true, false);
        int index = getIntent().getIntExtra("index", 0);
        farmerId = getIntent().getStringExtra("farmerId");
        // An index outside 0..4 is ignored and the pager keeps its current page. Without the
        // extra, the default 0 selects the first tab.
        if (index >= 0 && index < getDataSize()) {
            pagerContent.setCurrentItem(index, false);
        }
    }

    @Override
    public Fragment getPageContent(int position) {
        // Positions 0 to 3 each map to their own fragment. 4 and any other value fall through to
        // UserJointguaranteeFragment, which matches the labels in getItemName.
        return position == 0 ? UserInfoSelfFragment.newInstance(farmerId)
                : position == 1 ? UserInfoHomeFragment.newInstance(farmerId)
                : position == 2 ? UserLandFragment.newInstance(farmerId)
                : position == 3 ? UserPropertyFragment.newInstance(farmerId) :
                UserJointguaranteeFragment.newInstance(farmerId);
    }

    @Override
    public int getDataSize() {
        // This fixed count bounds both the tab list and the index check in initView.
        return 5;
    }

    @Override
    public int getItemUnread(int position) {
        return 0;
    }

    @Override
    public String getItemName(int position) {
        return position == 0 ? "个人资料"
                : position == 1 ? "家庭情况"
                : position == 2 ? "土地情况"
                : position == 3 ? "资产情况" : "联保户";
    }

    @Override
    public void onItemClick(int position) {

    }

    public void getMorePhoto(String event, String actionId) {
        photoEvent = event;
        photoActionId = actionId;
        AlbumListActivity.getMorePhoto(this, true, 9, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK reply with request code 16 and non-null data is handled. The images
            // are read from the "data" extra.
            if (requestCode == 16 && data != null) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("data");
                ActivityUtil.init().goCommUploadImage(UserDetailInfoActivity.this, photoEvent, images, photoActionId);
            }
        }
    }
}
