/*
 * Lists broken harvesters for one department and factory. initView reads the ids and labels from
 * the intent, sets the title and asks for the first page. Each later loadData from the refresh
 * base repeats the request with the base's page size and current page number. Replies go back
 * through onDataSuccess: an empty list means the no-data status and a failed request means the
 * network-error status. Every row is drawn by ItemBrokenMachine.
 */
package mobile.junong.admin.activity.agriculture;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.android.volley.VolleyError;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import java.util.ArrayList;

import mobile.junong.admin.R;
import mobile.junong.admin.item.agricultural.ItemBrokenMachine;
import mobile.junong.admin.module.agriculture.BrokenMachineBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

/**
 * 故障农机: the broken harvesters of the department and factory chosen on the harvest dashboard
 * (extras departMentId, factoryId, and their labels departMent, factory), page by page. A row
 * opens the detail (ItemBrokenMachine).
 */
public class BrokenMachineActivity extends RefreshBaseActivity<BrokenMachineBean.HarvesterListBean> {
    private TitleView titleView;
    private String departMentId = "";
    private String factoryId = "";

    @Override
    public void initView() {
        super.initView();
        // Missing ids become empty strings, so the request never carries null.
        departMentId = getIntent().getStringExtra("departMentId");
        factoryId = getIntent().getStringExtra("factoryId");
        if (departMentId == null) {
            departMentId = "";
        }
        if (factoryId == null) {
            factoryId = "";
        }

        titleView = (TitleView) findViewById(R.id.title_view);
        // With departMent "全部" and factory "一厂", getScope gives "一厂 " and the title reads "一厂
        // 故障农机"; with both placeholders it is just "故障农机".
        titleView.setTextIcon(getScope() + "故障农机", "", "", R.drawable.onecode_icon_back_w, 0);
        titleView.setShow(1, 1);
        titleView.getTitleTextView().setGravity(Gravity.CENTER);
        // Equal padding on both sides keeps the centred title centred while clearing the icons at
        // the edges.
        titleView.getTitleTextView().setPadding((int) (50 * dp), 0, (int) (50 * dp), 0);
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int code) {
                if (code == 1) {
                    finish();
                }
            }
        });

        // First request: isMore and isUser are both false.
        loadData(false, false);
    }

    /**
     * The chosen department and factory labels, leaving out the dashboard's placeholders
     * (事业部, 工厂, 全部).
     */
    private String getScope() {
        String scope = "";
        String[] labels = {getIntent().getStringExtra("departMent"), getIntent().getStringExtra("factory")};
        for (String label : labels) {
            if (label != null && label.trim().length() > 0 && !"事业部".equals(label)
                    && !"工厂".equals(label) && !"全部".equals(label)) {
                scope += label + " ";
            }
        }
        return scope;
    }

    @Override
    public void loadData(boolean isMore, boolean isUser) {
        // The base's own loading step runs before the request is sent.
        super.loadData(isMore, isUser);
        getBrokenMachineData();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected BaseViewHolder<BrokenMachineBean.HarvesterListBean> getItem(int viewType) {
        return new ItemBrokenMachine(this);
    }

    private void getBrokenMachineData() {
        // A loading dialog covers the screen until either callback closes it.
        UiUtil.init().showDialog(this, true);
        // LOAD_COUNT and nowPage come from the refresh base and are sent as strings.
        Http.init().getBrokenMachineList(departMentId, factoryId, LOAD_COUNT + "", nowPage + "", this, new HttpCallBack<BrokenMachineBean>() {
            @Override
            public void onSuccess(BrokenMachineBean bean) {
                super.onSuccess(bean);
                UiUtil.init().cancelDialog();
                // One page of the list; a full page lets the list ask for the next one.
                onDataSuccess(bean == null || bean.getHarvesterList() == null
                        ? new ArrayList<BrokenMachineBean.HarvesterListBean>()
                        : bean.getHarvesterList(), SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                UiUtil.init().cancelDialog();
                // A failed request gives no rows and the network-error status.
                onDataSuccess(null, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }
}
