/*
 * Shows the add-recovery-operation layout and nothing more, since initView is empty and no data is
 * loaded.
 */
package mobile.junong.admin.activity.agriculture;

import alnolin.lib.onecode.base.BaseActivity;

import mobile.junong.admin.R;

public class RecoveryOperationDetailActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_recovery_operation;
    }

    @Override
    public void initView() {

    }
}
