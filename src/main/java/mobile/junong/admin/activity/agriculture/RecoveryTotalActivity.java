/*
 * Shows a paged list of daily recovery totals, filtered by department, factory and year, in which
 * each day expands into four category rows. initView seeds the filters from the intent and the
 * login user type, then calls getData and getDepartMentsOrFactories. A click on any of the three
 * labels goes through onselect to showPopupWindow, whose choice updates departMentId, factoryId or
 * time and reloads from page 1. getData keeps the shared list ending in one blank footer entry,
 * which RTAdapter draws as a load-more button. The department and factory popups are rebuilt from
 * server replies into the shared popup lists.
 */
package mobile.junong.admin.activity.agriculture;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.module.agriculture.DepartMentsOrFactoryBean;
import mobile.junong.admin.module.agriculture.RecoveryTotalBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.FullyLinearLayoutManager;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowString;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowStringT;

public class RecoveryTotalActivity extends BaseActivity {
    @Bind(R.id.recycler_rt)
    RecyclerView recycler_rt;
    @Bind(R.id.tv_rt_department)
    TextView tv_rt_department;
    @Bind(R.id.tv_rt_factory)
    TextView tv_rt_factory;
    @Bind(R.id.rt_swipe)
    SwipeRefreshLayout rt_swipe;
    @Bind(R.id.tv_rt_time)
    TextView tv_rt_time;
    private ImageView imgup;
    private RTAdapter adapter;
    /**
     * Page that getData requests next. It is reset to 1 on every refresh or filter change and
     * increased by the footer's click.
     */
    public int nowPage = 1;
    /**
     * Page size sent with every getData request.
     */
    public int LOAD_COUNT = 20;
    /**
     * Filter ids sent to getData. They stay empty until set from the intent, from the department
     * matching the user, or from a popup choice.
     */
    private String departMentId = "";
    /**
     * Year filter as text. It starts as the current year and is replaced by the chosen timelist
     * entry.
     */
    private String time;
    private String factoryId = "";
    RecoveryTotalBean bean;
    /**
     * Rows shown by RTAdapter. Once the adapter exists, the last element is always a blank
     * List2Bean used as the load-more footer.
     */
    List<RecoveryTotalBean.List2Bean> list;
    private List<DepartMentsOrFactoryBean.DepartMentsBean> departMentList = new ArrayList<>();
    private List<DepartMentsOrFactoryBean.FactorysBean> factoriesList = new ArrayList<>();
    /**
     * Popup entries for the three selectors. Each MyPopupBean's name is shown, and its no is the
     * value handed back to showPopupWindow's callback.
     */
    private List<MyPopupBean> timelist = new ArrayList<>();
    private List<MyPopupBean> departMentPopupList = new ArrayList<>();
    private ArrayList<MyPopupBean> factoryPopupList = new ArrayList<>();


