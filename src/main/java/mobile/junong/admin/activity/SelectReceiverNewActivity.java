/*
 * Lets the user pick notice receivers from a department tree. initView reads the previously chosen
 * ids from the intent and fetches the tree. On a status 200 reply, buildDepartmentTree clears
 * date_lin and InitDate recursively inflates one Item per department, nesting each child's row
 * inside its parent's llyGrandson. Rows whose id is in ids start selected and go into selectList,
 * which row clicks then add to or remove from. but() joins the selected ids and names, returns
 * them with setResult and finishes.
 */
package mobile.junong.admin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class SelectReceiverNewActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    /**
     * Comma-separated ids of departments already chosen; null when the intent has no such extra,
     * in which case no row starts selected.
     */
    String ids;
    @Bind(R.id.date_lin)
    LinearLayout dateLin;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Each Item contributes at most one entry, since it adds itself only when becoming selected
     * and removes itself when deselected; preselected rows enter in tree-building order.
     */
    List<Department> selectList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activiity_select_receiver_admin;
    }

    @Override
    public void initView() {
        ids = getIntent().getStringExtra("ids");
        Http.init().getAnnunicateReceiverAdminnew(this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // Any other status leaves the tree empty and selectList unchanged.
                if(jsonObject.getIntValue("status") == 200) {
                    buildDepartmentTree(jsonObject);
                }
            }
        });
    }



    @OnClick(R.id.tv_confirm)
    void but() {
        // Both strings keep a trailing separator: departments 3 "A" and 7 "B" give id "3," + "7,"
        // = "3,7," and name "A |B |".
        StringBuilder id = new StringBuilder();
        StringBuilder name = new StringBuilder();
        for (Department g : selectList) {
            id.append(g.id).append(",");
            name.append(g.name).append(" |");
        }
        Log.i("aa", "FANHUI" + id.toString());
        Log.i("aa", "FANHUI" + name.toString());
        // The result code is the app's permission type string parsed as an int, so parseInt throws
        // if that string is not numeric.
        setResult( Integer.parseInt( App.getInstance().getPermissionsType()), new Intent()
                .putExtra("ANNUNICATE_SELECT_RECEIVER_ID",id.toString() )
                .putExtra("ANNUNICATE_SELECT_RECEIVER_NAME" ,name.toString()  ));
        finish();
    }
    void  buildDepartmentTree(JSONObject departMentBean) {
            // Clearing first keeps a repeated reply from adding a second copy of the tree; any
            // exception while building is caught and logged.
            dateLin.removeAllViews();
            try {
                // The root department is an object under "departMent", and each node keeps its
                // children in a "departMents" array.
                JSONObject  departMent =   departMentBean.getJSONObject("departMent");
                InitDate( dateLin, departMent);
            }catch (Exception e) {
                Log.i("aa", "OnsuccessDeate" + e.getMessage());
            }
    }
    /**
     * Segments are trimmed before comparing, so "3, 7" matches id 7; empty segments from a
     * trailing comma never match a number.
     */
    private boolean containsId(String ids, int id) {
        for (String s : ids.split(",")) {
            if (s.trim().equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }
    /**
     * The node's Item, including its preselection, is created before its children, so selectList
     * gets parents before children. The row is added to its container only after its whole subtree
     * has been built inside it.
     */
    public void InitDate(LinearLayout linearLayout, JSONObject departMentBean) {
        Item item = new Item(departMentBean);
        JSONArray departMents = departMentBean.getJSONArray("departMents");
            if (departMents != null && departMents.size() > 0) {
                for (int i = 0; i < departMents.size(); i++) {
                     JSONObject  jsonObject = departMents.getJSONObject(i);
                     InitDate(item.llyGrandson, jsonObject);
                }
            }
        linearLayout.addView(item.baseView);
    }

    //部门树中的一个节点，子部门放在 llyGrandson 中
    class Item {
        View baseView ;
        Department department;
        @Bind(R.id.cb_item)
        ImageView cbItem;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.rl_cb)
        RelativeLayout rlCb;
        @Bind(R.id.lly_item_parent_view)
        LinearLayout llyItemParentView;
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.lly_grandson)
        LinearLayout llyGrandson;
        public Item(  JSONObject   departMentBean){
            baseView =  getLayoutInflater().inflate(R.layout.item_select_receiver,null);
            // Binding must come before initDepartment, which writes to tvName and cbItem.
            ButterKnife.bind(this,baseView );
            initDepartment(departMentBean);
        }
        void initDepartment(JSONObject   departMentBean) {
            department = new Department();
            department.id = departMentBean.getIntValue("id");
            department.name = departMentBean.getString("name");
            Log.i("aa" , "initDate" + department.name );
            tvName.setText(departMentBean.getString("name"));
            // Preselection uses the same list that onclick edits, so a preselected row can be
            // deselected normally.
            if (ids != null && containsId(ids, this.department.id)) {
                cbItem.setSelected(true);
                selectList.add(department);
            }
        }
        @OnClick(R.id.lly_item_parent_view)
        void toggleChildren() {
            // Hiding llyGrandson collapses this node's entire subtree, since deeper rows are
            // nested inside it.
            if (llyGrandson.getVisibility() == View.VISIBLE) {
                llyGrandson.setVisibility(View.GONE);
            } else {
                llyGrandson.setVisibility(View.VISIBLE);
            }
        }
        /**
         * Adds or removes this row's Department. Removal matches by instance because Department
         * does not override equals.
         */
        @OnClick(R.id.rl_cb)
        void onclick() {
            cbItem.setSelected(!cbItem.isSelected());
            if (cbItem.isSelected()) {
                selectList.add(department);
            } else {
                selectList.remove(department);
            }
        }
    }

    /**
     * A plain holder without equals, so selectList removal works only with the exact instance the
     * row added.
     */
    class Department {
        protected int id;
        protected String name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the activity's @Bind fields, through SelectReceiverNewActivity$$ViewBinder, after
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
