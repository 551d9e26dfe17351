/*
 * List fragment that shows a course's chapters, taken from the course in its arguments, without a
 * network request of its own. initView reads the course and queues the first loadData, which
 * passes chapterList to the base class. Each row is an ItemCourseCatalog. A click on a row marks
 * it as selected, refreshes the list and tells a hosting CourseDetailActivity to play that
 * chapter. selectIndex is shared by all rows and decides which title is highlighted.
 */
package mobile.junong.admin.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import mobile.junong.admin.R;
import mobile.junong.admin.activity.CourseDetailActivity;
import mobile.junong.admin.module.Course;
import mobile.junong.admin.module.CourseCatalog;
import mobile.junong.admin.utils.DateUtils;

public class CourseCatalogFragment extends RefreshBaseFragment<CourseCatalog> {

    private Course course;
    /**
     * Position of the highlighted chapter. It starts at 0, so the first row is highlighted before
     * any click.
     */
    private int selectIndex = 0;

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
        // The load starts only when the list is missing or empty, so a fragment that already has
        // rows keeps them.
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
        // A null course gives null data with the NULL_DATA status. The whole chapterList is passed
        // each time, whatever getMore is.
        onDataSuccess(course != null ? course.chapterList : null, SYSTEN_STATUS.NULL_DATA);
    }

    @Override
    protected BaseViewHolder<CourseCatalog> getItem(int viewType) {
        return new ItemCourseCatalog();
    }

    public class ItemCourseCatalog extends BaseViewHolder<CourseCatalog> {
        @Bind(R.id.item_title)
        TextView title;
        @Bind(R.id.item_one)
        TextView one;
        @Bind(R.id.item_two)
        TextView two;

        private CourseCatalog item;

        private int index;

        public ItemCourseCatalog() {
            super(View.inflate(getActivity(), R.layout.app_item_course_catalog, null));
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the list's
            // width and is as tall as its content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null) {
                        // For example, tapping the row at position 3 sets selectIndex to 3. When
                        // rows are rebound, that row's title takes main_show_color and the row at
                        // 0 goes back to #4a4a4a.
                        selectIndex = index;
                        refreshAdapter(-1, -1);
                        if (getActivity() instanceof CourseDetailActivity) {
                            CourseDetailActivity detailActivity = (CourseDetailActivity) getActivity();
                            detailActivity.onPlayCC(index, item);
                        }
                    }
                }
            });
        }

        @Override
        public void initView(CourseCatalog data, int position) {
            this.item = data;
            this.index = position;
            if (selectIndex == position) {
                title.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_show_color));
            } else {
                title.setTextColor(Color.parseColor("#4a4a4a"));
            }
            title.setText(item.name);
            two.setText(DateUtils.getSelf().getTimeStr(item.createDate, "yyyy-MM-dd"));
        }
    }
}
