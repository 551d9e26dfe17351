/*
 * Shows a paged list of yield estimation records for one strip and contract, taken from the intent
 * extras id and contractId. RefreshBaseActivity drives the list: loadData asks Http.estimationList
 * for page nowPage of LOAD_COUNT items and hands the results to onDataSuccess, while getItem
 * builds ItemPlantingStripSoil rows. Deleting a row calls Http.deleteEstimation and reloads the
 * list on status "200". Returning to the screen also reloads it, and the add button opens a dialog
 * offering two ways to create an estimation.
 */
package mobile.junong.admin.activity.stripefield;

import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemPlantingStripSoil;
import mobile.junong.admin.module.PlantEstimation;
import mobile.junong.admin.module.mine.AnnunicateReceiverRawMaterialBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.view.MyDialogAssess;

/**
 * 功能描述：估产记录
 **/

public class YieldEstimationRecordActivity extends RefreshBaseActivity<PlantEstimation> {
    @Bind(R.id.title_view)
    TitleView titleView;
    /**
     * Strip id from the "id" extra; it stays null when the intent lacks it and is passed as is to
     * every request and every screen opened from here.
     */
    private String id;
    private String contractId;

    @Override
    public int getLayoutId() {

        return R.layout.activity_yield_estimation_record;
    }

    @Override
    public void initView() {
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        titleView.setTitle("估产记录");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            contractId = getIntent().getStringExtra("contractId");
        }
        // The first load is posted to the refresh view so it runs after layout, and it is skipped
        // when list already holds items.
        if (list == null || list.size() <= 0) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    protected BaseViewHolder<PlantEstimation> getItem(int viewType) {
        // Each row gets both ids and a delete listener; a successful delete reloads the list with
        // getMore false instead of removing the row locally.
        ItemPlantingStripSoil item = new ItemPlantingStripSoil(this, this, id, contractId);
        item.setOnDeleteEstimationListener(new ItemPlantingStripSoil.OnDeleteEstimationListener() {
            @Override
            public void callback(String estimationId) {
                UiUtil.init().showDialog(YieldEstimationRecordActivity.this, true);
                Http.init().deleteEstimation(estimationId, YieldEstimationRecordActivity.this, new HttpCallBack<AnnunicateReceiverRawMaterialBean>() {
                    @Override
                    public void onSuccess(AnnunicateReceiverRawMaterialBean bean) {
                        super.onSuccess(bean);
                        // Only status "200" counts as success; any other status shows the server
                        // message as a toast and leaves the list unchanged.
                        if (bean.getStatus().equals("200")) {
                            loadData(false, false);
                        } else {
                            UiUtil.init().toast(YieldEstimationRecordActivity.this, bean.getMsg());
                        }
                    }
                });
            }
        });
        return item;
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // Fresh data reaches onDataSuccess with SYSTEN_STATUS.NULL_DATA, and cached data delivered
        // through onCache with SYSTEN_STATUS.API_ERROR.
        Http.init().estimationList(id, contractId, nowPage, LOAD_COUNT, this,
                new HttpCallBack<List<PlantEstimation>>() {
                    @Override
                    public void onSuccess(List<PlantEstimation> data) {
                        super.onSuccess(data);
                        onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
                    }

                    @Override
                    public void onCache(List<PlantEstimation> data) {
                        super.onCache(data);
                        onDataSuccess(data, SYSTEN_STATUS.API_ERROR);

                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the Activity returns from being stopped, so records created in the
        // screens opened from the add dialog show up; isUser is true here, unlike in the first
        // load.
        loadData(false, true);
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // Both creation options open a screen with the same id and contractId and then dismiss the
        // dialog; cancel only dismisses it.
        final MyDialogAssess dialogAssess = new MyDialogAssess(this);
        dialogAssess.show();
        dialogAssess.setOnCancleOnclickListener(new MyDialogAssess.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                dialogAssess.dismiss();
            }
        });
        // 以估代估
        dialogAssess.setOnFindclickListener(new MyDialogAssess.onFindOnclickListener() {
            @Override
            public void onFindClick() {
                ActivityUtil.init().goPlantFindNewActivity(YieldEstimationRecordActivity.this, id, contractId);
                dialogAssess.dismiss();
            }
        });
// 实测估产-- 取样测产-
        dialogAssess.setOnTestclickListener(new MyDialogAssess.onTestOnclickListener() {
            @Override
            public void onTestClick() {
                ActivityUtil.init().goPlantTestNewActivity(YieldEstimationRecordActivity.this, id, contractId);
                dialogAssess.dismiss();
            }
        });
    }
}
