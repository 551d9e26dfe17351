/*
 * Binds the title view and the PDF view of the document reader to the activity's fields. Each view
 * must exist in the layout, and unbind clears both references.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class NetReadOfficeActivity$$ViewBinder<T extends mobile.junong.admin.activity.mine.NetReadOfficeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.pdf_read, "field 'pdf_read'");
        target.pdf_read = finder.castView(view, R.id.pdf_read, "field 'pdf_read'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.pdf_read = null;
    }
}
