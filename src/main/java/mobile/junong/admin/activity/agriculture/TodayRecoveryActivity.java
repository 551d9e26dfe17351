/*
 * Shows a fixed set of placeholder rows, each holding four ItemPlantRecovery items and a child
 * area that opens and closes on tap, under two tab labels that open popups for choosing a
 * department and a factory. The popup options come from getDepartOrFactories: a request with an
 * empty department id returns the department list, and a request with a department's id fills
 * factoryPopupList with that department's factories. initView sets the labels from intent extras
 * and from the login user's type, then starts the department request. Choosing a department resets
 * the factory label and fetches that department's factories, and choosing a factory stores
 * factoryId.
 */
package mobile.junong.admin.activity.agriculture;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.item.agricultural.ItemPlantRecovery;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.module.agriculture.DepartMentsOrFactoryBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowString;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowStringT;

public class TodayRecoveryActivity extends BaseActivity {

    @Bind(R.id.pr_listiview)
    ListView pr_listiview;
    @Bind(R.id.pr_swipe)
    SwipeRefreshLayout pr_swipe;
    @Bind(R.id.tv_pr_department)
    TextView tv_pr_department;
    @Bind(R.id.tv_pr_factory)
    TextView tv_pr_factory;
    /**
     * Holds placeholder entries only; their count is the row count the adapter reports.
     */
    List<Object> list;
    private PrAdapter adapter;

    /**
     * Both ids start empty; an empty factoryId is also what the 全部 option in the factory popup
     * yields.
     */
    private String departMentId = "";
    private String factoryId = "";

    private List<DepartMentsOrFactoryBean.DepartMentsBean> departMentList = new ArrayList<>();
    private List<DepartMentsOrFactoryBean.FactorysBean> factoriesList = new ArrayList<>();

    boolean flg = false;

    /**
     * The tabs open with these lists as they stand when tapped, so they are empty until the first
     * server reply rebuilds them.
     */
    private List<MyPopupBean> departMentPopupList = new ArrayList<>();
    private ArrayList<MyPopupBean> factoryPopupList = new ArrayList<>();


