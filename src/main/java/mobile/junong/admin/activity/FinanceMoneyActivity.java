/*
 * Collects an application for a finance product. The header comes from the "finance" Parcelable
 * extra, and the applicant name and mobile come from the logged-in user. comm_submit validates six
 * inputs in order and stops at the first failure with a toast, then sends them through
 * Http.financeSubmit. On success it posts the entered amount on the "finance.money.submit.end"
 * EventBus tag, which FinanceDetailActivity.onMoneyEnd listens for, and closes.
 */
package mobile.junong.admin.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.Finance;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

import org.simple.eventbus.EventBus;

public class FinanceMoneyActivity extends BaseActivity {

    @Bind(R.id.item_image)
    SimpleDraweeView itemImage;
    @Bind(R.id.head_icon)
    SimpleDraweeView headIcon;
    @Bind(R.id.head_icon_txt)
    TextView headIconTxt;
    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_mobile)
    TextView txtMobile;
    @Bind(R.id.edit_type)
    EditText editType;
    @Bind(R.id.edit_mu)
    EditText editMu;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.edit_linewidth)
    EditText editName;
    @Bind(R.id.edit_mobile)
    EditText editMobile;
    @Bind(R.id.edit_address)
    EditText editAddress;

    private Finance finance;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_finance_money;
    }

    @Override
    public void initView() {
        // Without the extra the screen finishes, so the header and user fields are only filled for
        // a real product.
        finance = getIntent().getParcelableExtra("finance");
        if (finance != null) {
            ImageShow.loadImage(itemImage, finance.checkImage());
            itemTitle.setText(finance.name);
            ImageShow.loadImage(headIcon, finance.institution != null ? finance.institution.checkImage() : "");
            headIconTxt.setText(finance.institution != null ? finance.institution.name : "");
            // The user's name is shown when it is not empty; otherwise the username is shown.
            txtName.setText(StringUtils.isNotEmpty(App.getInstance().getLoginUser().name) ? App.getInstance().getLoginUser().name : App.getInstance().getLoginUser().username);
            txtMobile.setText(App.getInstance().getLoginUser().mobile);
        } else {
            finish();
        }
    }


    @OnClick(R.id.comm_submit)
    void comm_submit() {
        if (StringUtils.isEmpty(editType.getText())) {
            UiUtil.init().toast(this, "请填写种植品类");
        } else if (StringUtils.isEmpty(editMu.getText())) {
            UiUtil.init().toast(this, "请填写种植亩数");
        } else if (StringUtils.isEmpty(editMoney.getText()) || StringUtils.toInt(editMoney.getText().toString()) <= 0) {
            UiUtil.init().toast(this, "请填写申请金额");
        } else if (StringUtils.isEmpty(editName.getText())) {
            UiUtil.init().toast(this, "请填写联系人");
        } else if (StringUtils.isEmpty(editMobile.getText())) {
            UiUtil.init().toast(this, "请填写联系方式");
        } else if (StringUtils.isEmpty(editAddress.getText())) {
            UiUtil.init().toast(this, "请填写地区");
        } else {
            UiUtil.init().showDialog(this, true);
            // The arguments follow the product id in the same order as the validation, each as the
            // raw text of its field.
            Http.init().financeSubmit(finance.id, editType.getText().toString(), editMu.getText().toString(), editMoney.getText().toString(), editName.getText().toString(),
                    editMobile.getText().toString(), editAddress.getText().toString(), this, new HttpCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean s) {
                    super.onSuccess(s);

                    // The event is posted before finish so the detail screen can show its dialog.
                    // The tag must match the @Subscriber tag on onMoneyEnd.
                    EventBus.getDefault().post(editMoney.getText().toString(), "finance.money.submit.end");

                    finish();
                }
            });
        }
    }


}
