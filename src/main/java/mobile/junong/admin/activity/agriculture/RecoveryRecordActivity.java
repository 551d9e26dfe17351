/*
 * Lists the recovery operation records of one machine in a refreshable list. initView reads the
 * machine id and a display flag from the intent, builds the title bar according to the logged-in
 * user's type and that flag, and starts the first load. getOperationRecordData fetches a page over
 * HTTP, replaces the shown records and keeps the whole response in beans, whose harvester archives
 * are used by each list row and by the add action. The list is fetched again on resume, on every
 * loadData call, and whenever an ItemRecoveryOperation.ItemUpdata event arrives on the main
 * thread.
 */
package mobile.junong.admin.activity.agriculture;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.android.volley.VolleyError;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.item.agricultural.ItemRecoveryOperation;
import mobile.junong.admin.module.agriculture.RecoveryRecordBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RecoveryRecordActivity extends RefreshBaseActivity<RecoveryRecordBean.RecoveryLogsBean> {
    /**
     * Last successful response. It is null until one arrives, which is why the add action guards
     * the archives lookup.
     */
    public RecoveryRecordBean beans = null;
    private String machineId;
    private List<RecoveryRecordBean.RecoveryLogsBean> list = new ArrayList<>();
    /**
     * Display flag from the "MACHINE_show" extra, true if the extra is absent. It picks the title
     * bar layout, is sent with the list request and is handed to every row.
     */
    boolean ishow = true;

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        ishow = getIntent().getBooleanExtra("MACHINE_show", true);
        machineId = intent.getStringExtra("MACHINE_ID");

        // When ishow is true, users of type "5" get a title bar with a back icon only, and every
        // other type also gets the add icon on the right. When ishow is false, either branch shows
        // a plain title with setShow(1, 0) and sets no action listener.
        if (App.getInstance().getLoginUser().type.equals("5")) {
            //合作商

            if (ishow) {
                titleView.setTextIcon("采收作业记录", "", "", R.drawable.onecode_icon_back_w, 0);
                titleView.setShow(1, 1);
                titleView.getTitleTextView().setGravity(Gravity.CENTER);
                // Padding of 50dp on each side keeps the centered title clear of the icons; at
                // density 3 that is 150px per side.
                titleView.getTitleTextView().setPadding((int) (50 * dp), 0, (int) (50 * dp), 0);
                titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
                    @Override
                    public void onAction(int code) {
                        // 1: left (back) action
                        if (code == 1) {
                            finish();
                        }
                    }
                });

            } else {
                titleView.setTitle("采收作业记录");
                titleView.setShow(1, 0);
            }
        } else {

            if (ishow) {
                titleView.setTextIcon("采收作业记录", "", "", R.drawable.onecode_icon_back_w, R.drawable.add);
                titleView.setShow(1, 1);
                titleView.getTitleTextView().setGravity(Gravity.CENTER);

                titleView.getTitleTextView().setPadding((int) (50 * dp), 0, (int) (50 * dp), 0);
                titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
                    @Override
                    public void onAction(int code) {
                        // 2: right (add) action, 1: left (back) action
                        if (code == 2) {
                            if (App.getInstance().getLoginUser().type.equals("5")) {
                                //合作商
                            } else if (App.getInstance().getLoginUser().type.equals("0")) {
                                // Type "0" users pass "0" in place of an abbreviation. beans may
                                // still be null if no list response has arrived, so the archives
                                // argument falls back to null.
                                ActivityUtil.init().goAddRecoveryOperationUpActivity(RecoveryRecordActivity.this, "0", beans, null, beans == null ? null : beans.getHarvesterArchives());

                            } else {
                                // All other users pass their own abbreviation.
                                ActivityUtil.init().goAddRecoveryOperationUpActivity(RecoveryRecordActivity.this, App.getInstance().getLoginUser().abbreviation, beans, null, beans == null ? null : beans.getHarvesterArchives());
                            }

                        } else if (code == 1) {
                            finish();
                        }
                    }
                });

            } else {
                titleView.setTitle("采收作业记录");
                titleView.setShow(1, 0);
            }
        }

        // Starts the first fetch through loadData, which runs the base class's loadData before
        // requesting.
        loadData(false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getOperationRecordData();
    }

    @Override
    public void loadData(boolean isMore, boolean isUser) {
        super.loadData(isMore, isUser);
        getOperationRecordData();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected BaseViewHolder<RecoveryRecordBean.RecoveryLogsBean> getItem(int viewType) {
        return new ItemRecoveryOperation(this, ishow, beans.getHarvesterArchives());
    }

    @Bind(R.id.title_view)
    TitleView titleView;

    private void getOperationRecordData() {
        // Shows a progress dialog before the request; the success path cancels it.
        UiUtil.init().showDialog(this, true);
        Http.init().getRecoveryRecordList(ishow, machineId, LOAD_COUNT + "", nowPage + "", RecoveryRecordActivity.this, new HttpCallBack<RecoveryRecordBean>() {
            @Override
            public void onSuccess(RecoveryRecordBean bean) {
                super.onSuccess(bean);
                UiUtil.init().cancelDialog();
                // The list is cleared before adding, so each response replaces the shown records
                // instead of appending to them. The records are then passed on with status
                // NULL_DATA.
                list.clear();
                list.addAll(bean.getRecoveryLogs());
                onDataSuccess(list, SYSTEN_STATUS.NULL_DATA);
                // beans is stored only after onDataSuccess and only on success, so the error paths
                // keep the previous response.
                beans = bean;

            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                // A business error reports API_ERROR and a network failure reports NET_ERROR, each
                // with a null list.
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
     * Clears the records and refetches whenever an ItemUpdata event is posted, and runs on the
     * main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void EventUpdata(ItemRecoveryOperation.ItemUpdata updata) {
        list.clear();
        getOperationRecordData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus, so this activity stops receiving ItemUpdata
        // events once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
