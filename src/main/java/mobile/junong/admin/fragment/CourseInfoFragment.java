/*
 * Shows the name and introduction of a course that is passed in the fragment arguments.
 */
package mobile.junong.admin.fragment;

import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseFragment;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Course;
import mobile.junong.admin.view.ContentTextView;

public class CourseInfoFragment extends BaseFragment {
    @Bind(R.id.course_info_title)
    TextView title;
    @Bind(R.id.course_info_content)
    ContentTextView content;
    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_course_info;
    }

    private Course course;
    @Override
    public void initView() {
        // The course is read from the "course" argument only once; if there is no course, both
        // views get an empty string.
        if (course == null && getArguments() != null) {
            course = getArguments().getParcelable("course");
        }
        title.setText(course!=null?course.name:"");
        content.setText(course!=null?course.introduce:"",true);
    }
}
