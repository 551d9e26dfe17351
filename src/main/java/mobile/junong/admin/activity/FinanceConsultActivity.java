/*
 * Shows a finance product passed in the "finance" Parcelable extra and lets the user type a
 * consult message. initView fills the header from that product, or closes the screen when the
 * extra is absent. comm_submit only checks that the message is not empty, then shows a success
 * toast and closes, without reading the text any further.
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

import mobile.junong.admin.R;
import mobile.junong.admin.module.Finance;

public class FinanceConsultActivity extends BaseActivity {

    @Bind(R.id.item_image)
    SimpleDraweeView itemImage;
    @Bind(R.id.head_icon)
    SimpleDraweeView headIcon;
    @Bind(R.id.head_icon_txt)
    TextView headIconTxt;
    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.consult_name)
    TextView consultName;
    @Bind(R.id.edit_desc)
    EditText editDesc;

    private Finance finance;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_finance_consult;
    }

    @Override
    public void initView() {
        finance = getIntent().getParcelableExtra("finance");
        if (finance != null) {
            ImageShow.loadImage(itemImage, finance.checkImage());
            itemTitle.setText(finance.name);
            // A missing institution gives both the icon and its label an empty string instead of
            // dereferencing null.
            ImageShow.loadImage(headIcon, finance.institution != null ? finance.institution.checkImage() : "");
            headIconTxt.setText(finance.institution != null ? finance.institution.name : "");
            // For a product named X this reads "咨询产品：X".
            consultName.setText(String.format("咨询产品：%s", finance.name));
        } else {
            finish();
        }

    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        if (StringUtils.isEmpty(editDesc.getText())) {
            UiUtil.init().toast(this, "请填写咨询内容");
        } else {
            UiUtil.init().toast(this, "提交成功");
            finish();
        }
    }
}
