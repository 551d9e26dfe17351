/*
 * Sets up a two-column grid below a drop-down filter menu built from the course filters. initView
 * requests the filters once and queues a first load when the list is empty. onFilterDone stores
 * the chosen column value, closes the menu and reloads. loadData makes no request and reports no
 * data with NULL_DATA, so the grid stays empty whatever filter is chosen.
 */
package mobile.junong.admin.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.alibaba.fastjson.JSONObject;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

import mobile.junong.admin.R;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DemoMenu;

public class DemoFragment extends RefreshBaseFragment<String> implements OnFilterDoneListener {
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private DemoMenu demoMenu;
    private String nwId;
    private String nzId;
    private String nrId;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two spans per row, where the course list uses one.
        return LayoutManagerUtil.getGrid(getActivity(), 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_demo;
    }

    @Override
    public void initView() {
        getRefreshView().setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        // The menu is built when none exists yet, or when the menu view has lost its adapter.
        if (demoMenu == null || !dropDownMenu.hasAdapter()) {
            // Posted, so the filter request starts after initView returns.
            dropDownMenu.post(new Runnable() {
                @Override
                public void run() {
                    Http.init().courseFilters(DemoFragment.this, new HttpCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            super.onSuccess(jsonObject);
                            // Only the first of the cached and fresh answers builds the menu; a
                            // later answer finds the adapter already set, and an unbound view is
                            // skipped.
                            if (dropDownMenu != null && !dropDownMenu.hasAdapter()) {
                                demoMenu = new DemoMenu(getActivity(), DemoFragment.this, jsonObject);
                                dropDownMenu.setMenuAdapter(demoMenu);
                            }
                        }

                        @Override
                        public void onCache(JSONObject jsonObject) {
                            super.onCache(jsonObject);
                            if (dropDownMenu != null && !dropDownMenu.hasAdapter()) {
                                // The cached object is passed, so the menu is built from cached data.
                                demoMenu = new DemoMenu(getActivity(), DemoFragment.this, jsonObject);
                                dropDownMenu.setMenuAdapter(demoMenu);
                            }
                        }
                    });
                }
            });
        }
        if (list == null || list.size() <= 0)
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        dropDownMenu.setPositionIndicatorText(position, positionTitle);
        dropDownMenu.close();
        // Columns 0 to 2 set nwId, nzId and nrId; any other position changes no field but still
        // triggers the reload.
        if (position == 0) {
            nwId = urlValue;
        } else if (position == 1) {
            nzId = urlValue;
        } else if (position == 2) {
            nrId = urlValue;
        }
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // No request is made, so every load ends at once with no data.
        onDataSuccess(null, SYSTEN_STATUS.NULL_DATA);
    }

    @Override
    protected BaseViewHolder<String> getItem(int viewType) {
        return null;
    }

}
