/*
 * Lists experts, one per row, below a drop-down filter menu, and deletes a download folder when
 * the fragment is destroyed. initView fetches select data to collect the menu titles, then fetches
 * the control classes and builds an ExpertCourseMenu from both. It also queues the first load when
 * the list is empty. A filter choice sets classid, which loadData sends with the page number and
 * page size; its callbacks pass the experts, or an error status, to the base class.
 */
package mobile.junong.admin.fragment;

import android.os.Environment;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemExpert;
import mobile.junong.admin.module.SelectDataBean;
import mobile.junong.admin.module.mine.TechnicalsBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DeleteFileUtil;
import mobile.junong.admin.utils.ExpertCourseMenu;

public class ExpertFragment extends RefreshBaseFragment<TechnicalsBean.TechnicalBean> implements OnFilterDoneListener {
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private ExpertCourseMenu expertMenu;
    /**
     * Class filter sent with every expert request; it stays null until a filter is chosen, and
     * every column writes this one field.
     */
    private String classid;
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_expert_course;
    }

    @Override
    public void initView() {
        // The menu is requested when it was never built, or when the menu view has no adapter.
        if (expertMenu == null || !dropDownMenu.hasAdapter()) {
            // Posting defers both requests until after initView returns.
            dropDownMenu.post(new Runnable() {
                @Override
                public void run() {
                    Http.init().control_apigetSelectData("2",getActivity(), new HttpCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject jsonObjects) {
                            super.onSuccess(jsonObjects);
                            SelectDataBean selectDataBean = JSON.parseObject(jsonObjects.toString(),SelectDataBean.class);
                            // Titles are rebuilt from scratch on each answer, keeping only
                            // classifications whose order is 0.
                            title.clear();
                            for (SelectDataBean.TechnicalClassificationListBean bean : selectDataBean.getTechnicalClassificationList()){
                                if (bean.getOrder()==0)
                                    title.add(bean.getName());
                            }
                            // The filter menu is built only once the titles are known
                            Http.init().findControlClass(ExpertFragment.this, new HttpCallBack<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    super.onSuccess(jsonObject);
                                    // Whichever of the cached or fresh answers comes first builds
                                    // the menu; the adapter check turns the other into a no-op,
                                    // and a null view after unbind skips the build.
                                    if (dropDownMenu != null && !dropDownMenu.hasAdapter()) {
                                        expertMenu = new ExpertCourseMenu(getActivity(), title, ExpertFragment.this, jsonObject,1);
                                        dropDownMenu.setMenuAdapter(expertMenu);
                                    }
                                }

                                @Override
                                public void onCache(JSONObject jsonObject) {
                                    super.onCache(jsonObject);
                                    if (dropDownMenu != null && !dropDownMenu.hasAdapter()) {
                                        // The menu is built from the cached object.
                                        expertMenu = new ExpertCourseMenu(getActivity(), title, ExpertFragment.this, jsonObject,1);
                                        dropDownMenu.setMenuAdapter(expertMenu);
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }
        // The first load is queued only when no experts are held yet.
        if (list == null || list.size() <= 0)
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
    }
    /**
     * Titles shared by both filter callbacks; this same list instance is handed to the menu.
     */
    List<String> title = new ArrayList<>();
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        dropDownMenu.setPositionIndicatorText(position, positionTitle);
        dropDownMenu.close();
        // Every column position writes classid, so the latest choice from any column is the only
        // filter; for example, picking column 2 after column 0 replaces the column 0 value.
        if (position == 0) {
            classid = urlValue;
        } else if (position == 1) {
            classid = urlValue;
        } else if (position == 2) {
            classid = urlValue;
        } else {
            classid = urlValue;
        }
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        Http.init().expertList(classid, nowPage, LOAD_COUNT, this, new HttpCallBack<TechnicalsBean>() {
            @Override
            public void onSuccess(TechnicalsBean experts) {
                super.onSuccess(experts);
                // The expert list is taken from the response's technical field, with NULL_DATA as
                // the status for an empty result.
                onDataSuccess(experts.getTechnical(), SYSTEN_STATUS.NULL_DATA);
            }

            // Business failures and network failures both report no data, with API_ERROR and
            // NET_ERROR.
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

    @Override
    protected BaseViewHolder<TechnicalsBean.TechnicalBean> getItem(int viewType) {
        return new ItemExpert(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Builds the path of the JuNong/download folder under external storage and passes it to
        // DeleteFileUtil.deleteDirectory each time the fragment is destroyed.
        final String innerPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "JuNong/download";
        DeleteFileUtil deleteFileUtil = new DeleteFileUtil();
        deleteFileUtil.deleteDirectory( innerPath);
    }
}