    //点击tab项
    @OnClick(
            {
                    R.id.tv_pr_department,
                    R.id.tv_pr_factory
            }
    )
    void onselect(View view) {
        // 1 selects the department popup and 2 the factory popup; the callback in showPopupWindow
        // uses this number to decide which id to update.
        switch (view.getId()) {
            case R.id.tv_pr_department:
                showPopupWindow(1, tv_pr_department, departMentPopupList);
                break;
            case R.id.tv_pr_factory:
                showPopupWindow(2, tv_pr_factory, factoryPopupList);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plantrecovery;
    }

    @Override
    public void initView() {
        //模拟
        list = new ArrayList<>();
        // Four entries give four identical rows, because the adapter only counts the entries and
        // never reads them.
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());

        adapter = new PrAdapter(list);
        pr_listiview.setAdapter(adapter);

        pr_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner at once; nothing is reloaded.
                pr_swipe.setRefreshing(false);
            }
        });

        // Extras prefill the ids and both labels. getStringExtra returns null for a missing key,
        // so the caller must always send factoryId.
        if (!getIntent().getStringExtra("factoryId").equals("")) {
            factoryId = getIntent().getStringExtra("factoryId");
            departMentId = getIntent().getStringExtra("departMentId");
            tv_pr_department.setText(getIntent().getStringExtra("departMent"));
            tv_pr_factory.setText(getIntent().getStringExtra("factory"));
        }
        // The login user's type overrides the prefill. Type 4 sets both labels and disables both
        // tabs. Types 2 and 3 fix the department label, disable that tab and request departments.
        // Type 1 fixes the department label and disables the factory tab. Type 5 keeps the
        // prefill.
        if (!App.getInstance().getLoginUser().type.equals("5")) {
            if (App.getInstance().getLoginUser().type.equals("4")) {
                tv_pr_department.setText("北糖部");
                tv_pr_factory.setText(App.getInstance().getLoginUser().abbreviation);
                tv_pr_factory.setEnabled(false);
                tv_pr_department.setEnabled(false);
            }
            if (App.getInstance().getLoginUser().type.equals("2") || App.getInstance().getLoginUser().type.equals("3")) {
                tv_pr_department.setText("北糖部");
                tv_pr_department.setEnabled(false);
                getDepartMentsOrFactories("");
            }
            if (App.getInstance().getLoginUser().type.equals("1")) {
                tv_pr_department.setText("制糖部");
                tv_pr_factory.setEnabled(false);
            }
        }


        // Requests departments for every user type. The reply also looks up the user's own
        // department and requests its factories.
        getDepartMentsOrFactories("");
    }

    private void showPopupWindow(int type, TextView textView, List<MyPopupBean> list) {
        MyPopUpWindowStringT myPopUpWindows = new MyPopUpWindowStringT(this, list, textView, new MyPopUpWindowString.IPopCallBack() {
            @Override
            public void callBack(String content, String value) {

                textView.setText(content);

                if (type == 1) {
                    // A new department invalidates the factory choice, so the label resets and
                    // that department's factories are fetched. factoryId keeps its old value until
                    // a factory is picked.
                    tv_pr_factory.setText("工厂");
                    departMentId = value;
                    getDepartMentsOrFactories(departMentId);
                } else if (type == 2) {
                    // Stores the number of the option that matches value, which equals value
                    // itself. For example, picking 全部 gives "" because that option's number is
                    // empty. If no option matches, factoryId is unchanged.
                    for (MyPopupBean b : list) {
                        if (value.equals(b.getNo())) {
                            factoryId = b.getNo();
                        }
                    }
                }
            }
        });
        myPopUpWindows.showPopup(1, 2, 2, 1);
    }

    private void getDepartMentsOrFactories(final String departId) {
        Http.init().getDepartOrFactories(departId, this, new HttpCallBack<DepartMentsOrFactoryBean>() {
            @Override
            public void onSuccess(DepartMentsOrFactoryBean t) {
                super.onSuccess(t);
                // An empty departId marks the department request, whose reply is used to rebuild
                // the department list.
                if ("".equals(departId)) {
                    departMentList.clear();
                    departMentList.addAll(t.getDepartMents());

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
                    //判断是哪个部门
                    for (MyPopupBean b : departMentPopupList) {
                        // The option whose name equals the user's abbreviation becomes
                        // departMentId and triggers a factory request. If several names match,
                        // each one sends a request and the last sets the id.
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
                // After a department request with no factories, the factory options from the
                // previous reply remain.
                if (t.getFactorys().size() > 0) {
                    factoriesList.clear();
                    factoriesList.addAll(t.getFactorys());

                    factoryPopupList.clear();
                    //添加全部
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
     * Caches a row's subviews so a recycled row skips the findViewById lookups.
     */
    private class PR_Holder {
        private ItemPlantRecovery item_plantrecovery1;
        private ItemPlantRecovery item_plantrecovery2;
        private ItemPlantRecovery item_plantrecovery3;
        private ItemPlantRecovery item_plantrecovery4;
        private LinearLayout child_ll;
        private ImageView img_up;
        private LinearLayout lin_item_pr;
        private TextView date;

        public PR_Holder(View view) {
            date = (TextView) view.findViewById(R.id.tv_item_pr_date);
            child_ll = (LinearLayout) view.findViewById(R.id.lin_item_pr_child);
            img_up = (ImageView) view.findViewById(R.id.img_up);
            lin_item_pr = (LinearLayout) view.findViewById(R.id.lin_item_pr);
            item_plantrecovery1 = ((ItemPlantRecovery) view.findViewById(R.id.item_plantrecovery1));
            item_plantrecovery2 = ((ItemPlantRecovery) view.findViewById(R.id.item_plantrecovery2));
            item_plantrecovery3 = ((ItemPlantRecovery) view.findViewById(R.id.item_plantrecovery3));
            item_plantrecovery4 = ((ItemPlantRecovery) view.findViewById(R.id.item_plantrecovery4));

        }
    }

    class PrAdapter extends BaseAdapter implements View.OnClickListener{
        /**
         * Overwritten on every getView call, so it refers only to the row drawn last. onClick
         * reads the clicked view's tag instead.
         */
        PR_Holder holder = null;
        List<Object> list;

        public PrAdapter(List<Object> list){
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the entry from list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A holder is created and tagged only for a newly inflated row; a recycled row reuses
            // the holder stored in its tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_plantrecovery, parent, false);
                holder = new PR_Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PR_Holder) convertView.getTag();
            }
            // setdata takes no row data, so every row is filled the same way whatever its
            // position.
            // item_plantrecovery is also what each ItemPlantRecovery inflates, so it cannot hold them itself.
            if (holder.item_plantrecovery1 != null) {
            holder.item_plantrecovery1.setdata();
            holder.item_plantrecovery2.setdata();
            holder.item_plantrecovery3.setdata();
            holder.item_plantrecovery4.setdata();
            }
            // All rows share this adapter as their listener. onClick finds the row's holder
            // through the clicked view's tag.
            holder.lin_item_pr.setTag(holder);
            holder.lin_item_pr.setOnClickListener(this);
            return convertView;
        }

        // Toggles the child area of the clicked row's holder
        @Override
        public void onClick(View view) {
            PR_Holder clicked = (PR_Holder) view.getTag();
            if (clicked.child_ll.getVisibility() == View.VISIBLE) {
                // The arrow points down once the child area closes and up once it opens.
                clicked.img_up.setImageDrawable(getResources().getDrawable(R.drawable.app_triangle_down_d));
                clicked.child_ll.setVisibility(View.GONE);
            } else {
                clicked.img_up.setImageDrawable(getResources().getDrawable(R.drawable.app_triangle_up_d));
                clicked.child_ll.setVisibility(View.VISIBLE);
            }
            // Redrawing runs getView again, which calls setdata on each visible row's items.
            notifyDataSetChanged();
        }
    }
}