    @OnClick({R.id.tv_rt_factory, R.id.tv_rt_department,R.id.tv_rt_time})
    void onselect(View view) {
        // Each label opens its popup with a type code of 1, 2 or 3, which the callback in
        // showPopupWindow uses to pick the filter to change.
        switch (view.getId()) {
            case R.id.tv_rt_department:
                showPopupWindow(1, tv_rt_department, departMentPopupList);
                break;
            case R.id.tv_rt_factory:
                showPopupWindow(2, tv_rt_factory, factoryPopupList);
                break;
            case R.id.tv_rt_time:
                showPopupWindow(3, tv_rt_time, timelist);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recoverytotal;
    }

    @Override
    public void initView() {
        Calendar c = Calendar.getInstance();
        // The current year, turned into a string, becomes both the default time filter and the
        // label text.
        time = c.get(Calendar.YEAR)+"";
        tv_rt_time.setText(time);

        // Offers ten years, 2017 through 2026, with name and no both set to the year string.
        for (int i = 0; i < 10; i++) {
            MyPopupBean m = new MyPopupBean();
            m.setName((2017 + i) + "");
            m.setNo((2017 + i) + "");
            timelist.add(m);
        }
        // list must exist before RTAdapter is built, because the constructor appends the footer
        // entry to this same list object.
        list = new ArrayList<>();
        adapter = new RTAdapter(list);
        FullyLinearLayoutManager myLinearLayout = new FullyLinearLayoutManager(this);
        myLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_rt.setLayoutManager(myLinearLayout);
        recycler_rt.setAdapter(adapter);
        rt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once instead of waiting for the reply, and the reload
                // starts again from page 1.
                rt_swipe.setRefreshing(false);
                nowPage = 1;
                getData();
            }
        });
        // When the intent carries a non-empty factoryId, the caller supplies the factory and
        // department filters and labels before the first getData.
        if (!getIntent().getStringExtra("factoryId").equals("")) {
            factoryId = getIntent().getStringExtra("factoryId");
            departMentId = getIntent().getStringExtra("departMentId");
            tv_rt_department.setText(getIntent().getStringExtra("departMent"));
            tv_rt_factory.setText(getIntent().getStringExtra("factory"));
        }
        // The first load uses the filters set so far. The login-type branches below change only
        // label text and enabled state, not departMentId or factoryId.
        getData();
        // Type 5 keeps both selectors enabled. Type 4 fixes both labels and disables them, and
        // types 2 and 3 fix and disable the department label. Type 1 shows its own department
        // label and disables only the factory selector.
        if (!App.getInstance().getLoginUser().type.equals("5")) {
            if (App.getInstance().getLoginUser().type.equals("4")) {
                tv_rt_department.setText("北糖部");
                tv_rt_factory.setText(App.getInstance().getLoginUser().abbreviation);
                tv_rt_factory.setEnabled(false);
                tv_rt_department.setEnabled(false);
            }
            if (App.getInstance().getLoginUser().type.equals("2") || App.getInstance().getLoginUser().type.equals("3")) {
                tv_rt_department.setText("北糖部");
                tv_rt_department.setEnabled(false);
                getDepartMentsOrFactories("");

            } else if (App.getInstance().getLoginUser().type.equals("1")) {
                tv_rt_department.setText("制糖部");
                tv_rt_factory.setEnabled(false);
            }
        }
        // Always loads the department list. The reply also selects the department whose name
        // equals the user's abbreviation and requests that department's factories.
        getDepartMentsOrFactories("");
    }

    private void showPopupWindow(int type, TextView textView, List<MyPopupBean> list) {
        MyPopUpWindowStringT myPopUpWindows = new MyPopUpWindowStringT(this, list, textView, new MyPopUpWindowString.IPopCallBack() {
            @Override
            public void callBack(String content, String value) {
                textView.setText(content);
                if (type == 1) {
                    // A new department invalidates the factory list, so the label and the factory
                    // filter are reset and that department's factories are requested.
                    tv_rt_factory.setText("工厂");
                    factoryId = "";
                    departMentId = value;
                    getDepartMentsOrFactories(departMentId);
                } else if (type == 2) {

                    // factoryId changes only when the returned value matches an entry's no.
                    // Choosing the first entry, whose no is empty, sets factoryId back to an empty
                    // string.
                    for (MyPopupBean bean : list) {
                        if (value.equals(bean.getNo())) {
                            factoryId = bean.getNo();
                        }
                    }
                } else if (type == 3) {
                    // The year filter takes the shown text, which for timelist entries equals the
                    // no.
                    time = content;
                }
                // Every choice restarts paging, so the new filter's first page replaces the rows.
                nowPage = 1;
                getData();
            }
        });
        myPopUpWindows.showPopup(1, 2, 2, 1);
    }

    private void getDepartMentsOrFactories(final String departId) {
        Http.init().getDepartOrFactories(departId, RecoveryTotalActivity.this, new HttpCallBack<DepartMentsOrFactoryBean>() {
            @Override
            public void onSuccess(DepartMentsOrFactoryBean bean) {
                super.onSuccess(bean);
                // An empty departId marks the department request, so the department lists are
                // rebuilt from this reply.
                if ("".equals(departId)) {
                    departMentList.clear();
                    departMentList.addAll(bean.getDepartMents());
                    departMentPopupList.clear();
                    for (int i = 0; i < departMentList.size(); i++) {
                        MyPopupBean popupBean = new MyPopupBean();
                        popupBean.setName(departMentList.get(i).getName());
                        String id = departMentList.get(i).getId() + "";
                        if ("".equals(id)) {
                            id = "";
                        }
                        popupBean.setNo(id);
                        departMentPopupList.add(popupBean);

                    }
                    // Departments are matched by name against the login user's abbreviation. Each
                    // match sets departMentId and sends a factory request for that department.
                    for (MyPopupBean b : departMentPopupList) {
                        if (App.getInstance().getLoginUser().abbreviation.equals(b.getName())) {
                            departMentId = b.getNo();
                            getDepartMentsOrFactories(b.getNo());
                        }
                    }

                }


                // A department's factory request always replaces the previous factory popup.
                if (!"".equals(departId)) {
                    factoriesList.clear();
                    factoryPopupList.clear();
                }
                // When the reply has no factories, the factory lists are left as they were after a
                // department-list request, or stay cleared after a single department's request.
                if (bean.getFactorys().size() > 0) {
                    factoriesList.clear();
                    factoriesList.addAll(bean.getFactorys());
                    factoryPopupList.clear();

                    // The first factory entry is the "全部" option with an empty no. One entry per
                    // factory follows, in reply order.
                    MyPopupBean popupBean = new MyPopupBean();
                    popupBean.setNo("");
                    popupBean.setName("全部");
                    factoryPopupList.add(popupBean);

                    for (int i = 0; i < factoriesList.size(); i++) {

                        MyPopupBean popupBean1 = new MyPopupBean();
                        popupBean1.setName(factoriesList.get(i).getName());
                        String id = factoriesList.get(i).getId() + "";
                        if ("".equals(id)) {
                            id = "";
                        }
                        popupBean1.setNo(id);
                        factoryPopupList.add(popupBean1);

                    }
                }
            }
        });
    }


    /**
     * Adapter over the shared list. The last position is drawn as the load-more footer, and every
     * other position as a collapsible day row.
     */
    class RTAdapter extends RecyclerView.Adapter {
        RT_Holder holder = null;
        /**
         * Labels for the four child rows. Index i labels the i-th value in a row's getData() list,
         * so both must keep the same order.
         */
        List<String> list_type = new ArrayList<>();
        List<RecoveryTotalBean.List2Bean> list;

        public RTAdapter(List<RecoveryTotalBean.List2Bean> list) {
            // Appends the blank footer before any data arrives, so a fresh list of size 1 shows
            // only the load-more row.
            list.add(new RecoveryTotalBean.List2Bean());
            this.list = list;
            list_type.add("公司自走");
            list_type.add("公司分段");
            list_type.add("社会自走");
            list_type.add("社会分段");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            holder = new RT_Holder(getLayoutInflater().inflate(R.layout.item_recoverytotal, viewGroup, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // The footer is found by position alone. With 20 rows plus the footer, position 20 is
            // the footer and positions 0 to 19 are days.
            if (position == list.size() - 1) {
                ((RT_Holder) holder).add_more_ll.setVisibility(View.VISIBLE);
                ((RT_Holder) holder).lin_item_pr.setVisibility(View.GONE);
                ((RT_Holder) holder).child_ll.setVisibility(View.GONE);
                ((RT_Holder) holder).add_more_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for the next page. getData then replaces the footer with the new
                        // rows and appends a fresh footer.
                        nowPage++;
                        getData();
                    }
                });
            } else {
                ((RT_Holder) holder).add_more_ll.setVisibility(View.GONE);
                ((RT_Holder) holder).lin_item_pr.setVisibility(View.VISIBLE);
                // A bound day starts folded, without the child rows of the day the holder showed before.
                ((RT_Holder) holder).child_ll.setVisibility(View.GONE);
                ((RT_Holder) holder).child_ll.removeAllViews();
                ((RT_Holder) holder).img_up.setImageDrawable(getResources().getDrawable(R.drawable.app_triangle_down_d));
                ((RT_Holder) holder).date.setText(DateUtils.getSelf().getTimeStr(list.get(position).getDate(), "yyyy-MM-dd"));
                ((RT_Holder) holder).lin_item_pr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The fold state is child_ll's visibility. Collapsing drops the child
                        // views, and expanding builds them again from the current data.
                        if (((RT_Holder) holder).child_ll.getVisibility() == View.VISIBLE) {
                            ((RT_Holder) holder).child_ll.setVisibility(View.GONE);
                            ((RT_Holder) holder).img_up.setImageDrawable(getResources().getDrawable(R.drawable.app_triangle_down_d));
                            ((RT_Holder) holder).child_ll.removeAllViews();
                        } else {
                            ((RT_Holder) holder).child_ll.setVisibility(View.VISIBLE);
                            ((RT_Holder) holder).img_up.setImageDrawable(getResources().getDrawable(R.drawable.app_triangle_up_d));
                            // Reads getData().get(0) through get(3), so each day's data list needs
                            // at least four entries.
                            for (int i = 0; i < 4; i++) {

                                View view = View.inflate(RecoveryTotalActivity.this, R.layout.item_recoverytotal_child, null);

                                TextView type = (TextView) view.findViewById(R.id.type_rt);
                                TextView recovery = (TextView) view.findViewById(R.id.tv_rt_recovery);
                                type.setText(list_type.get(i));

                                recovery.setText("累计采收：" + String.valueOf(
                                        list.get(position).getData().get(i)) + "亩");
                                ((RT_Holder) holder).child_ll.addView(view);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    private class RT_Holder extends RecyclerView.ViewHolder {
        private TextView date;
        private LinearLayout child_ll;
        private ImageView img_up;
        private LinearLayout lin_item_pr;
        private LinearLayout add_more_ll;

        /**
         * Each child view is looked up once per holder, and binding reuses these references.
         */
        public RT_Holder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.tv_item_rt_date);
            child_ll = (LinearLayout) itemView.findViewById(R.id.lin_item_rt_child);
            img_up = (ImageView) itemView.findViewById(R.id.img_up_rt);
            lin_item_pr = (LinearLayout) itemView.findViewById(R.id.lin_item_rt);
            add_more_ll = (LinearLayout) itemView.findViewById(R.id.add_more_ll);
        }
    }

    private void getData() {
        // Sends the current page, the page size of 20 and the three filters. The reply is applied
        // to list in onSuccess.
        Http.init().getRecoveryTotail(nowPage, LOAD_COUNT, factoryId, departMentId, time, this, new HttpCallBack<RecoveryTotalBean>() {
            @Override
            public void onSuccess(RecoveryTotalBean recoveryTotalBean) {
                super.onSuccess(recoveryTotalBean);
                // Page 1 replaces the rows, a later page goes before the load-more footer row.
                if (nowPage == 1) list.clear(); else list.remove(list.size() - 1);
                // Worked case: page 1 with 20 rows gives 21 entries. Page 2 with 5 rows removes
                // the footer (20), adds 5 (25) and appends a new footer (26).
                for (RecoveryTotalBean.List2Bean list2 : recoveryTotalBean.getList2()) {
                    list.add(list2);
                }
                // Adding the footer back keeps the last element as the load-more row, even when
                // the reply has no rows.
                list.add(new RecoveryTotalBean.List2Bean());
                // Redraws every row, and any expanded day folds back because binding collapses it.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
