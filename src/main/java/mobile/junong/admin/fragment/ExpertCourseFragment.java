/*
 * Lists the courses of one expert, who is passed in the fragment arguments, one course per row on
 * a white background. initView reads the expert once and queues the first load when the list is
 * empty. loadData then asks for that expert's courses page by page and hands both the cached and
 * the fresh answers to the base class.
 */
package mobile.junong.admin.fragment;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import java.util.List;

import mobile.junong.admin.item.ItemExpertCourse;
import mobile.junong.admin.module.Course;
import mobile.junong.admin.module.Expert;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class ExpertCourseFragment extends RefreshBaseFragment<Course> {
    private Expert expert;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public void initView() {
        getRefreshViewLayout().setBackgroundColor(Color.WHITE);

        // The expert is read from the "expert" argument only once; without one, loadData sends an
        // empty id.
        if (expert == null && getArguments() != null) {
            expert = getArguments().getParcelable("expert");
        }

        // The load is posted so it runs after initView returns, and it is queued only when no
        // items are held yet.
        if (list == null || list.size() <= 0)
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        Http.init().expertCourse(expert != null ? expert.id : "", nowPage, LOAD_COUNT, this, new HttpCallBack<List<Course>>() {
            @Override
            public void onSuccess(List<Course> courses) {
                super.onSuccess(courses);
                // The result is passed on with NULL_DATA as the status for an empty result.
                onDataSuccess(courses, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onCache(List<Course> courses) {
                super.onCache(courses);
                // When the request fails, the courses of its last answer are shown.
                onDataSuccess(courses, SYSTEN_STATUS.NULL_DATA);
            }
        });
    }

    @Override
    protected BaseViewHolder<Course> getItem(int viewType) {
        return new ItemExpertCourse(getActivity(), this);
    }
}
