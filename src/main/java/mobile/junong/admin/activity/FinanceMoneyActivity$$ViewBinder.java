/*
 * Binds the finance money form onto FinanceMoneyActivity: four header views, two read-only user
 * fields and six input fields, plus the submit button, which is routed to comm_submit. It
 * implements ButterKnife.ViewBinder directly, so it binds no parent fields. Every lookup is
 * required, so a missing id in the layout makes binding fail with the quoted field name.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class FinanceMoneyActivity$$ViewBinder<T extends mobile.junong.admin.activity.FinanceMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view by id, then casts it to the declared type of the target field.
        view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
        target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
        view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
        target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
        view = finder.findRequiredView(source, R.id.head_icon_txt, "field 'headIconTxt'");
        target.headIconTxt = finder.castView(view, R.id.head_icon_txt, "field 'headIconTxt'");
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.txt_mobile, "field 'txtMobile'");
        target.txtMobile = finder.castView(view, R.id.txt_mobile, "field 'txtMobile'");
        // editType, editMu, editMoney, editName, editMobile and editAddress are the six inputs
        // that comm_submit checks, in this same order.
        view = finder.findRequiredView(source, R.id.edit_type, "field 'editType'");
        target.editType = finder.castView(view, R.id.edit_type, "field 'editType'");
        view = finder.findRequiredView(source, R.id.edit_mu, "field 'editMu'");
        target.editMu = finder.castView(view, R.id.edit_mu, "field 'editMu'");
        view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
        target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
        // The field editName is bound to the id edit_linewidth, the same id its @Bind annotation
        // in the activity names.
        view = finder.findRequiredView(source, R.id.edit_linewidth, "field 'editName'");
        target.editName = finder.castView(view, R.id.edit_linewidth, "field 'editName'");
        view = finder.findRequiredView(source, R.id.edit_mobile, "field 'editMobile'");
        target.editMobile = finder.castView(view, R.id.edit_mobile, "field 'editMobile'");
        view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
        target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
        view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
        // The debouncing listener guards comm_submit against rapid repeat taps that could start a
        // second submission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.comm_submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All twelve view references are nulled. The submit button's listener is left in place.
        target.itemImage = null;
        target.headIcon = null;
        target.headIconTxt = null;
        target.itemTitle = null;
        target.txtName = null;
        target.txtMobile = null;
        target.editType = null;
        target.editMu = null;
        target.editMoney = null;
        target.editName = null;
        target.editMobile = null;
        target.editAddress = null;
    }
}
