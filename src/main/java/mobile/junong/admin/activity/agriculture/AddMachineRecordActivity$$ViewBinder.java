/*
 * Connects the views of the machine-record layout to the fields of AddMachineRecordActivity and
 * wires their clicks. bind looks up each view by id in the source, casts it to the field's type
 * and stores it on the target. The three views whose description mentions 'onViewClicked' also get
 * a debouncing listener that passes the clicked view to target.onViewClicked. unbind clears the
 * same nine fields, so the activity must not use them after unbinding.
 */
package mobile.junong.admin.activity.agriculture;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.FilletBtView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.ShowTxtView;

public class AddMachineRecordActivity$$ViewBinder<T extends AddMachineRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted description, when the id is absent, so every
        // id used here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.view_submit, "field 'view_submit'");
        target.view_submit = finder.castView(view, R.id.view_submit, "field 'view_submit'");
        view = finder.findRequiredView(source, R.id.select_factory, "field 'select_factory' and method 'onViewClicked'");
        target.select_factory = finder.castView(view, R.id.select_factory, "field 'select_factory'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap opens only one picker. The type selector and the status label
        // repeat this pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_type_name, "field 'select_type_name' and method 'onViewClicked'");
        target.select_type_name = finder.castView(view, R.id.select_type_name, "field 'select_type_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit texts and tv_machine_no are only bound, without listeners; the activity reads
        // their text on submit.
        view = finder.findRequiredView(source, R.id.et_machine_no, "field 'et_machine_no'");
        target.et_machine_no = finder.castView(view, R.id.et_machine_no, "field 'et_machine_no'");
        view = finder.findRequiredView(source, R.id.et_driver_name, "field 'et_driver_name'");
        target.et_driver_name = finder.castView(view, R.id.et_driver_name, "field 'et_driver_name'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.tv_statuss, "field 'tv_statuss' and method 'onViewClicked'");
        target.tv_statuss = finder.castView(view, R.id.tv_statuss, "field 'tv_statuss'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_machine_no, "field 'tv_machine_no'");
        target.tv_machine_no = finder.castView(view, R.id.tv_machine_no, "field 'tv_machine_no'");
        view = finder.findRequiredView(source, R.id.et_descs, "field 'et_descs'");
        target.et_descs = finder.castView(view, R.id.et_descs, "field 'et_descs'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, one for one, which releases the references to
        // the views.
        target.view_submit = null;
        target.select_factory = null;
        target.select_type_name = null;
        target.et_machine_no = null;
        target.et_driver_name = null;
        target.et_phone = null;
        target.tv_statuss = null;
        target.tv_machine_no = null;
        target.et_descs = null;
    }
}
