/*
 * Binds the edit-notice screen's views to the activity's fields and connects its clickable views
 * to the activity. bind looks up each view by id in the source, casts it to the field's type and
 * stores it. The send, attachment and receiver-selector views also get click listeners that
 * forward to target.OnClick. unbind clears every field that bind set.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class EditAnnunicateActivity$$ViewBinder<T extends mobile.junong.admin.activity.mine.EditAnnunicateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so each of these views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.title_view, "field 'title_view'");
        target.title_view = finder.castView(view, R.id.title_view, "field 'title_view'");
        view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tv_receiver'");
        target.tv_receiver = finder.castView(view, R.id.tv_receiver, "field 'tv_receiver'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
        target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
        view = finder.findRequiredView(source, R.id.tv_upload_file, "field 'tv_upload_file' and method 'OnClick'");
        target.tv_upload_file = finder.castView(view, R.id.tv_upload_file, "field 'tv_upload_file'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so rapid taps reach OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_file_count, "field 'tv_file_count'");
        target.tv_file_count = finder.castView(view, R.id.tv_file_count, "field 'tv_file_count'");
        view = finder.findRequiredView(source, R.id.lly_annunicate_upload, "field 'lly_annunicate_upload'");
        target.lly_annunicate_upload = finder.castView(view, R.id.lly_annunicate_upload, "field 'lly_annunicate_upload'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
        target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_select_receiver, "field 'iv_select_receiver' and method 'OnClick'");
        target.iv_select_receiver = finder.castView(view, R.id.iv_select_receiver, "field 'iv_select_receiver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Clearing the references lets the views be collected once the activity is torn down; the
     * click listeners set in bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.title_view = null;
        target.tv_receiver = null;
        target.et_title = null;
        target.et_content = null;
        target.tv_upload_file = null;
        target.tv_file_count = null;
        target.lly_annunicate_upload = null;
        target.tv_send = null;
        target.iv_select_receiver = null;
    }
}
