/*
 * Shows a fixed department and factory choice list: initView stores the application context, and
 * initData builds an adapter over two hard-coded name lists and attaches it to the expandable
 * list.
 */
package mobile.junong.admin.activity.mine;

import android.content.Context;
import android.widget.ExpandableListView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.adapter.mine.AnnunicateSelectDepartmentAdapter;

public class AnnunicateSelectDepartmentActivity extends BaseActivity {
    private Context mContext;
    private AnnunicateSelectDepartmentAdapter adapter;
    @Bind(R.id.expandable_listview)
    ExpandableListView expandable_listview;

    /**
     * Relies on mContext already being set, which is why initView assigns it before calling
     * initData.
     */
    private void initData() {
        adapter = new AnnunicateSelectDepartmentAdapter(mContext);
        List<String> departmentNames = new ArrayList<>();
        List<String> factoryNames = new ArrayList<>();
        departmentNames.add("制糖部");
        departmentNames.add("北糖部");
        departmentNames.add("南糖部");
        factoryNames.add("昌吉糖业");
        factoryNames.add("新源糖业");
        factoryNames.add("奇台糖业");
        // Three department names and three factory names are passed as separate lists, and how
        // they are grouped for display is left to AnnunicateSelectDepartmentAdapter.
        adapter.setDepartmentList(departmentNames);
        adapter.setFactoryList(factoryNames);
        expandable_listview.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_annunicate_select_department;
    }

    @Override
    public void initView() {
        mContext = this.getApplicationContext();
        initData();

    }
}
