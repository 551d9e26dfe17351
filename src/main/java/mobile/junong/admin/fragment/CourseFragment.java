/*
 * Shows a paged list of courses below a four-column filter menu. initView first fetches select
 * data to collect the menu titles, then fetches the course filters and builds an ExpertCourseMenu
 * from both. Separately, it queues the first list load when the list is empty. onFilterDone stores
 * each choice in one of four id fields, which loadData sends with every courseList request; its
 * callbacks pass the courses, or an error status, to the base class.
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
import mobile.junong.admin.item.ItemCourse;
import mobile.junong.admin.module.Course;
import mobile.junong.admin.module.mine.SelectDataBean3;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ExpertCourseMenu;

public class CourseFragment extends RefreshBaseFragment<Course> implements OnFilterDoneListener {
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private ExpertCourseMenu courseMenu;
    /**
     * Filter values sent with each list request; each one stays null until its menu column is
     * chosen.
     */
    private String nwId;
    private String nzId;
    private String nrId;
    private String fsId;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getGrid(getActivity(), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_expert_course;
    }

    @Override
    public void initView() {
        // Adds 8 dp of horizontal padding using the base class's dp factor; with dp = 3 this is 24
        // pixels on each side.
        getRefreshView().setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        // The menu is requested when it was never built, or when the menu view has no adapter,
        // such as a new view bound to a fragment that kept its courseMenu.
        if (courseMenu == null || !dropDownMenu.hasAdapter()) {
            // Posting defers both requests until the view's message queue runs them, after
            // initView returns.
            dropDownMenu.post(new Runnable() {
                @Override
                public void run() {
                    Http.init().control_apigetSelectData("3",getActivity(), new HttpCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject jsonObjects) {
                            super.onSuccess(jsonObjects);
                            SelectDataBean3 selectDataBean = JSON.parseObject(jsonObjects.toString(),SelectDataBean3.class);
                            // Clearing first stops titles from an earlier answer from being added
                            // twice; only categories whose order is 0 become titles.
                            title.clear();
                            for (SelectDataBean3.CurriculumCategoryListBean bean : selectDataBean.getCurriculumCategoryList()){
                                if (bean.getOrder()==0)
                                    title.add(bean.getName());
                            }
                            // The filter menu is built only once the titles are known
                            Http.init().courseFilters(CourseFragment.this, new HttpCallBack<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    super.onSuccess(jsonObject);
                                    // The adapter check stops a second build when both the cached
                                    // and the fresh answer arrive, and the null check skips the
                                    // build once the view is unbound.
                                    if (dropDownMenu != null && !dropDownMenu.hasAdapter()) {
                                        courseMenu = new ExpertCourseMenu(getActivity(), title, CourseFragment.this, jsonObject,2);
                                        dropDownMenu.setMenuAdapter(courseMenu);
                                    }
                                }

                                @Override
                                public void onCache(JSONObject jsonObject) {
                                    super.onCache(jsonObject);
                                    if (dropDownMenu != null && !dropDownMenu.hasAdapter()) {
                                        // The cached object is passed, so the menu is built
                                        // with the cached data.
                                        courseMenu = new ExpertCourseMenu(getActivity(), title, CourseFragment.this, jsonObject,2);
                                        dropDownMenu.setMenuAdapter(courseMenu);
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }
        // The first load is queued only when no items are held yet, so a fragment that kept its
        // list does not fetch it again.
        if (list == null || list.size() <= 0)
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
    }

    /**
     * Column titles shared by both filter callbacks; this same list instance is handed to the
     * menu.
     */
    List<String> title = new ArrayList<>();

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The chosen label replaces that column's indicator text, and the menu closes before the
        // reload.
        dropDownMenu.setPositionIndicatorText(position, positionTitle);
        dropDownMenu.close();
        // Columns 0, 1 and 2 set nwId, nzId and nrId; any other position, for example 3, sets
        // fsId.
        if (position == 0) {
            nwId = urlValue;
        } else if (position == 1) {
            nzId = urlValue;
        } else if (position == 2) {
            nrId = urlValue;
        } else {
            fsId = urlValue;
        }
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // All four filter ids, including any that are still null, are sent with the base class's
        // page number and page size.
        Http.init().courseList(nwId, nzId, nrId, fsId, nowPage, LOAD_COUNT, this, new HttpCallBack<List<Course>>() {
            @Override
            public void onSuccess(List<Course> courses) {
                super.onSuccess(courses);
                // The result is passed on with NULL_DATA as the status for an empty result.
                onDataSuccess(courses, SYSTEN_STATUS.NULL_DATA);
            }

            // Business errors and network errors both report no data, with API_ERROR and NET_ERROR
            // respectively.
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
    protected BaseViewHolder<Course> getItem(int viewType) {
        return new ItemCourse(getActivity(), this);
    }
}
