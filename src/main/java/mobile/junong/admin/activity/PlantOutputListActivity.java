/*
 * Shows the estimation records for one id passed in the launching intent. onCreate stores that id,
 * sets up the title and backgrounds, and starts the first load. loadData requests data for the id,
 * fills the summary text views from the returned JSON object, parses its "estimations" array into
 * rows, and reports the rows or an error status to the base refresh list through onDataSuccess.
 * Every row comes from getItem, and the confirm button forwards the same id to another screen.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemPlantStripEstimate;
import mobile.junong.admin.module.PlantingEstimation;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

/**
 * The type argument PlantingEstimation is the row model that loadData parses and getItem renders.
 */
public class PlantOutputListActivity extends RefreshBaseActivity<PlantingEstimation> {

    @Bind(R.id.refresh_view_layout)
    PullToRefreshView refreshViewLayout;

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
    @Bind(R.id.comm_ok)
    FilletBtView commOk;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;
    @Bind(R.id.title_view)
    TitleView titleView;
    /**
     * Comes from the "id" intent extra and can be null if the caller omits it; it is used by the
     * request, by every row and by the confirm navigation.
     */
    private String id;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_output_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before loadData below, because the request needs it.
        id = getIntent().getStringExtra("id");
        // The title is a fixed escaped string shown with a white back icon.
        titleView.setTextIcon("\u6761\u7530\u4f30\u4ea7\u8bb0\u5f55", "", "", R.drawable.onecode_icon_back_w,0);
        titleView.setShow(1,0);
        // One color is applied to both the refresh container and the list, so the two share the
        // same background.
        int color = ContextCompat.getColor(this, R.color.main_bg);
        getRefreshViewLayout().setBackgroundColor(color);
        getRefreshView().setBackgroundColor(color);
        // The first load is neither a "get more" page nor user-triggered.
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // getMore is not passed on, so every call fetches the full data set for the same id rather
        // than a further page.
        Http.init().stripEstimation(id,this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                // Each summary field falls back when the object is null or its key is absent.
                // Counts show "0", the zone shows a fixed fallback text, and the other fields show
                // empty. For example, {"stripNumber":12} gives "12" in the first count and "0" in
                // the other two.
                titleCountOne.setText(object!=null&&object.get("stripNumber")!=null?object.getString("stripNumber"):"0");
                titleCountTwo.setText(object!=null&&object.get("contractAcreage")!=null?object.getString("contractAcreage"):"0");
                titleCountThree.setText(object!=null&&object.get("estYields")!=null?object.getString("estYields"):"0");
                tvZoon.setText(object!=null&&object.get("zone") !=null?object.getString("zone"):"\u65e0\u7247\u533a");
                tvContractNum.setText(object!=null&&object.get("contractNumber") !=null?object.getString("contractNumber"):"");
                tvPlantStyle.setText(object!=null&&object.get("category") !=null?object.getString("category"):"");
                tvPlantFarmer.setText(object!=null&&object.get("farmerName") !=null?object.getString("farmerName"):"");
                // The list stays null when there is no "estimations" key; otherwise that key's
                // string is parsed as an array of PlantingEstimation.
                List<PlantingEstimation> list=object!=null&&object.get("estimations") !=null?BaseModule.parseArray(object.getString("estimations"),PlantingEstimation.class):null;
                // A successful response always reports NULL_DATA as its status, together with the
                // parsed list or null.
                onDataSuccess(list, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onErrorBusiness() {
                // On a business error the list gets no data and API_ERROR, while the summary views
                // keep whatever text they already had.
                super.onErrorBusiness();
                onDataSuccess(null, SYSTEN_STATUS.API_ERROR);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also leaves the summary views unchanged and reports NET_ERROR
                // with no data.
                super.onErrorResponse(error);
                onDataSuccess(null, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }

    @Override
    protected BaseViewHolder<PlantingEstimation> getItem(int viewType) {
        // viewType is ignored, so every row is the same item type, built with this activity, the
        // current id and the "output" argument.
        return new ItemPlantStripEstimate(this,this,id,"output");
    }

    public String getPageName() {
        // The page name is the simple class name, "PlantOutputListActivity".
        return this.getClass().getSimpleName();
    }

    @OnClick(R.id.comm_ok)
    public void onViewClicked() {
        ActivityUtil.init().goPlantingStripNew(this,id);
    }
}
