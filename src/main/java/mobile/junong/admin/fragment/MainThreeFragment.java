/*
 * A three-page tab screen: recommended sellers, 农资 and 农机. getDataSize, getItemName and
 * getPageContent describe the pages by index, and initView refreshes the content and handles the
 * title bar action.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.ActivityUtil;

public class MainThreeFragment extends PagerTabFragment {

    @Bind(R.id.title_view)
    TitleView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_main_three;
    }

    @Override
    public void initView() {
        refreshContent(false, true);

        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int type) {
                // Only action type 1 is handled; it opens the goods list.
                if (type == 1) {
                    //商品列表
                    ActivityUtil.init().goGoodsList(getActivity());
                }
            }
        });
    }

    /**
     * Index 0 gets a SellerFragment. Any other index gets a new GoodsMainFragment whose type
     * argument equals the index, so 1 and 2 pick the two goods categories.
     */
    @Override
    public Fragment getPageContent(int index) {
        Fragment fragment = null;
        if (index == 0) {
            fragment = new SellerFragment();
        } else {
            fragment = new GoodsMainFragment();
            Bundle b = new Bundle();
            b.putInt("type", index);//1 农资 2 农机
            fragment.setArguments(b);
        }
        return fragment;
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public int getItemUnread(int index) {
        return 0;
    }

    @Override
    public String getItemName(int index) {
        return index == 0 ? "推荐商家" :
                index == 1 ? "农资" : "农机";
    }

    @Override
    public int getDataSize() {
        return 3;
    }
}
