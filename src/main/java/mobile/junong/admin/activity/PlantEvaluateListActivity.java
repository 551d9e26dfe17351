/*
 * Shows the paged list of evaluation records for one strip plot, identified by the "id" intent
 * extra, with header totals above the list. onCreate sets the fixed labels, hides the columns it
 * does not use and loads the first page. loadData requests records with nowPage and LOAD_COUNT.
 * Its success callback fills the header from JSON keys, remembers stripNumber in areaNo and passes
 * the parsed rows to onDataSuccess. The button opens the new-evaluation screen with areaNo and id.
 * A result with both codes 0, and any successful row deletion, triggers a reload.
 */
package mobile.junong.admin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemPlantStripEstimate;
import mobile.junong.admin.module.PlantingEstimation;
import mobile.junong.admin.module.mine.AnnunicateReceiverRawMaterialBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

/**
 * 条田评测记录列表
 */

public class PlantEvaluateListActivity extends RefreshBaseActivity<PlantingEstimation> {


    /**
     * These fields are filled by the matching ViewBinder from the annotated ids, and onCreate
     * reads them only after super.onCreate.
     */
    @Bind(R.id.title_view)
    TitleView titleView;


    /**
     * The header has three label/count pairs: onCreate sets the labels and each server response
     * sets the counts.
     */
    @Bind(R.id.title_name_one)
    TextView titleNameOne;
    @Bind(R.id.title_count_one)
    TextView titleCountOne;
    @Bind(R.id.ll_contract)
    LinearLayout llContract;
    @Bind(R.id.title_name_two)
    TextView titleNameTwo;
    @Bind(R.id.title_count_two)
    TextView titleCountTwo;
    @Bind(R.id.ll_peasant)
    LinearLayout llPeasant;
    @Bind(R.id.title_name_three)
    TextView titleNameThree;
    @Bind(R.id.title_count_three)
    TextView titleCountThree;
    @Bind(R.id.ll_task)
    LinearLayout llTask;
    /**
     * Of the four text fields in the info row, only tvZoon stays visible; onCreate hides the other
     * three.
     */
    @Bind(R.id.tv_zoon)
    TextView tvZoon;
    @Bind(R.id.tv_contract_num)
    TextView tvContractNum;
    @Bind(R.id.tv_plant_style)
    TextView tvPlantStyle;
    @Bind(R.id.tv_plant_farmer)
    TextView tvPlantFarmer;
    @Bind(R.id.ll_field_info)
    RelativeLayout llFieldInfo;
    @Bind(R.id.divider)
    TextView divider;
    @Bind(R.id.mFilterContentView)
    RelativeLayout mFilterContentView;
    @Bind(R.id.lly_content)
    LinearLayout lly_content;
    @Bind(R.id.comm_ok)
    FilletBtView commOk;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        //定义一个列表显示的样式
        return LayoutManagerUtil.getList(this);
    }

    /**
     * Each binding is required, so this layout must contain every id bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_output_list;
    }

    /**
     * Strip plot id from the intent; it is sent with every list request and passed to each row and
     * to the new-evaluation screen.
     */
    private String id;
    /**
     * stripNumber from the latest successful response; it stays null until then, so the add button
     * does nothing before the first load.
     */
    private String areaNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");

        titleView.setTextIcon("条田评测记录", "", "", R.drawable.onecode_icon_back_w, 0);
        titleView.setShow(1, 0);

        titleNameOne.setText("地块编号");
        titleNameTwo.setText("评测标准");
        titleNameThree.setText("片区");

        commOk.setText("新增评测");

        lly_content.setVisibility(View.VISIBLE);

        // Passes no data with NULL_DATA before any request is sent, so the list starts out in its
        // empty state.
        onDataSuccess(null, SYSTEN_STATUS.NULL_DATA);
        tvContractNum.setVisibility(View.GONE);
        tvPlantStyle.setVisibility(View.GONE);
        tvPlantFarmer.setVisibility(View.GONE);

        int backgroundColor = ContextCompat.getColor(PlantEvaluateListActivity.this, R.color.main_bg);
        getRefreshViewLayout().setBackgroundColor(backgroundColor);
        getRefreshView().setBackgroundColor(backgroundColor);
        // Loads the first time with both flags false, the same call that reloads use later.
        loadData(false, false);
    }

    @Override
    public void loadData(boolean isNow, boolean isSmall) {
        super.loadData(isNow, isSmall);
        // nowPage is read here, after super.loadData has run.
        Http.init().getEvaluatingRecord(id, nowPage, LOAD_COUNT, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);

                // A missing response or key falls back to "0": {"stripNumber":"A12"} gives "A12",
                // and no stripNumber gives "0", which still lets the add button open.
                areaNo = (jsonObject == null || jsonObject.get("stripNumber") == null) ? "0"
                        : jsonObject.getString("stripNumber");

                titleCountOne.setText(areaNo);
                titleCountTwo.setText((jsonObject  == null || jsonObject.get("acreage") == null) ? "0" : jsonObject.getString("acreage"));
                titleCountThree.setText((jsonObject  == null || jsonObject.get("zone") == null) ? "0" : jsonObject.getString("zone"));
                // With stripAddress "X" this shows "地块位置:X"; without it, only the prefix is shown.
                tvZoon.setText((jsonObject  == null || jsonObject.get("stripAddress") == null) ? "地块位置:" : "地块位置:" + jsonObject.getString("stripAddress"));

                // The JSON key must be spelled exactly "lnadValuats"; if it is absent, lists is
                // null.
                List<PlantingEstimation> lists = (jsonObject == null || jsonObject.get("lnadValuats") == null) ? null
                        : BaseModule.parseArray(jsonObject.getString("lnadValuats"), PlantingEstimation.class);

                if (lists != null && lists.size() == 0){

                }

                // The parsed page, even when null, is handed on with NULL_DATA as the status to
                // use when there is nothing to show.
                onDataSuccess(lists, SYSTEN_STATUS.NULL_DATA, false);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                // Business failures and network failures report different statuses, API_ERROR and
                // NET_ERROR, and neither passes any rows.
                onDataSuccess(null, SYSTEN_STATUS.API_ERROR);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                onDataSuccess(null, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }

    /**
     * Only comm_ok is handled. The new screen opens only when checkLogin returns true and areaNo
     * is non-empty.
     */
    @OnClick({R.id.comm_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.comm_ok:
                if (App.getInstance().checkLogin(this) && StringUtils.isNotEmpty(areaNo)) {
                    ActivityUtil.init().goPlantEstimateNew(this , areaNo , id);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both codes are 0; requestCode 0 with resultCode RESULT_OK (-1) does
        // not reload.
        if (requestCode == resultCode && requestCode == 0){
            loadData(false , false);
        }
    }

    @Override
    protected BaseViewHolder<PlantingEstimation> getItem(int viewType) {
        // Every row is built with the strip id and the "evaluate" mode string; each one receives
        // its own delete callback.
        ItemPlantStripEstimate item = new ItemPlantStripEstimate(this, this, id , "evaluate");
        item.setOnDeleteStripEvaluate(new ItemPlantStripEstimate.OnDeleteStripEvaluate() {
            @Override
            public void callback(String id) {
                // This id is the callback parameter, which shadows the field, so the record passed
                // back by the row is deleted, not the strip.
                deleteStripEvaluate(id);
            }
        });
        return item;
    }

    public String getPageName() {
        // Returns the simple class name, "PlantEvaluateListActivity".
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void deleteStripEvaluate(String id){
        // The dialog is shown before the request is sent. Only onSuccess is overridden, so the
        // list reloads only after a successful delete.
        UiUtil.init().showDialog(this, true);

        Http.init().deleteStripEvaluate(id, this, new HttpCallBack<AnnunicateReceiverRawMaterialBean>() {
            @Override
            public void onSuccess(AnnunicateReceiverRawMaterialBean annunicateReceiverRawMaterialBean) {
                super.onSuccess(annunicateReceiverRawMaterialBean);

                // Reloads through loadData with both flags false, the same path onCreate uses.
                loadData(false, false);
            }
        });
    }


}
