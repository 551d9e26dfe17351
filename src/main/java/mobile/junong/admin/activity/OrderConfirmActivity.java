/*
 * Shows a read-only summary of an order from two Parcelable extras, "order" and "institution",
 * both read once in initView. Either extra may be missing, and then the rows it would fill keep
 * the text from the layout. The three address rows change their labels and data source depending
 * on whether the shipping method names store pickup.
 */
package mobile.junong.admin.activity;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Order;
import mobile.junong.admin.module.Seller;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.TagTxtView;

public class OrderConfirmActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.order_time)
    TagTxtView orderTime;
    @Bind(R.id.order_id)
    TagTxtView orderId;
    @Bind(R.id.order_base_name)
    TagTxtView orderBaseName;
    @Bind(R.id.order_contacts)
    TagTxtView orderContacts;
    @Bind(R.id.order_mobile)
    TagTxtView orderMobile;
    @Bind(R.id.order_address)
    TagTxtView orderAddress;
    @Bind(R.id.address_peplo)
    TagTxtView addressPeplo;
    @Bind(R.id.address_mobile)
    TagTxtView addressMobile;
    @Bind(R.id.address_desc)
    TagTxtView addressDesc;
    @Bind(R.id.address_time)
    TagTxtView addressTime;

    /**
     * Read from the "order" extra; null when the caller did not supply it.
     */
    private Order order;
    /**
     * Read from the "institution" extra; it supplies the provider name, contact and phone rows.
     */
    private Seller institution;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_order_confirm;
    }

    @Override
    public void initView() {
        order = getIntent().getParcelableExtra("order");
        institution = getIntent().getParcelableExtra("institution");
        if (order != null) {
            // createDate is formatted with a year, month and day pattern that uses Chinese unit
            // characters.
            orderTime.setTxt(DateUtils.getSelf().getTimeStr(order.createDate, "yyyy年MM月dd日"));
            orderId.setTxt(order.orderNumber);
            orderAddress.setTxt(order.shippMethod);
            // The isNotEmpty check keeps contains from being called on a null shippMethod. If the
            // method contains "自提" (pickup), the rows show the store name, the store phone sMobile
            // and cAddress under store labels.
            if (StringUtils.isNotEmpty(order.shippMethod) && order.shippMethod.contains("自提")) {
                addressPeplo.setTagStr("门店：");
                addressPeplo.setTxt(order.sName);
                addressMobile.setTagStr("联系方式：");
                addressMobile.setTxt(order.sMobile);
                addressDesc.setTagStr("门店地址：");
                addressDesc.setTxt(order.cAddress);
            } else {
                addressPeplo.setTagStr("收货人：");
                addressPeplo.setTxt(order.people);
                addressMobile.setTagStr("联系方式：");
                addressMobile.setTxt(order.cMobile);
                addressDesc.setTagStr("收货地址：");
                addressDesc.setTxt(order.cAddress);
            }
            // disTime is shown in both branches.
            addressTime.setTxt(order.disTime);
        }
        if (institution != null) {
            orderBaseName.setTxt(institution.name);
            orderContacts.setTxt(institution.serviceContacts);
            orderMobile.setTxt(institution.servicePhone);
        }
    }
}
