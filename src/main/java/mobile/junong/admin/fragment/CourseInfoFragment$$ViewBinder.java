/*
 * Binds the title text view and the content view of a CourseInfoFragment to their layout ids, and
 * nulls both on unbind. A missing view makes findRequiredView fail, and the field description it
 * is given names the field in that failure.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;
import mobile.junong.admin.view.ContentTextView;

public class CourseInfoFragment$$ViewBinder<T extends CourseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_info_title, "field 'title'");
    target.title = finder.castView(view, R.id.course_info_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.course_info_content, "field 'content'");
    target.content = finder.castView(view, R.id.course_info_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
