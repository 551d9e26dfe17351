/*
 * Hosts two tabs, harvest operations and harvester records, each a child fragment shown in a view
 * pager whose tab strip follows the pager.
 */
package mobile.junong.admin.fragment.agriculture;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.MyFragmentPagerAdapter;

import mobile.junong.admin.R;

public class AgricultureFragment extends BaseFragment {
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;

    @Bind(R.id.view_pager)
    ViewPager view_pager;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_agriculture;
    }

    @Override
    public void initView() {
        // The child fragment manager is used because the pages live inside this fragment.
        MyFragmentPagerAdapter adapter=new MyFragmentPagerAdapter(getChildFragmentManager());
        adapter.add("采收作业",new RecoveryOperationFragment());
        adapter.add("采收机档案",new MachineRecordFragment());

        view_pager.setAdapter(adapter);
        // The tabs are built from the adapter's page titles, so the adapter has to be set first.
        tab_layout.setupWithViewPager(view_pager);
    }
}
