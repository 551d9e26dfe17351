/*
 * Lists control records in a paged refresh list filtered by a drop-down menu. initView builds the
 * menu through two chained requests: the first supplies the column titles and the second the menu
 * contents. Whichever of the second request's fresh or cached replies runs first installs the
 * adapter. A filter pick stores its value in classid and reloads. loadData sends classid with the
 * inherited page number and size, and maps success, business error and network error to matching
 * list statuses.
 */
package mobile.junong.admin.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.mine.ItemManagementsys;
import mobile.junong.admin.module.mine.ControlListBean;
import mobile.junong.admin.module.mine.FindControlBean;
import mobile.junong.admin.module.mine.selectDataBeabn1;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ExpertCourseMenu;

/**
 * 管控系统
 */
public class ManagementSysFragment extends RefreshBaseFragment<ControlListBean> implements OnFilterDoneListener {
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Filter value sent with every list request; null until a menu pick sets it.
     */
    private String classid;

    private ExpertCourseMenu expertMenu;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_expert_course;
    }

    @Override
    public void initView() {

        // The menu is fetched only when no menu object exists or the drop-down has no adapter yet.
        // Once both are in place, running initView again does not refetch titles.
        if (expertMenu == null || !dropDownMenu.hasAdapter()) {
            dropDownMenu.post(new Runnable() {
                @Override
                public void run() {
                    Http.init().control_apigetSelectData("1", getActivity(), new HttpCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject jsonObjects) {
                            super.onSuccess(jsonObjects);

                            selectDataBeabn1 selectDataBean = JSON.parseObject(jsonObjects.toString(), selectDataBeabn1.class);
                            // Titles are cleared here before the response's titles are added.
                            title.clear();
                            // Only entries with order 0 become titles; entries ordered 0, 1, 0
                            // yield two titles in that order.
                            for (selectDataBeabn1.ControlClasslListBean bean: selectDataBean.getControlClasslList()) {
                                if(bean.getOrder() == 0 ){
                                    title.add(bean.getName());
                                }

                            }

                            // The second request supplies the menu contents. The cache path builds
                            // the menu from the cached data.
                            Http.init().getfindControlClass(ManagementSysFragment.this,new HttpCallBack<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    super.onSuccess(jsonObject);
                                    // The null and hasAdapter checks skip the build if the view is
                                    // gone. They also let only the first of the fresh and cached
                                    // replies install a menu.
                                    if (dropDownMenu != null && !dropDownMenu.hasAdapter()) {
                                        expertMenu = new ExpertCourseMenu(getActivity(), title, ManagementSysFragment.this, jsonObject, 3);
                                        dropDownMenu.setMenuAdapter(expertMenu);
                                    }
                                }

                                @Override
                                public void onCache(JSONObject jsonObject) {
                                    super.onCache(jsonObject);
                                    if (dropDownMenu != null && !dropDownMenu.hasAdapter()) {
                                        expertMenu = new ExpertCourseMenu(getActivity(), title, ManagementSysFragment.this, jsonObject, 3);
                                        dropDownMenu.setMenuAdapter(expertMenu);
                                    }
                                }
                            }
                            );
                        }
                    });

                }
            });
        }
        // The first load runs only while the list is empty, so coming back to the fragment keeps
        // rows already loaded; posting waits for the list view's queue.
        if (list == null || list.size() <= 0) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    protected BaseViewHolder<ControlListBean> getItem(int viewType) {
        return new ItemManagementsys(getActivity(), this);
    }

    /**
     * Filled by the first request's callback before the second request starts, and passed to
     * ExpertCourseMenu by both of the second request's callbacks.
     */
    List<String> title = new ArrayList<>();


    /**
     * The chosen column's indicator shows positionTitle and the menu closes before the reload.
     * Whatever the position, urlValue replaces classid, so only the latest pick filters the list.
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        dropDownMenu.setPositionIndicatorText(position, positionTitle);
        dropDownMenu.close();
        if (position == 0) {
            classid = urlValue;
        }else if (position ==1){
            classid = urlValue;
        }else if (position ==2){
            classid = urlValue;
        }else {
            classid = urlValue;
        }

        loadData(false, false);
    }

    /**
     * nowPage and LOAD_COUNT are RefreshBaseFragment fields, read only after super.loadData has
     * run.
     */
    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        Http.init().getfindControl(classid, nowPage, LOAD_COUNT, this, new HttpCallBack<FindControlBean>() {
            @Override
            public void onSuccess(FindControlBean data) {
                super.onSuccess(data);
                // Success passes the reply's control list with NULL_DATA as its status. The two
                // error paths pass null with API_ERROR or NET_ERROR.
                onDataSuccess(data.getControlList(), SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                onDataSuccess(null, SYSTEN_STATUS.API_ERROR);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                onDataSuccess(null, SYSTEN_STATUS.NET_ERROR);
            }
        });


    }

}
