/*
 * Lets the user choose growers (Contract rows) from a paged list narrowed by a drop-down filter,
 * and returns the choice to the caller. Selection lives in static collections on ItemFrame: a map
 * from row index to checked state, plus the farmer id and cid lists. loadData fetches pages
 * through getFarmer with the current type and keeps dateSize as the running row count.
 * onFilterDone clears the selection and reloads from the first page. onClicked puts the chosen
 * lists into a result with code 10 and closes the screen.
 */
package mobile.junong.admin.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.TitleView;

import com.android.volley.VolleyError;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemFrame;
import mobile.junong.admin.module.Contract;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.FieldSendMenu;

/**
 * 选择田间任务
 */

public class FieldSendActivity extends RefreshBaseActivity<Contract> implements OnFilterDoneListener {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Filter value from the first menu column; it stays null until one is chosen and is then sent
     * to getFarmer as is.
     */
    private String type;
    private FieldSendMenu listMenu;
    /**
     * Holds the number of rows loaded, all pages of the list together.
     */
    public int dateSize;
    public String dateSizeStr;
    boolean selectAll = false;
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_field_send_list;
    }

    @Override
    public void initView() {
        super.initView();
        titleView.setTextIcon("田间任务", "", "全选", R.drawable.onecode_icon_back_w, 0);
        titleView.setShow(1, 2);

        getRefreshView().setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg));

        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int code) {
                // 1: left icon (back), 2: right icon (toggle selection of every item)
                if (code == 1) {
                    onBackPressed();
                } else if (code==2){
                    // Each of the first dateSize entries is flipped rather than set: with rows 0
                    // and 2 of 3 checked, one tap leaves only row 1 checked. The farmer and cid
                    // lists are not touched by this loop.
                    for (int i=0;i<dateSize;i++){
                        if (ItemFrame.getIsSelected().get(i)) {
                            ItemFrame.getIsSelected().put(i, false);
                        } else {
                            ItemFrame.getIsSelected().put(i, true);
                        }
                    }
                    // Redraws rows 0 to dateSize so the checkboxes show the flipped map.
                    refreshAdapter(0,dateSize);
                }
            }
        });
        // Runs on the first pass only, or when the menu has lost its adapter, so a repeated
        // initView neither resets the selection nor reloads.
        if (listMenu == null || !dropDownMenu.hasAdapter()) {
            ItemFrame.setIsSelected(null);   // a new choice: the first row made starts the selection afresh
            listMenu = new FieldSendMenu(this, this, null);
            dropDownMenu.setMenuAdapter(listMenu);
            loadData(false, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void loadData(final boolean getMore, final boolean isUser) {
        super.loadData(getMore, isUser);

        Http.init().getFarmer(LOAD_COUNT, nowPage, type, this, new HttpCallBack<List<Contract>>() {
            @Override
            public void onSuccess(List<Contract> data) {
                super.onSuccess(data);
                // Set before onDataSuccess so that items created while rendering receive the new
                // count; a next page's rows join the selection unchecked, keeping the earlier ones.
                dateSize=(getMore?dateSize:0)+data.size();
                // Worked case: with 20 rows loaded and a next page of 10, dateSize becomes 30 and
                // indices 20 to 29 are set to false. On a first page the loop does nothing,
                // because getMore is false.
                for (int i=dateSize-data.size();getMore&&i<dateSize;i++){
                    ItemFrame.getIsSelected().put(i,false);
                }
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                // Both error paths pass null data, so the base shows the matching error status
                // instead of a list.
                onDataSuccess(null, SYSTEN_STATUS.API_ERROR);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                onDataSuccess(null, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }

    @Override
    protected BaseViewHolder<Contract> getItem(int viewType) {
        // Each item receives the dateSize current when it is created, so items made before a later
        // page arrives hold the older count.
        return new ItemFrame(this,this,selectAll,dateSize);
    }
    @OnClick(R.id.comm_submit)
    void onClicked(){
        String[] ss = ItemFrame.getFarmer().toArray(new String[ItemFrame.getFarmer().size()]);
        Intent intent = new Intent();
        // The count is sent as text; "choice" falls back to a fixed label when no filter is set;
        // result code 10 must match what the caller checks.
        intent.putExtra("num",""+ItemFrame.getFarmer().size());
        intent.putExtra("choice",type==null?"合同面积":type);
        intent.putStringArrayListExtra("id",ItemFrame.getFarmer());
        intent.putStringArrayListExtra("cid",ItemFrame.getCid());
        setResult(10, intent);
        finish();
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        dropDownMenu.setPositionIndicatorText(position, positionTitle);
        dropDownMenu.close();
        // a new filter: no grower stays chosen and every row shown starts unchecked
        ItemFrame.getFarmer().clear();
        ItemFrame.getCid().clear();
        // The map can still be null if no row has been created since initView cleared it.
        if (ItemFrame.getIsSelected() != null) {
            for (Integer i : ItemFrame.getIsSelected().keySet()) {
                ItemFrame.getIsSelected().put(i, false);
            }
        }
            // Only the first menu column changes type; other columns just update their indicator,
            // clear the selection and reload with the same type.
            if (position == 0) {
                type =urlValue;
            }
        loadData(false, false);
    }

}
