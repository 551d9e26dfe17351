/*
 * Shows a dialog built from the finance money layout at default size; the back key cancels it, but
 * touches outside do not.
 */
package mobile.junong.admin.view;

import android.app.Activity;

import alnolin.lib.onecode.view.AlertBase;

import mobile.junong.admin.R;

public class AlertFinanceMoney extends AlertBase {
    
    
    public AlertFinanceMoney(Activity activity) {
        super(activity);
    }
    
    public void createShow() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        createDialog(R.layout.alert_finance_money,null);
        dialog.show();
    }
}
