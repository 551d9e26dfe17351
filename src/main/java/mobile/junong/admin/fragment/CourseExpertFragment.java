/*
 * List fragment that shows an expert's profile as a header above the course's recommended courses,
 * all taken from the course in its arguments. initView reads the course, builds the header when
 * the course has an expert, and queues the first loadData. loadData passes recommendList to the
 * base class. Rows are ItemExpertCourse views, each given this fragment.
 */
package mobile.junong.admin.fragment;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemExpertCourse;
import mobile.junong.admin.module.Course;

public class CourseExpertFragment extends RefreshBaseFragment<Course> {

    private Course course;
    private View headView;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public void initView() {
        getRefreshViewLayout().setBackgroundColor(Color.WHITE);
        if (course == null && getArguments() != null) {
            course = getArguments().getParcelable("course");
        }
        if (null != course && course.expert != null) {
            // The header is inflated again only if it was never built or the list reports no
            // headers, which keeps a single header in the list.
            if (headView == null || getRefreshView().getHeadersCount() <= 0) {
                headView = View.inflate(getActivity(), R.layout.app_item_course_expert_head, null);
                getRefreshView().setHeaderView(headView);
                SimpleDraweeView headImg = findV(headView, R.id.item_image);
                TextView tvName = findV(headView, R.id.item_title);
                TextView tvContent = findV(headView, R.id.item_content);
                ImageShow.loadHead(headImg, course.expert.image);
                tvName.setText(course.expert.name);
                tvContent.setText(course.expert.introduce);
                getRefreshView().setHeaderView(headView);
            }
        }
        // The load starts only when the list is missing or empty, so rows already shown are kept.
        if (list == null || list.size() <= 0) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // When there is an expert header, the status is HIDE even if recommendList is empty.
        // Without an expert, NULL_DATA is passed, and a null course also gives null data.
        onDataSuccess(course != null ? course.recommendList : null,
                course != null && course.expert != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
    }

    @Override
    protected BaseViewHolder<Course> getItem(int viewType) {
        return new ItemExpertCourse(getActivity(),this);
    }
}
