/*
 * Attaches the consult screen's views to FinanceConsultActivity's fields by resource id and routes
 * taps on the submit button to its comm_submit method. unbind later drops the field references.
 * Each lookup uses findRequiredView, so the layout must contain every listed id, or binding fails
 * with the quoted field name in the error.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class FinanceConsultActivity$$ViewBinder<T extends mobile.junong.admin.activity.FinanceConsultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds the error message. castView then casts the found view
        // to the field's declared type.
        view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
        target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
        view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
        target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
        view = finder.findRequiredView(source, R.id.head_icon_txt, "field 'headIconTxt'");
        target.headIconTxt = finder.castView(view, R.id.head_icon_txt, "field 'headIconTxt'");
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.consult_name, "field 'consultName'");
        target.consultName = finder.castView(view, R.id.consult_name, "field 'consultName'");
        view = finder.findRequiredView(source, R.id.edit_desc, "field 'editDesc'");
        target.editDesc = finder.castView(view, R.id.edit_desc, "field 'editDesc'");
        view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
        // DebouncingOnClickListener guards against rapid repeated taps, so a quick double tap does
        // not run comm_submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.comm_submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared here. The click listener set in bind stays on the
        // button.
        target.itemImage = null;
        target.headIcon = null;
        target.headIconTxt = null;
        target.itemTitle = null;
        target.consultName = null;
        target.editDesc = null;
    }
}
