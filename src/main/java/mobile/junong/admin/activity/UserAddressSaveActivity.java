/*
 * Lets the user create or edit an address and save it through Http. initView reads an optional
 * Address from the intent, chooses add or edit mode and fills the form. Tapping the city row opens
 * a region list, and onActivityResult turns its result into display text and a regionId.
 * comm_submit validates the fields in order, copies them into the same Address, saves it, and
 * broadcasts a refresh event on success. initView must run first because it guarantees that
 * address is non-null for the other two methods.
 */
package mobile.junong.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import java.util.ArrayList;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Address;
import mobile.junong.admin.module.Region;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

import org.simple.eventbus.EventBus;

public class UserAddressSaveActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView      titleView;
    @Bind(R.id.edit_linewidth)
    EditTxtView    editName;
    @Bind(R.id.edit_mobile)
    EditTxtView    editMobile;
    @Bind(R.id.edit_city)
    ShowTxtView    editCity;
    @Bind(R.id.edit_desc)
    EditText       editDesc;
    private boolean       isAdd;
    private Address       address;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_user_address_save;
    }

    @Override
    public void initView() {
        address = getIntent().getParcelableExtra("address");
        // Edit mode needs an existing address with a non-empty id. A missing address and an
        // address with an empty id both count as a new one.
        isAdd = address == null || StringUtils.isEmpty(address.id);
        titleView.setTitle(isAdd ? "新增地址" : "编辑地址");
        if (address == null) address = new Address();
        editName.setContent(address.people);
        editMobile.setContent(address.mobile);
        editCity.setContent(address.area);
        editDesc.setText(address.address);
    }

    @OnClick(R.id.edit_city)
    void edit_city() {
        ActivityUtil.init().goRegionList(this, 0);
    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        if (!editName.isNotEmpty()) {
            editName.toastHint();
        } else if (!StringUtils.isMobile(editMobile.getContent())) {
            editMobile.toastHint();
        } else if (!editCity.isNotEmpty() || StringUtils.isEmpty(address.regionId)) {
            editCity.toastHint();
        } else if (StringUtils.isEmpty(editDesc.getText()) || editDesc.getText().length() < 5) {
            UiUtil.init().toast(this, editDesc.getHint().toString());
        } else {
            address.people = editName.getContent();
            address.mobile = editMobile.getContent();
            address.address = editDesc.getText().toString();
            UiUtil.init().showDialog(this, true);
            Http.init().addressSave(isAdd, address, this, new HttpCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    super.onSuccess(aBoolean);
                    // Posts under this tag on the default EventBus so that any subscriber to it
                    // can reload its address list. The screen then closes.
                    EventBus.getDefault().post("save", "event.address.list.refrsh");
                    UserAddressSaveActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ActivityUtil.REQUEST_CODE_REGION && data != null) {
                ArrayList<Region> regionList = data.getParcelableArrayListExtra("data");
                String city = "";
                // The label is built from the last two levels. For regions [A, B, C] it becomes "B
                // C" and regionId takes C's id. A single region [A] gives " A" with a leading
                // space. An empty or null list leaves city empty and regionId unchanged.
                if (regionList != null && regionList.size() > 1) {
                    city = regionList.get(regionList.size() - 2).region_name;
                }
                if (regionList != null && regionList.size() > 0) {
                    city += " " + regionList.get(regionList.size() - 1).region_name;
                    address.regionId = regionList.get(regionList.size() - 1).region_id;
                }
                editCity.setContent(city);
            }
        }
    }
}
