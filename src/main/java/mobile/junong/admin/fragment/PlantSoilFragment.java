/*
 * Shows the test records and fertilizer records for one year, together with the fertilizer totals,
 * and offers add and delete actions. The arguments supply id and time, which are sent with every
 * request. initView decides from time whether editing is allowed and fills the year text; initDate
 * and loadData then send that text, with id and time, to testFertilizeList. Both request paths
 * pass the JSON to show, which fills the totals, both lists, their counts and the status view.
 * Deletions call the server and then reload through initDate, while pull-to-refresh, EVENT_REFRESH
 * posts and error retries go through loadData.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.List;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingSituation;
import mobile.junong.admin.module.PlantingStripSoil;
import mobile.junong.admin.module.mine.AnnunicateReceiverRawMaterialBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.view.PlanSoilListView;

import org.simple.eventbus.Subscriber;

public class PlantSoilFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {
  @Bind(R.id.item_basic_title) TextView itemBasicTitle;
  @Bind(R.id.btn_add_soil) TextView btnAddSoil;
  @Bind(R.id.relativeLayout1) RelativeLayout relativeLayout1;
  @Bind(R.id.work_list1) PlanSoilListView workList1;
  @Bind(R.id.item_fertile_title) TextView itemFertileTitle;
  @Bind(R.id.btn_add_fertile) TextView btnAddFertile;
  @Bind(R.id.rl2) RelativeLayout rl2;
  @Bind(R.id.tv2) TextView tv2;
  @Bind(R.id.title_fertilize_year) TextView titleFertilizeYear;
  @Bind(R.id.title_info_qing) TextView titleInfoQing;
  @Bind(R.id.title_info_lin) TextView titleInfoLin;
  @Bind(R.id.title_info_jia) TextView titleInfoJia;
  @Bind(R.id.title_info_other) TextView titleInfoOther;
  @Bind(R.id.rl3) RelativeLayout rl3;
  @Bind(R.id.tv1) TextView tv1;
  @Bind(R.id.work_list2) PlanSoilListView workList2;
  @Bind(R.id.refresh_view) ScrollView refreshView;
  @Bind(R.id.refresh_view_layout) PullToRefreshView refreshViewLayout;
  @Bind(R.id.system_status) LinearLayout systemStatus;
  @Bind(R.id.tv_num_c1) TextView tv_num_c1;
  @Bind(R.id.tv_num_c2) TextView tv_num_c2;
  /**
   * Read from the arguments in initView and stays null without them. It is passed to every list
   * request, to both add screens and as the second argument of deleteFertilizationField.
   */
  private String id;
  /**
   * Also read from the arguments. It decides whether editing is enabled, and when editing is off
   * it becomes the displayed year sent with requests.
   */
  private String time;
  /**
   * 监听刷新列表的事件
   */
  public static final String EVENT_REFRESH = "event.plan.work.list.refresh";

  @Override
  public void onResume() {
    super.onResume();
    // The lists are requested again each time the fragment resumes, for example after the user
    // returns from an add screen opened by onViewClicked.
    initDate();
  }

  @Override public int getLayoutId() {
    return R.layout.app_fragment_plant_soil_fertilize;
  }

  /**
   * The arguments are read first because time and id drive the visibility decision and every
   * request made below.
   */
  @Override public void initView() {
    if (getArguments() != null) {
      id = getArguments().getString("id");
      time = getArguments().getString("time");
    }
    refreshViewLayout.setOnRefreshListener(this);
    // A load with the loading status starts only when both lists have no children yet. Posting it
    // to refreshViewLayout delays the call until the view is attached.
    if (workList1.getChildCount() <= 0 && workList2.getChildCount() <= 0) {
      refreshViewLayout.post(new Runnable() {
        @Override public void run() {
          loadData(true);
        }
      });
    } else {
      // When data is already present, nothing is reloaded; a leftover refresh spinner is stopped
      // and the status overlay is hidden.
      if (refreshViewLayout.isRefreshing()) {
        showSystemStatus(SYSTEN_STATUS.HIDE);
        refreshViewLayout.setRefreshing(false);
      }
    }
    // flag is the negation of cheakIShowforTime(time). When that check returns false, the add
    // buttons show, the lists are editable and delete listeners are registered. When it returns
    // true, the buttons are gone and no delete listeners are set.
    boolean flag = AppConstants.cheakIShowforTime(time)?false:true;
    if (flag) {
      btnAddSoil.setVisibility(View.VISIBLE);
      btnAddFertile.setVisibility(View.VISIBLE);
      workList1.setOnDeleteEvaluateFieldListener(new PlanSoilListView.OnDeleteEvaluateFieldListener() {
        @Override
        public void callback(String id) {
          deleteEvaluateField(id);
        }
      });
      workList2.setOnDeleteFertilizationFieldListener(new PlanSoilListView.OnDeleteFertilizationFieldListener() {
        @Override
        public void callback(String id) {
          // The record id comes from the list. PlantSoilFragment.this.id is the fragment's own
          // field, which the callback parameter shadows here.
          deleteFertilizationField(id,PlantSoilFragment.this.id);
        }
      });
    } else {
      btnAddSoil.setVisibility(View.GONE);
      btnAddFertile.setVisibility(View.GONE);
    }
    workList1.setIsShowEdit(flag);
    workList2.setIsShowEdit(flag);
    // Both lists start collapsed whatever flag is, and the headers handled by more expand them.
    workList1.setVisibility(View.GONE);
    workList2.setVisibility(View.GONE);
    // 默认选择年份
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    // With editing on, the current calendar year is shown as plain digits; otherwise time itself
    // is displayed. Either way this text is the year argument of every later list request.
    if (flag){
      titleFertilizeYear.setText(""+year);
    }else {
      titleFertilizeYear.setText(time);
    }
  }

  boolean flg1= false;
  boolean flg2= false;

  /**
   * Pull-to-refresh reloads without the loading overlay, because the spinner already shows
   * progress.
   */
  @Override public void onRefresh() {
    loadData(false);
  }

  private void initDate() {
    // Unlike in loadData, a cached response here is rendered like live data.
    Http.init().testFertilizeList(time, id,titleFertilizeYear.getText().toString(), this, new HttpCallBack<JSONObject>() {
      @Override public void onSuccess(JSONObject json) {
        super.onSuccess(json);
        show(json);
      }

      @Override public void onCache(JSONObject data) {
        super.onCache(data);
        show(data);
      }
    });
  }

  private void show(JSONObject json) {
    // Each part of the response is parsed only when its key is present. A missing key or a null
    // json leaves that part null, which the code below turns into "0" totals and a count of 0.
    final PlantingSituation fertilizerRecordLis =
        json != null && json.get("fertilizerTotal") != null ? BaseModule.parseObject(json.getString("fertilizerTotal"),
            PlantingSituation.class) : null;
    if (titleInfoQing != null) {
      titleInfoQing.setText(fertilizerRecordLis != null ? StringUtils.delzero(
          fertilizerRecordLis.nitrogen ) : "0" );
    }
    // titleInfoQing shows nitrogen, titleInfoJia potassium, titleInfoLin phosphorus and
    // titleInfoOther the other amount, each passed through StringUtils.delzero.
    titleInfoJia.setText(fertilizerRecordLis != null ? StringUtils.delzero(
        fertilizerRecordLis.potassium): "0");
    titleInfoLin.setText(fertilizerRecordLis != null ? StringUtils.delzero(
        fertilizerRecordLis.phosphorus) : "0");
    titleInfoOther.setText(fertilizerRecordLis != null ? StringUtils.delzero(
        fertilizerRecordLis.other) : "0");
    // The refresh spinner stops as soon as any response is shown, so both the initial load and
    // pull-to-refresh end here.
    refreshViewLayout.setRefreshing(false);
    final List<PlantingStripSoil> work1 =
        json != null && json.get("testRecordList") != null ? BaseModule.parseArray(json.getString("testRecordList"),
            PlantingStripSoil.class) : null;
    final List<PlantingStripSoil> work2 = json != null && json.get("fertilizerRecordList") != null ? BaseModule.parseArray(
        json.getString("fertilizerRecordList"),
        PlantingStripSoil.class) : null;
    // workList1 gets the test records and workList2 the fertilizer records, each with its own
    // fixed pair of type arguments.
    workList1.setData(getActivity(),work1,1,"one");
    workList2.setData(getActivity(),work2,2,"two");
    // The count label is the list size followed by 条. For example, three test records give "3条",
    // and a missing list gives "0条".
    tv_num_c1.setText((work1 != null ? work1.size() : 0)+"条");
    tv_num_c2.setText((work2 != null ? work2.size() : 0)+"条");
    // The scroll is posted so that it runs after the lists have been refilled, bringing the page
    // back to the top.
    refreshView.post(new Runnable() {
      @Override public void run() {
        refreshView.scrollTo(0, 0);
      }
    });
    // A null json is shown as an API error, and a retry from that status goes through reLoad.
    showSystemStatus(json != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.API_ERROR);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // The @Bind fields can be used only after this call, which binds them against the view
    // returned by super.
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound fields after the base class has torn down the view.
    ButterKnife.unbind(this);
  }
   @Bind(R.id.img_more_c1) ImageView img_more_c1;
   @Bind(R.id.img_more_c2) ImageView img_more_c2;
  @OnClick({R.id.relativeLayout1, R.id.rl2})
  void more(View view) {// 更多
    // Each header shows or hides its own list and swaps its arrow icon: arrow while collapsed,
    // arrow_click while expanded.
    switch (view.getId()) {
      case R.id.relativeLayout1:
        if (workList1.getVisibility() == View.VISIBLE) {
          workList1.setVisibility(View.GONE);
          img_more_c1.setImageDrawable(getResources().getDrawable(R.drawable.arrow));
        } else {
          workList1.setVisibility(View.VISIBLE);
          img_more_c1.setImageDrawable(getResources().getDrawable(R.drawable.arrow_click));
        }
        break;
      case R.id.rl2:
        if (workList2.getVisibility() == View.VISIBLE) {
          workList2.setVisibility(View.GONE);
          img_more_c2.setImageDrawable(getResources().getDrawable(R.drawable.arrow));
        } else {
          workList2.setVisibility(View.VISIBLE);
          img_more_c2.setImageDrawable(getResources().getDrawable(R.drawable.arrow_click));
        }
        break;
    }
  }

  /**
   * Opens the add screen for test records or for fertilizer records, passing the fragment's id.
   * Both buttons are hidden when flag is false.
   */
  @OnClick({ R.id.btn_add_soil, R.id.btn_add_fertile }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_add_soil://土壤检测
        ActivityUtil.init().goPlantingStripSoilNew(getActivity(),id);
        break;
      case R.id.btn_add_fertile://施肥记录
        ActivityUtil.init().goPlantingStripFertilizerNew(getActivity(),id);
        break;
    }
  }

  /**
   * Also invoked through the event bus for posts tagged EVENT_REFRESH, with the posted boolean
   * used as showLoading.
   */
  @Subscriber(tag = EVENT_REFRESH) public void loadData(boolean showLoading) {
    if (showLoading) {
      showSystemStatus(SYSTEN_STATUS.LOADING);
    }
    Http.init().testFertilizeList(time, id,titleFertilizeYear.getText().toString(), this, new HttpCallBack<JSONObject>() {
      @Override public void onSuccess(JSONObject json) {
        super.onSuccess(json);
        show(json);
      }

      @Override public void onCache(JSONObject data) {
        super.onCache(data);
        // A cached response is not rendered. show(null) resets the totals to "0" and the counts to
        // "0条" and shows the API-error status, until onSuccess calls show again with live data.
        show(null);
      }
    });
  }

  @Override protected void reLoad(SYSTEN_STATUS s) {
    // Only API and network errors trigger a retry, and the retry shows the loading status again.
    if (s == SYSTEN_STATUS.API_ERROR || s == SYSTEN_STATUS.NET_ERROR) {
      loadData(true);
    }
  }


  @Override public void onRefreshStauts(int stauts) {

  }

  private void deleteEvaluateField(String id) {//删除土壤检测记录
    // A dialog is shown before the request. On success the whole page is requested again through
    // initDate, rather than the row being removed locally.
    UiUtil.init().showDialog(getActivity(), true);
    Http.init().deleteEvaluateField(id, this, new HttpCallBack<AnnunicateReceiverRawMaterialBean>() {
      @Override
      public void onSuccess(AnnunicateReceiverRawMaterialBean annunicateReceiverRawMaterialBean) {
        super.onSuccess(annunicateReceiverRawMaterialBean);
        initDate();
      }
    });
  }

  private void deleteFertilizationField(String id,String stripId) {//删除肥料记录
    UiUtil.init().showDialog(getActivity(), true);
    // Sends both the record id and the fragment's own id, then reloads through initDate on
    // success, as deleteEvaluateField does.
    Http.init().deleteFertilizationField(id,stripId, this, new HttpCallBack<AnnunicateReceiverRawMaterialBean>() {
      @Override
      public void onSuccess(AnnunicateReceiverRawMaterialBean annunicateReceiverRawMaterialBean) {
        super.onSuccess(annunicateReceiverRawMaterialBean);
        initDate();
      }
    });
  }
}
