/*
 * Shows one planting strip with its output figures: contract and strip numbers, farmer, zone,
 * estimated yield in tonnes and sugar content in percent. A GIS icon is shown in colour when the
 * strip has positive latitude and longitude, and in grey otherwise. initView saves the record and
 * its coordinates in fields, and onViewClicked reads them later. The info area and the output
 * button both open the strip detail screen with the time given to the constructor, and the icon
 * shows a dialog and opens the GIS evaluation page at the saved coordinates.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.utils.ActivityUtil;

public class ItemPlantingOutput extends BaseViewHolder<PlantingStrip> {

    @Bind(R.id.tv_contract_num)
    TextView tvContractNum;//合同编号
    @Bind(R.id.tv_massif_num)
    TextView tvMassifNum;//地块编号
    @Bind(R.id.tv_farmer_name)
    TextView tvFarmerName;//农户
    @Bind(R.id.tv_zoon)
    TextView tvZoon;//片区
    @Bind(R.id.tv_estYield)
    TextView tvEstYield;//评测产量
    @Bind(R.id.iv_gis)
    ImageView iv_gis;//gis
    @Bind(R.id.tv_brix)
    TextView tvBrix;//糖度

    private PlantingStrip item;

    private String contractId;
    /**
     * Coordinates of the last bound record, empty until initView runs. They are null-checked again
     * before use, because the record's values may be null.
     */
    private String plantCenterLatitude = "";
    private String plantCenterLongtitude = "";

    /**
     * Time value passed unchanged to both strip detail launches from this row.
     */
    public String time = "";

    public ItemPlantingOutput(Activity activity, Object tag, String time) {

        super(View.inflate(activity, R.layout.app_item_farmland_output, null));
        actionActivity = activity;
        actionTag = tag;
        this.time = time;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initView(PlantingStrip bean, int position) {
        this.item = bean;
        tvContractNum.setText("合同编号: " + bean.contractNumber);
        tvMassifNum.setText("地块编号: " + bean.stripNumber);
        // A null or empty yield shows "0t" rather than a bare "t", while "35" shows "35t". Brix is
        // handled the same way with "%".
        tvEstYield.setText(!TextUtils.isEmpty(bean.estYield) ? bean.estYield + "t" : "0t");
        tvBrix.setText(!TextUtils.isEmpty(bean.brix) ? bean.brix + "%" : "0%");
        //根据经纬度设置GIS图标
        checkEvaluated1(item != null ? item.stripNumber : "");
        tvZoon.setText(!TextUtils.isEmpty(bean.zone) ? bean.zone : "无片区");
        tvFarmerName.setText(bean.farmer);
        // Copied so that a GIS tap uses the coordinates of the record shown at that moment.
        plantCenterLatitude = item.latitude;
        plantCenterLongtitude = item.longitude;
    }

    @OnClick({R.id.rl_info, R.id.btn_output, R.id.iv_gis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_info:
                // The info area and the output button differ only in the 0 or 3 passed as the
                // third argument. stripId is sent as the first id and the record id as the second.
                ActivityUtil.init().goPlantingStripDetail(actionActivity, item != null ? item.stripId : "", 0, item != null ? item.id : "", time);
                break;
            case R.id.btn_output:
                ActivityUtil.init().goPlantingStripDetail(actionActivity, item != null ? item.stripId : "", 3, item != null ? item.id : "", time);
                break;
            case R.id.iv_gis:
                // Shows a dialog through UiUtil, then opens the GIS page.
                UiUtil.init().showDialog(actionActivity, true);
                checkEvaluated(item != null ? item.stripNumber : "");
                break;
        }
    }

    /**
     * 打开地块的GIS评测页面
     */
    private void checkEvaluated(String number) {
        String stripNumber = item != null ? item.stripNumber : "";
        // Null coordinates become empty strings, so the GIS page receives two non-null strings.
        String latitude = plantCenterLatitude != null ? plantCenterLatitude : "";
        String longitude = plantCenterLongtitude != null ? plantCenterLongtitude : "";
        ActivityUtil.init().goGISEvaluateStripeFieldActivity(actionActivity, stripNumber, latitude, longitude);
    }

    /**
     * 经纬度有效时显示GIS图标，否则显示灰色图标
     */
    private void checkEvaluated1(String number) {
        // Both coordinates must be present and parse to a value above zero. Latitude 23.1 with
        // longitude 108.3 gives the coloured icon, while a longitude of 0 or an empty latitude
        // gives the grey one.
        if (StringUtils.isNotEmpty(item.longitude) && StringUtils.toDouble(item.longitude) > 0 && StringUtils.isNotEmpty(item.latitude) && StringUtils.toDouble(item.latitude) > 0) {
            iv_gis.setImageDrawable(actionActivity.getResources().getDrawable(R.drawable.gis));
        } else
            iv_gis.setImageDrawable(actionActivity.getResources().getDrawable(R.drawable.gis_hui));
    }

}
