/*
 * Binds the prepayment screen's web view to the web_view field, failing if the layout has no such
 * view, and clears the field on unbind.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class PreParePayActivity$$ViewBinder<T extends mobile.junong.admin.activity.mine.PreParePayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
        target.web_view = finder.castView(view, R.id.web_view, "field 'web_view'");
    }

    @Override
    public void unbind(T target) {
        target.web_view = null;
    }
}
