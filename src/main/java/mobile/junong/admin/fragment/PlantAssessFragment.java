/*
 * Lists the assessment records of one planting plan, paged from the server using the time, id and
 * contractId from the fragment arguments. The list starts hidden; tapping rel1 shows or hides it
 * and swaps the arrow image, while a text shows how many rows are loaded. The add button opens a
 * dialog leading to one of two creation screens. Each row can request deletion, and a status of
 * "200" reloads the list. When AppConstants.cheakIShowforTime(time) is true, both the add button
 * and row editing are hidden.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.UiUtil;

import java.util.List;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemPlantingStripSoil;
import mobile.junong.admin.module.PlantEstimation;
import mobile.junong.admin.module.mine.AnnunicateReceiverRawMaterialBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.view.MyDialogAssess;

//评估（种植计划下的）
public class PlantAssessFragment extends RefreshBaseFragment<PlantEstimation> {


    @Bind(R.id.btn_add)
    TextView btnAdd;
    private String time;
    private String id;
    private String contractId;
    @Bind(R.id.img_more_b1)
    ImageView img_more_b1;

    @Bind(R.id.tv_num_b1)
    TextView tv_num_b1;
    /**
     * True while the list is shown; starts false to match the GONE set in onCreateView.
     */
    boolean flg = false;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_plant_assess;
    }

    @Override
    public void initView() {
        // ADJUST_PAN pans the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            contractId = getArguments().getString("contractId");
            time = getArguments().getString("time");
        }
        // With nothing loaded yet, the first load is queued on the refresh view's message queue.
        // onStart also calls loadData, so the first display can send two requests.
        if (list == null || list.size() <= 0) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
        btnAdd.setVisibility(AppConstants.cheakIShowforTime(time) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning from the creation screens opened by the add dialog
        // refetches the list.
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // nowPage and LOAD_COUNT from the base class give the page number and page size. Fresh
        // results reach onDataSuccess with NULL_DATA, and cached results reach it with API_ERROR.
        Http.init().estimationList(time, id, contractId, nowPage, LOAD_COUNT, this, new HttpCallBack<List<PlantEstimation>>() {
            @Override
            public void onSuccess(List<PlantEstimation> data) {
                super.onSuccess(data);
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
                // Shows the number of entries listed so far, e.g. 10 rows gives "10条".
                tv_num_b1.setText((list != null ? list.size() : data.size()) + "条");
            }

            @Override
            public void onCache(List<PlantEstimation> data) {
                super.onCache(data);
                // Cached data goes through the same display path, but the count text is left
                // unchanged.
                onDataSuccess(data, SYSTEN_STATUS.API_ERROR);
            }
        });
    }


    @Override
    protected BaseViewHolder<PlantEstimation> getItem(int viewType) {
        // Each row holder routes deletion to deleteEstimation and shows editing under the inverse
        // of the time check that hides the add button.
        ItemPlantingStripSoil item = new ItemPlantingStripSoil(getActivity(), this, id, contractId);
        item.setOnDeleteEstimationListener(new ItemPlantingStripSoil.OnDeleteEstimationListener() {
            @Override
            public void callback(String id) {
                deleteEstimation(id);
            }
        });
        item.setIsShowEdit(!AppConstants.cheakIShowforTime(time));
        return item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        // Views are bound after the base class inflates the layout, and the list stays hidden
        // until rel1 is tapped.
        refreshView.setVisibility(View.GONE);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.btn_add})
    public void onViewClicked() {

        // Every dialog action closes the dialog; Find and Test first open their new-record screens
        // with the plan id and contractId.
        final MyDialogAssess dialogAssess = new MyDialogAssess(getActivity());
        dialogAssess.show();
        dialogAssess.setOnCancleOnclickListener(new MyDialogAssess.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                dialogAssess.dismiss();

            }
        });
        dialogAssess.setOnFindclickListener(new MyDialogAssess.onFindOnclickListener() {
            @Override
            public void onFindClick() {
                ActivityUtil.init().goPlantFindNewActivity(getActivity(), id, contractId);
                dialogAssess.dismiss();
            }
        });
        dialogAssess.setOnTestclickListener(new MyDialogAssess.onTestOnclickListener() {
            @Override
            public void onTestClick() {
                ActivityUtil.init().goPlantTestNewActivity(getActivity(), id, contractId);
                dialogAssess.dismiss();
            }
        });
    }

    @OnClick({R.id.rel1})
    void more(View v) {
        // Each tap flips flg: from false it shows the list with arrow_click, and from true it
        // hides it with arrow.
        if (flg) {
            img_more_b1.setImageDrawable(getResources().getDrawable(R.drawable.arrow));
            refreshView.setVisibility(View.GONE);
            flg = false;
        } else {
            img_more_b1.setImageDrawable(getResources().getDrawable(R.drawable.arrow_click));

            refreshView.setVisibility(View.VISIBLE);
            flg = true;
        }
    }


    private void deleteEstimation(String id) {
        UiUtil.init().showDialog(getActivity(), true);
        Http.init().deleteEstimation(id, this, new HttpCallBack<AnnunicateReceiverRawMaterialBean>() {
            @Override
            public void onSuccess(AnnunicateReceiverRawMaterialBean annunicateReceiverRawMaterialBean) {
                super.onSuccess(annunicateReceiverRawMaterialBean);
                // Only the status string "200" counts as success and reloads the list; any other
                // status shows the server's msg as a toast.
                if (annunicateReceiverRawMaterialBean.getStatus().equals("200")) {
                    loadData(false, false);
                } else {
                    UiUtil.init().toast(getActivity(), annunicateReceiverRawMaterialBean.getMsg());
                }
            }
        });
    }

}
